/*
 * Keeps the SqliteEventStore it is given in a public final field.
 */
package upload;

import persistence.SqliteEventStore;

/** The uploader's hold on the event store that keeps its upload metrics. */
public final class EventUploader {
    public final SqliteEventStore metricsStore;

    public EventUploader(SqliteEventStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
