// Stand-in for the error-reporting library's scope callback (no served package holds this name).
package io.sentry;

public interface s1_2 {
    void c(r1_2 scope);
}
