/*
 * Singleton that accepts any ProtoMessage type and fetches its message info from that type's
 * default instance.
 */
package unnamed;

/** Reads the message info of generated lite messages from their default instance. */
public final class GeneratedMessageInfoSource implements MessageInfoSource {
    public static final GeneratedMessageInfoSource INSTANCE = new GeneratedMessageInfoSource();

    private GeneratedMessageInfoSource() {
    }

    @Override
    public final boolean isSupported(Class<?> messageType) {
        // isAssignableFrom also accepts ProtoMessage itself, not only its subclasses.
        return ProtoMessage.class.isAssignableFrom(messageType);
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageType) {
        if (!isSupported(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        // Method number 3 is the info request; for FetchRequest it shifts to case 2 and returns
        // that message's RawMessageInfo2.
        return (MessageInfo) ProtoMessage.getDefaultInstance(messageType).dynamicMethod(3, null, null);
    }
}
