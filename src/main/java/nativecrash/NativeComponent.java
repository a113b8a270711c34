package nativecrash;

/** The part that records native crashes. */
public interface NativeComponent {
}
