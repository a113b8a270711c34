// Stand-in for a scope of the error-reporting library (no served package holds this name): the
// transaction that is bound to it, guarded by its lock.
package io.sentry;

public class r1_2 {
    public final Object n = new Object();
    public Object b;

    /** Clears the transaction. */
    public void a() {
        b = null;
    }
}
