package pdf.xmp;

public final class PrimeUtil {

    /**
     * The smallest prime of at least min; never 0, since callers divide by it.
     */
    public static int getPrime(int min) {
        for (int candidate = Math.max(min, 2); ; candidate++) {
            if (isPrime(candidate))
                return candidate;
        }
    }

    private static boolean isPrime(int value) {
        for (int divisor = 2; (long) divisor * divisor <= value; divisor++) {
            if (value % divisor == 0)
                return false;
        }
        return true;
    }
}
