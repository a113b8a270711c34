/*
 * Namespace for a marker interface that names where a screen's state comes from.
 */
package screens;

/** Holds a screen's state. */
public final class StateHolder {
    private StateHolder() {
    }

    /** Where the state comes from. */
    public interface Source {
    }
}
