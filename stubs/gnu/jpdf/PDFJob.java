// Stand-in for gnujpdf's PDFJob: one Letter page drawn through JFreePDF.
package gnu.jpdf;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.OutputStream;

import org.jfree.pdf.PDFDocument;

/**
 * Each getGraphics call adds a 612 by 792 page; end writes the whole PDF.
 */
public class PDFJob {

    private final OutputStream out;
    private final PDFDocument document = new PDFDocument();

    public PDFJob(OutputStream out) {
        this.out = out;
    }

    public Graphics getGraphics() {
        return document.createPage(new Rectangle2D.Double(0, 0, 612, 792)).getGraphics2D();
    }

    public void end() throws IOException {
        out.write(document.getPDFBytes());
    }
}
