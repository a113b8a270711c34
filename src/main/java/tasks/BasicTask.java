package tasks;

/** A task that is completed once, by its TaskCompletion. */
public final class BasicTask implements PendingTask {
    private boolean complete;
    private Object result;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized Object getResult() {
        return result;
    }

    synchronized void complete(Object result) {
        this.result = result;
        complete = true;
    }
}
