/*
 * Serializes one operation as type!topic. An empty topic gives an empty string, which SharedQueue
 * skips when loading.
 */
package push;

/** Subscribing ("S") to a topic or unsubscribing ("U") from it, as the queue keeps it. */
public final class TopicOperation {
    /** "S!news"; empty when there is no topic. */
    public final String serialized;

    public TopicOperation(String type, String topic) {
        this.serialized = topic.isEmpty() ? "" : type + "!" + topic;
    }
}
