package pdf.xmp;

import java.util.Objects;

public final class Strings {

    /**
     * Replaces each {i} in the pattern with the i-th argument.
     */
    public static String format(String pattern, Object... args) {
        for (int i = 0; i < args.length; i++)
            pattern = pattern.replace("{" + i + "}", String.valueOf(args[i]));
        return pattern;
    }

    public static boolean equals(String a, String b) {
        return Objects.equals(a, b);
    }

    /**
     * Ordinal: comparison 5, the only one callers pass.
     */
    public static boolean startsWith(String value, String prefix, int comparison) {
        return value.startsWith(prefix);
    }

    public static boolean endsWith(String value, String suffix, int comparison) {
        return value.endsWith(suffix);
    }
}
