package ref;

/**
 * A boolean passed by reference, as MapLookup.tryGet fills it.
 */
public final class BooleanHolder {

    public boolean value;

    /**
     * The int is taken for the callers' form and not used.
     */
    public BooleanHolder(boolean value, int unused) {
        this.value = value;
    }
}
