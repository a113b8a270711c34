/*
 * Keeps a FIFO of strings in memory, loaded once from a single preference value split on
 * separator. After each removal the whole queue is written back as one joined string on executor.
 * All access to items holds its lock.
 */
package push;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A queue of texts kept in preferences, joined by the separator, written on the executor. */
public final class SharedQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final String separator;
    public final Executor executor;
    private final SharedPreferences preferences;
    private final String key;

    public SharedQueue(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
        String saved = preferences.getString(key, "");
        // split treats separator as a regular expression. The -1 limit keeps trailing empty
        // pieces, which the check then skips, so "a,,b," loads as a and b, and an unset key loads
        // nothing.
        for (String item : saved.split(separator, -1)) {
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
    }

    public String peek() {
        synchronized (items) {
            return items.peek();
        }
    }

    public void remove(String item) {
        synchronized (items) {
            if (items.remove(item)) {
                executor.execute(this::save);
            }
        }
    }

    public void save() {
        synchronized (items) {
            preferences.edit().putString(key, String.join(separator, items)).apply();
        }
    }
}
