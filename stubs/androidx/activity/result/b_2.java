// Stand-in for the host's activity result callback (no served package holds this name).
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
