package pdf.xmp;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A dictionary whose values are enumerated in insertion order.
 */
public class OrderedDictionary<K, V> {

    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    public void put(K key, V value) {
        entries.put(key, value);
    }

    public ValueCollection values() {
        return new ValueCollection();
    }

    public class ValueCollection implements Iterable<V> {

        @Override
        public Iterator<V> iterator() {
            return new Enumerator();
        }

        public class Enumerator implements Iterator<V> {

            private final Iterator<V> values = entries.values().iterator();

            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public V next() {
                return values.next();
            }
        }
    }
}
