/*
 * Adds an item to a list through the list's own add method.
 */
package pdf.xmp;

import java.util.List;

public final class CollectionUtil {

    public static <T> void add(List<T> list, T item) {
        list.add(item);
    }
}
