package pdf.xmp;

import java.util.ArrayList;

/**
 * The storage of a hash index: chains of slots by bucket, with a free list. Its owner does the
 * work on these fields; kind 0 keeps ItemKey keys, any other kind IndexKey keys.
 */
public class HashDictionary<K, V> {

    public final int kind;
    public int[] buckets;
    public int[] hashCodes;
    public int[] next;
    public K[] keys;
    public ArrayList<V> values;
    public int freeList;
    public int freeCount;
    public int count;
    public int version;

    public HashDictionary(int kind) {
        this.kind = kind;
    }
}
