/*
 * Keeps pending events, per-source counts of dropped events and one metrics-upload timestamp in a
 * single SQLite database at schema version 1. cleanUp counts and deletes old events inside one
 * transaction from inTransaction, which commits only when the work returns without throwing. The
 * injected clock gives both the cleanup cutoff and the first upload time.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.wrapper.DelegatingFunction;
import app.wrapper.DelegatingRefresher;
import metrics.DroppedEvents;

/**
 * Events waiting for their upload, kept in SQLite with the counts of dropped events and the time
 * of the last metrics upload.
 */
public final class SqliteEventStore extends SQLiteOpenHelper implements EventStorage {
    /** Work done on the database inside one transaction. */
    public interface DbFunction {
        Object apply(Object input);
    }

    /**
     * Its unit must match timestamp_ms and maxAgeMs, because cleanUp subtracts one from the other.
     */
    public interface Clock {
        long getTime();
    }

    public final Clock clock;
    private final long maxAgeMs;

    public SqliteEventStore(Context context, String name, Clock clock, long maxAgeMs) {
        super(context, name, null, 1);
        this.clock = clock;
        this.maxAgeMs = maxAgeMs;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // Seeds the single state row at creation, so a row exists from the start.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Passes the writable database to function. If function throws, setTransactionSuccessful is
     * skipped and endTransaction rolls everything back.
     */
    private Object inTransaction(DbFunction function) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upserts in two statements. INSERT OR IGNORE adds the (logSource, reason) row with 0 only
     * when it is missing, then UPDATE adds count, so recording 3 and then 2 leaves 5. The two
     * statements run without a transaction.
     */
    public void recordDroppedEvents(int count, DroppedEvents.Reason reason, String logSource) {
        SQLiteDatabase db = getWritableDatabase();
        Object[] key = {logSource, reason.ordinal()};
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.ordinal()});
    }

    /** Events older than the store's maximum age are counted as dropped, then deleted. */
    @Override
    public int cleanUp() {
        // With time 10000 and maxAgeMs 3000 the cutoff is 7000. Events stamped below 7000 are
        // counted and deleted, and one stamped exactly 7000 stays.
        String[] cutoff = {String.valueOf(clock.getTime() - maxAgeMs)};
        return (Integer) inTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            // One row per transport with its count of old events. The cursor is closed after being
            // handed to DelegatingRefresher.
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events"
                    + " WHERE timestamp_ms < ? GROUP BY transport_name", cutoff)) {
                new DelegatingRefresher(this).apply(cursor);
            }
            // Uses the same cutoff in the same transaction, so the deleted rows match those
            // counted. The deleted row count is cleanUp's result.
            return db.delete("events", "timestamp_ms < ?", cutoff);
        });
    }

    /** Clears the dropped-event counts and stamps the metrics upload time. */
    public void resetMetrics() {
        inTransaction(new DelegatingFunction(this));
    }
}
