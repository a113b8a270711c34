// Stand-in for the error-reporting library's options (no served package holds this name): the two
// values that the lazy holders read.
package io.sentry;

public interface u0_2 {
    Object S();

    Object I0();
}
