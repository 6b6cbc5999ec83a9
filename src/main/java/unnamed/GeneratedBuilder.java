/*
 * Builds protobuf-lite messages by changing a working instance, made by the default instance's
 * dynamicMethod(4), and handing it out once frozen. build and buildPartial make the instance
 * immutable through SchemaRegistry and set isBuilt. The next mergeFrom then copies it into a fresh
 * instance before writing, so a message already returned is not changed by later merges. Merging
 * and parsing use the schema for the instance's runtime class.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Collections;

public class GeneratedBuilder<MessageType extends LiteMessageBase, BuilderType extends GeneratedBuilder<MessageType, BuilderType>> extends AbstractLiteBuilder<MessageType, BuilderType> {

    public final MessageType defaultInstance;
    public MessageType instance;
    /**
     * True once the working instance has been frozen and returned; it must be copied before any
     * further change.
     */
    public boolean isBuilt;

    public GeneratedBuilder(MessageType messageType) {
        this.defaultInstance = messageType;
        this.instance = (MessageType) defaultInstance.dynamicMethod(4, null, null);
        this.isBuilt = false;
    }

    /**
     * Builds the message. All required fields have to be set before it can be built.
     *
     * @return The built message.
     * @throws UninitializedMessageException if required fields are missing.
     */
    public final MessageType build() {
        MessageType result = buildPartial();
        // dynamicMethod(1) reports a cached initialized state: 1 means initialized, 0 means not,
        // and any other value means unknown, so the schema is asked.
        byte byteValue = (Byte) result.dynamicMethod(1, null, null);
        boolean initialized = true;
        if (byteValue == 1) {
            initialized = true;
        } else if (byteValue == 0) {
            initialized = false;
        } else {
            initialized = SchemaRegistry.INSTANCE.schemaFor(result.getClass()).isInitialized(result);
            // Reports the schema check's outcome back to the message, passing the message itself
            // when initialized and null otherwise.
            result.dynamicMethod(2, true != initialized ? null : result, null);
        }
        if (initialized) {
            return result;
        }
        // The exception carries an empty list of missing field names.
        throw new UninitializedMessageException(Collections.<String>emptyList());
    }

    /**
     * Builds the message without checking for required fields.
     *
     * @return The built message.
     */
    public MessageType buildPartial() {
        if (!isBuilt) {
            MessageType current = instance;
            // Freezing happens only once; later calls return the same frozen object.
            SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
            isBuilt = true;
        }
        return (MessageType) instance;
    }

    public void copyOnWrite() {
        // Copies the frozen instance's fields into a new empty one, so the builder can keep
        // changing without touching messages already handed out.
        LiteMessageBase newMessage = (LiteMessageBase) this.instance.dynamicMethod(4, null, null);
        MessageType message = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(newMessage.getClass()).mergeFrom(newMessage, message);
        this.instance = (MessageType) newMessage;
    }

    @Override
    public final BuilderType clone() {
        BuilderType buildertype = (BuilderType) defaultInstance.dynamicMethod(5, null, null);
        // buildPartial freezes this builder's instance, so this builder also copies on its next
        // write after a clone.
        buildertype.mergeFrom(buildPartial());
        return buildertype;
    }

    public final BuilderType mergeFrom(MessageType messagetype) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MessageType current = instance;
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).mergeFrom(current, messagetype);
        return (BuilderType) this;
    }

    public final BuilderType mergeFrom(byte[] bytes, int offset, int length, ExtensionRegistryLite registry) {
        try {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            try {
                // Parses directly into the working instance; fields read from the bytes are merged
                // over those already set.
                SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).parseInto(instance, bytes, offset, length, new MessageReaderState(registry));
                return (BuilderType) this;
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IndexOutOfBoundsException e) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            } catch (IOException e) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e);
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, so InvalidProtocolBufferException reaches
            // callers even though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final LiteMessageBase getDefaultMessage() {
        return defaultInstance;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
