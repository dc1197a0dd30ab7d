/*
 * Holds a mode number and the document's conformance settings.
 */
package pdf.xmp;

public class PdfState {

    public int mode;
    public PdfConformance conformance = new PdfConformance();
}
