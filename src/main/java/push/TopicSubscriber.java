/*
 * Drains the store's queue from its head. Each operation's topic joins the topic set, the
 * operation leaves the queue, and every task waiting under that exact serialized string is
 * completed.
 */
package push;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import tasks.TaskCompletion;

/** Carries out the queued subscriptions and completes the tasks that wait for them. */
public final class TopicSubscriber {
    public final TopicStore store;
    public final Map<String, ArrayDeque<TaskCompletion>> pendingOperations = new HashMap<>();

    public TopicSubscriber(TopicStore store) {
        this.store = store;
    }

    public void syncTopics() {
        String operation;
        while ((operation = store.queue.peek()) != null) {
            // The limit of 2 keeps any later '!' in the topic, so S!a!b yields topic a!b.
            String[] parts = operation.split("!", 2);
            synchronized (store) {
                store.topics.add(parts[1]);
                store.queue.remove(operation);
            }
            ArrayDeque<TaskCompletion> waiters;
            synchronized (pendingOperations) {
                // Waiters are taken out under the lock and completed outside it.
                waiters = pendingOperations.remove(operation);
            }
            if (waiters != null) {
                for (TaskCompletion waiter : waiters) {
                    waiter.complete();
                }
            }
        }
    }
}
