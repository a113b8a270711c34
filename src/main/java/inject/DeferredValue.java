/*
 * Namespace holding the callback type that receives a ValueProvider once its value exists.
 */
package inject;

/** A value that becomes available later. */
public final class DeferredValue {
    private DeferredValue() {
    }

    /** Told when the value is available. */
    public interface AvailabilityHandler {
        void onAvailable(ValueProvider provider);
    }
}
