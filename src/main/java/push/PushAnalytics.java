/*
 * Writes push events to Logcat at info level. logOpened prints the intent's extras bundle, or null
 * when there are none.
 */
package push;

import android.content.Intent;
import android.util.Log;

/** Logs what happens to push notifications. */
public final class PushAnalytics {
    private PushAnalytics() {
    }

    /** The user opened the notification that the intent carries. */
    public static void logOpened(Intent intent) {
        Log.i("PushAnalytics", "Notification opened: " + intent.getExtras());
    }
}
