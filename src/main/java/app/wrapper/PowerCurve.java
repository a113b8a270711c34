package app.wrapper;

public final class PowerCurve implements Transform {

    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public double value(double input) {
        // Negative input is treated as zero before raising to the power.
        if (input < 0.0) input = 0.0;
        // Exponent 2.0 maps 3 to 9, and exponent 0 returns 1 for every input.
        return Math.pow(input, exponent);
    }
}
