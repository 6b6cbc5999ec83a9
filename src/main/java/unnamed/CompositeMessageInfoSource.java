/*
 * Chains MessageInfoSource instances in array order. Both methods scan from the start, so when
 * several sources support a type, the earliest one decides.
 */
package unnamed;

/** Asks its sources in order; the first that supports a class gives its info. */
public final class CompositeMessageInfoSource implements MessageInfoSource {
    /**
     * The varargs array as passed, not copied; an empty array supports nothing.
     */
    public final MessageInfoSource[] sources;

    public CompositeMessageInfoSource(MessageInfoSource... sources) {
        this.sources = sources;
    }

    @Override
    public final boolean isSupported(Class<?> messageType) {
        for (MessageInfoSource source : this.sources) {
            if (source.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageType) {
        for (MessageInfoSource source : this.sources) {
            if (source.isSupported(messageType)) {
                return source.messageInfoFor(messageType);
            }
        }
        // Reached when no source supports the type, for example with an empty sources array.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
