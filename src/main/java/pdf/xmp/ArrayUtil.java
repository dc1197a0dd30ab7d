/*
 * Forwards to System.arraycopy, with that method's bounds and type checks.
 */
package pdf.xmp;

public final class ArrayUtil {

    public static void copy(Object source, int sourcePos, Object target, int targetPos, int length) {
        System.arraycopy(source, sourcePos, target, targetPos, length);
    }
}
