package payload;

/** How an event's payload is encoded. */
public final class PayloadEncoding {
}
