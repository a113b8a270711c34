/*
 * Adapter that casts target per interface: a cursor walk that records dropped events, a d
 * accessor, a power curve with a separate offset on each segment, and a pull-to-refresh handler
 * for SocialFragment.
 */
package app.wrapper;

import android.database.Cursor;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fragments.SocialFragment;

import io.sentry.t0_2;
import io.sentry.u0_2;

public final class DelegatingRefresher implements Transform, SwipeRefreshLayout.OnRefreshListener, persistence.SqliteEventStore.DbFunction, t0_2.b_2 {
    public final Object target;

    public DelegatingRefresher(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        persistence.SqliteEventStore target = (persistence.SqliteEventStore) this.target;
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // Column 0 holds the dropped count and column 1 the log source, and every row is
            // recorded with reason MESSAGE_TOO_OLD.
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            target.recordDroppedEvents(count, metrics.DroppedEvents.Reason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }

    @Override
    public final Object d() {
        return ((u0_2) target).S();
    }

    @Override
    public final double value(double input) {
        TransferParams target = (TransferParams) this.target;
        double a = target.a;
        double b = target.b;
        double c = target.c;
        double d = target.d;
        double e = target.e;
        double f = target.f;
        double g = target.g;
        // Same curve as in DelegatingFactory, except that f is added to the power segment and g to
        // the linear one; with a=2, b=1, c=0, d=0.5, e=0.1, f=0.1 and g=0, 0.5 maps to 0.35.
        if (input >= e) {
            return Math.pow((b * input) + c, a) + f;
        }
        return (input * d) + g;
    }

    @Override
    public final void onRefresh() {
        SocialFragment fragment = (SocialFragment) this.target;
        fragment.getBinding().container.removeAllViews();
        // The icon row takes no space. The container is cleared before reload runs.
        fragment.getBinding().llSocialIcons.setVisibility(View.GONE);
        fragment.reload();
    }
}
