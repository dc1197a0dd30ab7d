/*
 * A plain ArrayList under its own name, copied by CopyHelper.copyList.
 */
package pdf.xmp;

import java.util.ArrayList;

public class ItemList<T> extends ArrayList<T> {
}
