package pdf.xmp;

/**
 * Writes the stream as it is.
 */
public class NullFilter extends PdfFilter {

    public int kind;

    public NullFilter(int kind) {
        this.kind = kind;
    }
}
