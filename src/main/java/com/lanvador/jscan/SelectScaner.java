/*
 * Swing window for picking a scanner by name; its button hands the selected name to the shared
 * Main's scanner, hides the window and starts a scan only when Main's start-acquire flag is set,
 * so setScan must come first.
 */
package com.lanvador.jscan;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class SelectScaner extends JFrame {

    JList<String> jList1 = new JList<>();
    private Main scan;

    public SelectScaner() {
        super("Виберіть сканер");
        JButton select = new JButton("Вибрати");
        select.addActionListener(e -> choose());
        add(new JScrollPane(jList1));
        add(select, BorderLayout.SOUTH);
        setSize(300, 200);
    }

    public void setScan(Main scan) {
        this.scan = scan;
    }

    private void choose() {
        String name = jList1.getSelectedValue();
        // With nothing selected the click does nothing and the window stays open.
        if (name != null) {
            scan.getScaner().select(name);
            setVisible(false);
            if (scan.getStartAcquire()) {
                scan.getScan();
            }
        }
    }
}
