/*
 * Appends an item through the list's own add method.
 */
package util;

import java.util.List;

public final class ListHelper {

    public static <T> void append(List<T> list, T item) {
        list.add(item);
    }
}
