package pdf.xmp;

/**
 * Writes one stream of a PDF document to the sink of its target.
 */
public abstract class StreamWriter {

    public PdfDocumentContext context;
    public StreamTarget target = new StreamTarget();

    public StreamWriter(PdfDocumentContext context) {
        this.context = context;
    }

    /**
     * The default filter of a stream.
     */
    public PdfFilter createFilter() {
        return new PdfFilter();
    }

    public abstract void populateDictionary(PdfDictionary dictionary);

    public abstract void writeXmpStream();
}
