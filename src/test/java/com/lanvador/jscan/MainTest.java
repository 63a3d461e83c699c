/*
 * Tests Main through its device-choice window as a user would: choose calls selectDevice, finds
 * the visible SelectScaner frame, selects the given name and clicks its button; one test then
 * waits until idle and checks each export, the other checks that Main stays idle.
 */
package com.lanvador.jscan;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;
import javax.swing.JButton;

import org.junit.Test;

public class MainTest {

    private final Main main = new Main();

    private void choose(String name) {
        main.selectDevice();
        assertTrue(main.isBusy());
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof SelectScaner list && list.isVisible()) {
                // The button is the content pane's second child because SelectScaner adds the
                // scroll pane first.
                list.jList1.setSelectedValue(name, false);
                ((JButton) list.getContentPane().getComponent(1)).doClick();
            }
        }
    }

    @Test
    public void scansFromChosenDeviceAndExports() throws Exception {
        main.init();
        choose("test:1");
        while (main.isBusy()) {
            Thread.sleep(100);
        }
        assertEquals(314, ImageIO.read(new ByteArrayInputStream(main.getData())).getWidth());
        main.setTypeImage("jpg");
        // 0xFF is the first byte of every JPEG file's start marker.
        assertEquals((byte) 0xFF, main.getData()[0]);
        main.setTypeImage("xyz");
        assertEquals(0, main.getData().length);
        assertEquals("%PDF", new String(main.getPDF(), 0, 4));
    }

    @Test
    public void choosingOnlySelectsWithoutStartAcquire() {
        main.init();
        main.setStartAcquire(false);
        choose("test:0");
        assertFalse(main.isBusy());
    }
}
