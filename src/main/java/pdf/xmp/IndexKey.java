/*
 * An ItemKey subtype; equality ignores the subtype, so IndexKey(x) equals ItemKey(x).
 */
package pdf.xmp;

public class IndexKey extends ItemKey {

    public IndexKey(Object value) {
        super(value);
    }
}
