/*
 * Exposes a message type's flags, its default instance and a proto2 flag.
 */
package unnamed;

public interface MessageInfo {
    int getFlags();

    LiteMessageBase getDefaultInstance();

    boolean isProto2();
}
