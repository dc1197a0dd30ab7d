/*
 * An insertion-ordered map; putName stores a name as a plain string.
 */
package pdf.xmp;

import java.util.LinkedHashMap;

public class PdfDictionary extends LinkedHashMap<String, Object> {

    public void putName(String key, String name) {
        put(key, name);
    }
}
