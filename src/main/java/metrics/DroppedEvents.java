/*
 * SqliteEventStore stores Reason by its ordinal, so the order of the constants must not change.
 */
package metrics;

/** Events that were dropped before they could be uploaded. */
public final class DroppedEvents {
    private DroppedEvents() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
