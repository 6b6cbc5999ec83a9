/*
 * Reports every type as unsupported, so callers that check isSupported first never reach
 * messageInfoFor, which always throws.
 */
package unnamed;

/** Supports no message class; used when no other source is available. */
public final class FallbackMessageInfoSource implements MessageInfoSource {
    @Override
    public final boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
