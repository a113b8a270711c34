// Stand-in for the error-reporting library's lazy value holder (no served package holds this name).
package io.sentry;

public final class t0_2 {
    private t0_2() {
    }

    /** Makes the value when it is first asked for. */
    public interface b_2 {
        Object d();
    }
}
