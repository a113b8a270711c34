// Stand-in for the host's small task class (no served package holds this name): kind 4 writes a
// push topic queue back to its preferences.
package androidx.activity;

import push.SharedQueue;

public final class k_2 implements Runnable {
    private final int kind;
    private final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((SharedQueue) target).save();
        }
    }
}
