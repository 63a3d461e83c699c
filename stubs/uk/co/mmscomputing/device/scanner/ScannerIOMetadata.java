// Stand-in for the mmscomputing scanner library's ScannerIOMetadata.
package uk.co.mmscomputing.device.scanner;

import java.awt.image.BufferedImage;

public class ScannerIOMetadata {

    public static final Type NEGOTIATE = new Type();
    public static final Type ACQUIRED = new Type();

    private final ScannerDevice device;
    private final BufferedImage image;

    ScannerIOMetadata(ScannerDevice device, BufferedImage image) {
        this.device = device;
        this.image = image;
    }

    public ScannerDevice getDevice() {
        return device;
    }

    public BufferedImage getImage() {
        return image;
    }

    /**
     * Only two types exist here; the library defines more, such as EXCEPTION.
     */
    public static class Type {
    }
}
