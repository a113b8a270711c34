/*
 * Numeric helpers. clamp(5, 0, 3) gives 3, clamp(-1, 0, 3) gives 0, and NaN passes through
 * unchanged.
 */
package util;

public final class MathUtil {
    private MathUtil() {
    }

    /** The value, held within [min, max]. */
    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
