/*
 * Exposes only a completion check, with no result or failure.
 */
package tasks;

/** Work that may not have finished yet. */
public interface PendingTask {
    boolean isComplete();
}
