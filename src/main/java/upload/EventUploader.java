package upload;

import persistence.SqliteEventStore;

/** Uploads the stored events; its store also keeps the upload metrics. */
public final class EventUploader {
    public final SqliteEventStore metricsStore;

    public EventUploader(SqliteEventStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
