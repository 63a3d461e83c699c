// Stand-in for the mmscomputing scanner library's ScannerIOException.
package uk.co.mmscomputing.device.scanner;

public class ScannerIOException extends Exception {

    public ScannerIOException(String message) {
        super(message);
    }
}
