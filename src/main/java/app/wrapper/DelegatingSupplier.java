/*
 * Adapter that casts target per interface: a d accessor, a storage clean-up step, a handler that
 * stores a native crash component once its provider is ready, and the inverse of the offset curve
 * in DelegatingRefresher.
 */
package app.wrapper;

import android.util.Log;

import io.sentry.t0_2;
import io.sentry.u0_2;

public final class DelegatingSupplier implements Transform, screens.StateHolder.Source, sync.LockGuard.GuardedWork, inject.DeferredValue.AvailabilityHandler, t0_2.b_2 {
    public final Object target;

    public DelegatingSupplier(Object target) {
        this.target = target;
    }

    @Override
    public final Object d() {
        return ((u0_2) target).I0();
    }

    @Override
    public final Object execute() {
        return ((persistence.EventStorage) target).cleanUp();
    }

    @Override
    public final void onAvailable(inject.ValueProvider task) {
        nativecrash.NativeComponentProxy target = (nativecrash.NativeComponentProxy) this.target;
        // The message appears only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provider's value is stored in componentRef for later readers.
        nativecrash.NativeComponent component = (nativecrash.NativeComponent) task.get();
        target.componentRef.set(component);
    }

    @Override
    public final double value(double input) {
        TransferParams target = (TransferParams) this.target;
        double a = target.a;
        double b = target.b;
        double c = target.c;
        double d = target.d;
        double e = target.e;
        double f = target.f;
        double g = target.g;
        // Subtracts f before taking the root, and g on the linear side; with the
        // DelegatingRefresher example values, 0.35 gives back 0.5.
        if (input >= d * e) {
            return (Math.pow(input - f, 1.0d / a) - c) / b;
        }
        return (input - g) / d;
    }
}
