package pdf.xmp;

/**
 * The standard a document is written to: PDF/A levels 2 to 6, PDF/UA level 7.
 */
public class PdfConformance {

    public int level;
    public boolean pdfA;
    public boolean pdfUA;
    public boolean xmpEnabled;
    public String conformance;

    public boolean isXmpEnabled() {
        return xmpEnabled;
    }

    public boolean isPdfA() {
        return pdfA;
    }

    public boolean isPdfUA() {
        return pdfUA;
    }

    public String getConformance() {
        return conformance;
    }
}
