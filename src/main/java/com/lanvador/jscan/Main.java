/*
 * Wraps a scanner device in an applet and turns each scanned image into bytes. init gets the
 * device, registers this object as its listener and creates a selection window linked back to it,
 * so init must run before the other methods. Callers choose a device with selectDevice and start a
 * scan with getScan. The update callback stores each acquired image and sets the resolution during
 * negotiation. The stored image is then encoded in the format named by TypeImage, or drawn onto a
 * PDF page, and errors are shown in message dialogs.
 */
package com.lanvador.jscan;

import gnu.jpdf.PDFJob;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import uk.co.mmscomputing.concurrent.Semaphore;
import uk.co.mmscomputing.device.scanner.Scanner;
import uk.co.mmscomputing.device.scanner.ScannerDevice;
import uk.co.mmscomputing.device.scanner.ScannerIOException;
import uk.co.mmscomputing.device.scanner.ScannerIOMetadata;
import uk.co.mmscomputing.device.scanner.ScannerListener;

public class Main extends Applet implements ScannerListener {

    private Scanner scanner;
    private SelectScaner selectScaner;   
    private BufferedImage image;
    private String TypeImage;
    private Boolean startAcquire;
    
    
    public Scanner getScaner(){
        return scanner;
    }

    protected BufferedImage getImage(){
        return image;
    }

    /**
     * Encodes the last acquired image with ImageIO in the format held by TypeImage, which is "png"
     * after init. Returns null after showing a dialog if writing throws.
     */
    public byte[] getData(){
         try {
               ByteArrayOutputStream buffer=new ByteArrayOutputStream();        
               ImageIO.write(image,TypeImage,buffer);
               return buffer.toByteArray();
            } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
             return null;
            }   
    }

    /**
     * Draws the image at the top-left of a PDF page through the job's Graphics. job.end() runs
     * before the buffer is read, so the returned bytes hold the finished document. Returns null
     * after showing a dialog on any error.
     */
    public byte[] getPDF(){
        try {
               ByteArrayOutputStream buffer=new ByteArrayOutputStream();        
               PDFJob job = new PDFJob(buffer);
			    Graphics graphics = job.getGraphics();
			    graphics.drawImage(image, 0, 0, null);
			    job.end();
               return buffer.toByteArray();
            } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
             return null;
            }
    }
    
    public void setTypeImage(String TypeImage){
        this.TypeImage=TypeImage;
    }
    
    public String getTypeImage(){
        return TypeImage;
    }

    public Boolean getStartAcquire() {
        return startAcquire;
    }

    public void setStartAcquire(Boolean startAcquire) {
        this.startAcquire = startAcquire;
    }

    public boolean isBusy(){
        // Reports busy while the selection window is visible, as well as while the device itself
        // is busy.
        return scanner.isBusy()||(selectScaner.isVisible());
    }
    @Override
    public void init() {
        // The listener registration and the window link are made once here, and later calls reuse
        // them.
        TypeImage="png";
        startAcquire=true;
        scanner = Scanner.getDevice();
        scanner.addListener(this);
        selectScaner=new SelectScaner();
        selectScaner.setScan(this);
    }
    
    @Override 
    public void stop() {
        // stop hides and disposes the window, while start only hides it again.
        selectScaner.setVisible(false);
        selectScaner.dispose();
        super.stop();
    }

    @Override
    public void start() {
        super.start();
        selectScaner.setVisible(false);
    }


    public void selectDevice(){
        try {          
            String[] devices = scanner.getDeviceNames();
            // The device count picks the path: none shows a message, one is selected directly, and
            // more fill the window's list so the user chooses.
            switch(devices.length){
                case 0:{      
                    JOptionPane.showMessageDialog(null,"Не найдено сканерів у системі");
                    break;
                }
                case 1:{       
                    scanner.select();
                    break;
                }
                default:{
                    selectScaner.jList1.setListData(devices);
                    selectScaner.setVisible(true);
                    break;
                }
            }
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
        }
    }

    public void getScan(){
       
        try{
            // The scanned image arrives later through update rather than being returned here.
            scanner.acquire();
        }catch(ScannerIOException e1){
             JOptionPane.showMessageDialog(null,e1.getMessage());
        }
    }

    public void update(ScannerIOMetadata.Type type, ScannerIOMetadata metadata){
        if(type.equals(ScannerIOMetadata.ACQUIRED)){
            // Each ACQUIRED event replaces the previous image, so getData and getPDF export only
            // the latest one.
            image=metadata.getImage();
            try{
                // Pause for up to two seconds after an image is acquired
                Semaphore s=new Semaphore(0,true);
                s.tryAcquire(2000,null);
            }catch(InterruptedException e1){
                JOptionPane.showMessageDialog(null,e1.getMessage());
            }
        }else if(type.equals(ScannerIOMetadata.NEGOTIATE)){
            ScannerDevice device = metadata.getDevice();
            try{
                // Settings are applied in the NEGOTIATE phase, and the resolution is fixed at 100.
                device.setResolution(100.0);
            }catch(ScannerIOException e1){
                JOptionPane.showMessageDialog(null,e1.getMessage());
            }
        }
    }

    public static void main(String[] args) {
        Main app = new Main();
        // Calls init directly, outside a browser.
        app.init();
    }
}
