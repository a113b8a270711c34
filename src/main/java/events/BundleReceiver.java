/*
 * A single-method callback; ReceiverProxy keeps one in its field.
 */
package events;

import android.os.Bundle;

/** Receives the bundles of analytics events. */
public interface BundleReceiver {
    void receive(Bundle bundle);
}
