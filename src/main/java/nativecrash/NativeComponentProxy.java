/*
 * The AtomicReference lets threads publish and read the component without locking; it holds null
 * until set.
 */
package nativecrash;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native crash component once it is available. */
public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>();
}
