// Stand-in for the HTTP client's old internal helper, which OkHttp 5 no longer has: the event
// listener that a factory of one listener gives every call.
package okhttp3.internal;

import okhttp3.Call;
import okhttp3.EventListener;

public final class Util {
    private Util() {
    }

    public static EventListener b(EventListener listener, Call call) {
        return listener;
    }
}
