/*
 * Bundles writing state and document info, both created with the context.
 */
package pdf.xmp;

public class PdfDocumentContext {

    public PdfState state = new PdfState();
    public PdfDocumentInfo documentInfo = new PdfDocumentInfo();
}
