package app.wrapper;

public final class RootCurve implements Transform {

    public final double inverseExponent;

    public RootCurve(double exponent) {
        this.inverseExponent = exponent;
    }

    @Override
    public double value(double input) {
        // Negative input is treated as zero before taking the root.
        if (input < 0.0) input = 0.0;
        // The root degree is the stored value: 2.0 takes a square root, so 9 maps to 3.
        return Math.pow(input, 1.0 / inverseExponent);
    }
}
