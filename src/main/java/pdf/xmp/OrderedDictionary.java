package pdf.xmp;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * A dictionary whose values are enumerated in insertion order.
 */
public class OrderedDictionary<K, V> {

    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    public void put(K key, V value) {
        entries.put(key, value);
    }

    public Collection<V> values() {
        return entries.values();
    }
}
