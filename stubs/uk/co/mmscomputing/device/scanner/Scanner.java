// Stand-in for the mmscomputing scanner library's Scanner: scans through SANE's scanimage.
package uk.co.mmscomputing.device.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class Scanner implements ScannerDevice {

    private final List<ScannerListener> listeners = new ArrayList<>();
    private String device;
    private double resolution;
    private volatile boolean busy;

    public static Scanner getDevice() {
        return new Scanner();
    }

    public void addListener(ScannerListener listener) {
        listeners.add(listener);
    }

    public String[] getDeviceNames() throws ScannerIOException {
        return new String(run(List.of("scanimage", "-f", "%d%n"))).lines().toArray(String[]::new);
    }

    public void select() throws ScannerIOException {
        // Takes the first listed device without asking, while the library's select() lets the user
        // pick a source in a dialog.
        select(getDeviceNames()[0]);
    }

    public void select(String name) {
        device = name;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setResolution(double dpi) {
        resolution = dpi;
    }

    public void acquire() throws ScannerIOException {
        busy = true;
        new Thread(() -> {
            try {
                tell(ScannerIOMetadata.NEGOTIATE, new ScannerIOMetadata(this, null));
                List<String> command = new ArrayList<>(List.of("scanimage", "--format=png", "--resolution=" + resolution));
                if (device != null) {
                    command.addAll(List.of("-d", device));
                }
                byte[] png = run(command);
                tell(ScannerIOMetadata.ACQUIRED, new ScannerIOMetadata(null, ImageIO.read(new ByteArrayInputStream(png))));
            } catch (Exception e) {
                // Failures are only printed here, while the library reports them to listeners as
                // an EXCEPTION update.
                e.printStackTrace();
            } finally {
                busy = false;
            }
        }).start();
    }

    private void tell(ScannerIOMetadata.Type type, ScannerIOMetadata metadata) {
        listeners.forEach(listener -> listener.update(type, metadata));
    }

    private static byte[] run(List<String> command) throws ScannerIOException {
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            byte[] out = process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                throw new ScannerIOException("scanimage: код " + process.exitValue());
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new ScannerIOException(e.getMessage());
        }
    }
}
