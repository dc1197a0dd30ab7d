/*
 * copyList builds a new ItemList holding the same elements, not copies of them.
 */
package app.chart;

import pdf.xmp.ItemList;

public final class CopyHelper
{
    public static <T> ItemList<T> copyList(ItemList<T> list)
    {
        ItemList<T> copy = new ItemList<>();
        copy.addAll(list);
        return copy;
    }
}
