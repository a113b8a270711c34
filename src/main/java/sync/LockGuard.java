package sync;

/** Runs work while holding the store's lock. */
public final class LockGuard {
    private LockGuard() {
    }

    public interface GuardedWork {
        Object execute();
    }
}
