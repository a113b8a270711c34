/*
 * The flag is guarded by the task's monitor. complete is package-private, so TaskCompletion is
 * what sets it.
 */
package tasks;

/** A task that is completed once, by its TaskCompletion. */
public final class BasicTask implements PendingTask {
    private boolean complete;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    synchronized void complete() {
        complete = true;
    }
}
