/*
 * Runs one scan through Main without the browser: acquiring on device choice is switched off so
 * getScan starts the scan, and isBusy is polled every 100 ms so each step finishes before the
 * next.
 */
import java.nio.file.Files;
import java.nio.file.Path;

import com.lanvador.jscan.Main;

// Does the web page's part: picks a scanner, scans, writes scan.png and scan.pdf.
public class Page {

    public static void main(String[] args) throws Exception {
        Main main = new Main();
        main.init();
        main.start();
        main.setStartAcquire(false);
        main.selectDevice();
        waitWhileBusy(main);
        main.getScan();
        waitWhileBusy(main);
        Files.write(Path.of("scan.png"), main.getData());
        Files.write(Path.of("scan.pdf"), main.getPDF());
        main.stop();
    }

    private static void waitWhileBusy(Main main) throws InterruptedException {
        while (main.isBusy()) {
            Thread.sleep(100);
        }
    }
}
