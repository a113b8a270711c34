package tasks;

/** The result of work that may not have finished yet. */
public interface PendingTask {
    boolean isComplete();

    Object getResult();
}
