/*
 * Adapter that forwards bundles to a receiver proxy's receiver, resets an uploader's metrics, or
 * evaluates a color space curve on clamped input.
 */
package app.wrapper;

import android.os.Bundle;

public final class ForwardingHandler implements Transform, sync.LockGuard.GuardedWork, events.BundleReceiver {
    public final Object target;

    public ForwardingHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void receive(Bundle bundle) {
        ((analytics.ReceiverProxy) target).receiver.receive(bundle);
    }

    @Override
    public final Object execute() {
        ((upload.EventUploader) target).metricsStore.resetMetrics();
        return null;
    }

    @Override
    public final double value(double input) {
        RgbColorSpace target = (RgbColorSpace) this.target;
        // The input is clamped to [min, max] first, so with min 0 and max 1, an input of 1.5 is
        // evaluated as 1.
        return target.curve.value(util.MathUtil.clamp(input, target.min, target.max));
    }
}
