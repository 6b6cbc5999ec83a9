/*
 * Message-info record a generated message hands to the schema runtime: it keeps the constructor's
 * arguments and derives flags once from the info string.
 */
package unnamed;

/**
 * The message info a generated message hands back from dynamicMethod(3): its default instance,
 * the encoded info string (flags in its first character) and the field objects.
 */
public final class RawMessageInfo2 implements MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are the first character's numeric value, or 0 for an empty string; isProto2 tests
        // bit 0, so a first character of value 1 or 3 reports proto2.
        this.flags = info.isEmpty() ? 0 : info.charAt(0);
    }

    @Override
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final LiteMessageBase getDefaultInstance() {
        return (LiteMessageBase) this.defaultInstance;
    }

    @Override
    public final boolean isProto2() {
        return (this.flags & 1) == 1;
    }
}
