package util;

public final class FloatCompare {

    private static final float TOLERANCE = 1e-6F;

    public static boolean isZero(float value) {
        return Math.abs(value) < TOLERANCE;
    }

    /**
     * True when a is less than b by more than the tolerance.
     */
    public static boolean isLess(float a, float b) {
        return b - a > TOLERANCE;
    }
}
