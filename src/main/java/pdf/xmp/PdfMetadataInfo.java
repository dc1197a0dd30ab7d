/*
 * Document metadata: both dates start as the shared PdfDate.UNSET and every string starts null.
 */
package pdf.xmp;

public class PdfMetadataInfo {

    /**
     * UNSET is one shared object, so assign a new PdfDate instead of setting its value.
     */
    public PdfDate creationDate = PdfDate.UNSET;
    public PdfDate modificationDate = PdfDate.UNSET;
    public String creator;
    public String title;
    public String author;
    public String subject;
    public String keywords;
    public String producer;
    public PropertyDictionary customProperties = new PropertyDictionary();
}
