/*
 * Tests HashedList, which keeps every entry in insertion order. For kind 2 it also indexes keyed
 * entries in a HashDictionary that rejects a repeated key. Kind 0 keeps no index, and the owner
 * constructor uses the given owner as its index.
 */
package app.chart;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;
import pdf.xmp.HashDictionary;
import pdf.xmp.ItemKey;

public class HashedListTest
{
    /**
     * Every entry gets an ItemKey built from its name, and hasKey decides whether a kind-2 list
     * indexes it.
     */
    private static NamedEntry entry(String name, boolean keyed)
    {
        NamedEntry entry = new NamedEntry();
        entry.name = name;
        entry.hasKey = keyed;
        entry.key = new ItemKey(name);
        return entry;
    }
    
    @Test
    public void kindTwoIndexesKeyedEntriesAndRefusesEqualKeys()
    {
        HashedList list = new HashedList(2);
        NamedEntry plain = entry("plain", false);
        list.add(entry("a", true));
        list.add(plain);
        
        for (int i = 0; i < 10; i++)
        {
            list.add(entry("k" + i, true));
        }
        
        HashDictionary dictionary = (HashDictionary) list.index;
        // Eleven keyed entries are indexed, but twelve are listed, because the unkeyed entry is
        // kept only in items.
        assertEquals(11, dictionary.count);
        assertEquals(12, list.getCount());
        assertSame(plain, list.items.get(1));
        
        ArrayList<ListEntry> order = new ArrayList<>();
        list.forEach(order::add);
        assertEquals(list.items, order);
        
        // "a" went in before the index grew; "k9" after.
        for (String name : new String[] {"a", "k9"})
        {
            try
            {
                list.add(entry(name, true));
                fail(name);
            }
            catch (IllegalStateException e)
            {
                assertEquals("A value with the specified key has already been added.", e.getMessage());
            }
        }
        // The rejected adds leave the count at 12, so an entry is not appended when its key check
        // fails.
        assertEquals(12, list.getCount());
        
        // An unkeyed entry that repeats a name is accepted and is not indexed.
        list.add(entry("plain", false));
        assertEquals(11, dictionary.count);
    }
    
    @Test
    public void findByNameGivesFirstMatchOrNull()
    {
        HashedList list = new HashedList(2);
        NamedEntry first = entry("x", false);
        list.add(first);
        list.add(entry("x", false));
        // With two entries named "x", the earlier one is returned; an absent name gives null.
        assertSame(first, list.findByName("x"));
        assertNull(list.findByName("y"));
    }
    
    @Test
    public void otherKindsKeepAPlainList()
    {
        HashedList list = new HashedList(0);
        list.add(entry("a", false));
        list.add(entry("k", true));
        assertNull(list.index);
        assertEquals(2, list.getCount());
        
        ListOwner owner = new ListOwner();
        // The owner constructor stores the owner as the index and leaves kind at 0, and keyed
        // entries are still counted.
        HashedList owned = new HashedList(owner);
        owned.add(entry("b", true));
        assertSame(owner, owned.index);
        assertEquals(0, owned.kind);
        assertEquals(1, owned.getCount());
    }
}
