// Stand-in for the mmscomputing scanner library's ScannerListener.
package uk.co.mmscomputing.device.scanner;

public interface ScannerListener {

    void update(ScannerIOMetadata.Type type, ScannerIOMetadata metadata);
}
