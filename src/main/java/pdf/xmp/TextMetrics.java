package pdf.xmp;

/**
 * Measures of a text: its size and padding, and the heights that a layout reads.
 */
public class TextMetrics {

    public float size;
    public float padding;
    public float lineHeight;
    public float capHeight;
    public float axisHeight;
    public float descent;

    public float getSize() {
        return size;
    }

    public float getPadding() {
        return padding;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getCapHeight() {
        return capHeight;
    }

    public float getAxisHeight() {
        return axisHeight;
    }

    public float getDescent() {
        return descent;
    }
}
