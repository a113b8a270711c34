/*
 * Holds one BundleReceiver in a public, non-final field, so callers can swap it after
 * construction.
 */
package analytics;

import events.BundleReceiver;

/** Hands the bundles it gets to the receiver that is set, which can change later. */
public final class ReceiverProxy {
    public BundleReceiver receiver;

    public ReceiverProxy(BundleReceiver receiver) {
        this.receiver = receiver;
    }
}
