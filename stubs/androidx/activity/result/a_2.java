// Stand-in for an activity result as the host hands it on (no served package holds this name).
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int resultCode;
    public final Intent data;

    public a_2(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
