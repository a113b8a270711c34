/*
 * Pairs the persisted comma-separated queue under topic_operation_queue with an insertion-ordered,
 * in-memory set of subscribed topics that starts empty.
 */
package push;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** The topic operations still to do, and the topics this device is subscribed to. */
public final class TopicStore {
    public final SharedQueue queue;
    public final Set<String> topics = new LinkedHashSet<>();

    public TopicStore(SharedPreferences preferences, Executor executor) {
        queue = new SharedQueue(preferences, "topic_operation_queue", ",", executor);
    }
}
