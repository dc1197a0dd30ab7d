/*
 * Wraps the metadata info, which is created along with it.
 */
package pdf.xmp;

public class PdfDocumentInfo {

    public PdfMetadataInfo info = new PdfMetadataInfo();
}
