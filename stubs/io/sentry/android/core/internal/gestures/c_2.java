// Stand-in for the error-reporting library's gesture tracker (no served package holds this name):
// the transaction that the current gesture started.
package io.sentry.android.core.internal.gestures;

public class c_2 {
    public Object e;
}
