/*
 * Null-safe string equality, delegated to Strings.equals.
 */
package pdf.xmp;

public final class StringFormatter {

    public static boolean areEqual(String a, String b) {
        return Strings.equals(a, b);
    }
}
