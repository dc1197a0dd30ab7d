package util;

import java.util.Map;
import ref.BooleanHolder;

public final class MapLookup {

    /**
     * True when the key is present; its value is then put in the holder.
     */
    public static <K> boolean tryGet(Map<K, Boolean> map, K key, BooleanHolder holder) {
        if (!map.containsKey(key))
            return false;
        holder.value = map.get(key);
        return true;
    }
}
