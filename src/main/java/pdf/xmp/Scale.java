package pdf.xmp;

import java.util.Locale;

/**
 * The value scale of an axis: its data source and culture.
 */
public class Scale {

    public Object source;
    public Locale culture;
    public int kind;

    public Scale(Object source, Locale culture, int kind) {
        this.source = source;
        this.culture = culture;
        this.kind = kind;
    }
}
