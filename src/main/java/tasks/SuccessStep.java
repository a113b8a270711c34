/*
 * Chains work: the returned PendingTask stands for the following step.
 */
package tasks;

/** The next step after a task succeeded with the given result. */
public interface SuccessStep {
    PendingTask then(Object input);
}
