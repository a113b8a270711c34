/*
 * Declares an untyped one-argument function from Object to Object.
 */
package functions;

/** A function of one value, handed an activity's result. */
public interface UnaryFunction {
    Object invoke(Object input);
}
