/*
 * GuardedWork takes no argument and returns an untyped result.
 */
package sync;

/** Holds GuardedWork, the type of the event store's upkeep work; it takes no lock itself. */
public final class LockGuard {
    private LockGuard() {
    }

    public interface GuardedWork {
        Object execute();
    }
}
