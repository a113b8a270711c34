/*
 * An immutable holder that pairs a Transform curve with the min and max bounds of the components.
 */
package app.wrapper;

/** A colour space's transfer curve and the range of its components. */
public final class RgbColorSpace {
    public final Transform curve;
    public final double min;
    public final double max;

    public RgbColorSpace(Transform curve, double min, double max) {
        this.curve = curve;
        this.min = min;
        this.max = max;
    }
}
