package pdf.xmp;

public final class PropertyNameFormatter {

    /**
     * The numbered element name: "custprops:Property" and 2 give "custprops:Property2".
     */
    public static String format(String name, int number) {
        return name + number;
    }
}
