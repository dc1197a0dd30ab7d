/*
 * Stores named properties in insertion order and iterates them as map entries.
 */
package pdf.xmp;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named properties in insertion order.
 */
public class PropertyDictionary implements Iterable<Map.Entry<String, Object>> {

    /**
     * Refreshed after each put, so putting an existing name again replaces its value in place and
     * leaves count unchanged.
     */
    public int count;
    private final LinkedHashMap<String, Object> properties = new LinkedHashMap<>();

    public void put(String name, Object value) {
        properties.put(name, value);
        count = properties.size();
    }

    @Override
    public Iterator<Map.Entry<String, Object>> iterator() {
        return properties.entrySet().iterator();
    }
}
