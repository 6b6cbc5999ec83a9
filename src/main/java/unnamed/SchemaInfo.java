/*
 * A read-only view of a message type's metadata, three getters with no state of their own.
 */
package unnamed;

import com.google.protobuf.MessageLite;

/** Message info: its default instance, the message-set wire format, and the syntax (1 proto2, 2 proto3). */
public interface SchemaInfo {
    MessageLite getDefaultInstance();

    boolean isMessageSetWireFormat();

    int getSyntax();
}
