/*
 * Has one abstract method, so a Java lambda can implement it.
 */
package app.wrapper;

/** A transfer curve: maps one colour component value to another. */
public interface Transform {
    double value(double input);
}
