/*
 * Wraps any value, null included, as a hash key; equals and hashCode both follow the wrapped
 * value, so two keys over equal strings match.
 */
package pdf.xmp;

import java.util.Objects;

/**
 * A key compared by its value.
 */
public class ItemKey {

    public final Object value;

    public ItemKey(Object value) {
        this.value = value;
    }

    /**
     * Two null keys are equal; a null and a non-null key are not.
     */
    public static boolean areEqual(ItemKey a, ItemKey b) {
        return Objects.equals(a, b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemKey && Objects.equals(value, ((ItemKey) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
