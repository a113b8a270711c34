/*
 * Owns one BasicTask; calling complete again leaves it complete.
 */
package tasks;

/** The side that completes a task. */
public final class TaskCompletion {
    public final BasicTask task = new BasicTask();

    public void complete() {
        task.complete();
    }
}
