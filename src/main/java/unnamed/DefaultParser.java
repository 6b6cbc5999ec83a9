/*
 * parseFrom reads the whole stream into memory, then hands the bytes to ProtoMessage.parseMessage
 * with the default instance as the prototype and an empty extension registry, so no extensions are
 * registered for the parse.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The parser of a generated message type, working from its default instance. */
public final class DefaultParser<T extends ProtoMessage<T, ?>> implements MessageParser<T> {
    public final T defaultInstance;

    public DefaultParser(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final T parseFrom(InputStream input) throws InvalidProtocolBufferException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read returns -1; the stream is left open for the caller.
        byte[] buffer = new byte[4096];
        try {
            int read;
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The I/O failure becomes InvalidProtocolBufferException, which keeps only the
            // original message text.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return ProtoMessage.parseMessage(this.defaultInstance, bytes.toByteArray(), ExtensionRegistryLite.getEmptyRegistry());
    }
}
