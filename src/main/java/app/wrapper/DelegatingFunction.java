/*
 * Adapter that casts target per interface: a database step that clears dropped-event records and
 * stamps the metrics upload time, a c callback acting on its scope argument, and the inverse of
 * the power-and-linear curve in DelegatingFactory.
 */
package app.wrapper;

import android.database.sqlite.SQLiteDatabase;

import io.sentry.r1_2;
import io.sentry.s1_2;

public final class DelegatingFunction implements Transform, persistence.SqliteEventStore.DbFunction, s1_2 {
    public final Object target;

    public DelegatingFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        persistence.SqliteEventStore repo = (persistence.SqliteEventStore) this.target;
        SQLiteDatabase db = (SQLiteDatabase) input;
        // The deletion runs before the timestamp update, and the clock value is concatenated
        // straight into the SQL.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + repo.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void c(r1_2 scope) {
        io.sentry.android.core.internal.gestures.c_2 target = (io.sentry.android.core.internal.gestures.c_2) this.target;
        synchronized (scope.n) {
            if (scope.b == target.e) {
                scope.a();
            }
        }
    }

    @Override
    public final double value(double input) {
        TransferParams target = (TransferParams) this.target;
        double a = target.a;
        double b = target.b;
        double c = target.c;
        double d = target.d;
        double e = target.e;
        // The cut-over e*d is the linear segment's output at e; with a=2, b=1, c=0, d=0.5 and
        // e=0.1, 0.25 gives 0.5 and 0.025 gives 0.05.
        if (input >= e * d) {
            return (Math.pow(input, 1.0d / a) - c) / b;
        }
        return input / d;
    }
}
