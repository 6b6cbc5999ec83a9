package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Creates, reads, writes and compares messages of one type.
 *
 * @param <T> The message type.
 */
public interface Schema<T> {
    /**
     * True if the given instance is initialized.
     */
    boolean isInitialized(T message);

    /**
     * Creates a new instance of the corresponding message type.
     */
    T newInstance();

    /**
     * Populates the given message with data from the reader.
     */
    void mergeFrom(T message, InputReader input, ExtensionRegistryLite extensionRegistry);

    /**
     * Writes the given message to the writer.
     */
    void writeTo(T message, OutputWriter output);

    /**
     * Computes a hash code of the given message.
     */
    int hash(T message);

    /**
     * Computes the size of the message.
     */
    int size(T message);

    /**
     * Compares the two messages for equality.
     */
    boolean equalsMessage(T message1, T message2);

    /**
     * Copies data between the two messages.
     */
    void copy(T src, T dest);

    /**
     * Resets the {@code message}.
     */
    void reset(T message);

    /**
     * Parses a message from the byte array.
     *
     * @param position the position within the bytes, at which parsing should start.
     * @param length   the length of the buffer to be read, starting at position.
     */
    void parseFrom(T message, byte[] data, int position, int length, MessageReaderState result);

}
