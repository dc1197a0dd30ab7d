package app.chart;

import pdf.xmp.ItemKey;

/**
 * An entry that a HashedList of kind 2 indexes by its key when hasKey is set.
 */
public class KeyedEntry extends ListEntry
{
    public boolean hasKey;
    public ItemKey key;
}
