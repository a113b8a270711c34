/*
 * An immutable holder: the seven coefficients are set once, in the order a to g, and read through
 * public final fields; nothing here checks their ranges or evaluates the curve.
 */
package app.wrapper;

/**
 * The parameters of a piecewise transfer curve: power a of (b * x + c) at or above e, d * x below
 * it; f and g offset the two pieces.
 */
public final class TransferParams {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public TransferParams(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
