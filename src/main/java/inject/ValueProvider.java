/*
 * Returns its value as a plain Object, leaving the type to callers.
 */
package inject;

/** Gives a value once it exists. */
public interface ValueProvider {
    Object get();
}
