// Stand-in for the mmscomputing scanner library's ScannerDevice.
package uk.co.mmscomputing.device.scanner;

public interface ScannerDevice {

    void setResolution(double dpi) throws ScannerIOException;
}
