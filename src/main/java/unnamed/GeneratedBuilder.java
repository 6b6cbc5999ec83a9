package unnamed;

import com.google.android.gms.internal.measurement.zzkh;
import com.google.android.gms.internal.measurement.zzma;

import java.io.IOException;

public class GeneratedBuilder<MessageType extends LiteMessage<MessageType, BuilderType>, BuilderType extends GeneratedBuilder<MessageType, BuilderType>> extends AbstractLiteBuilder<MessageType, BuilderType> {

    public final MessageType defaultInstance;
    public MessageType message;
    public boolean built;

    public GeneratedBuilder(MessageType messageType) {
        this.defaultInstance = messageType;
        this.message = (MessageType) defaultInstance.dynamicMethod(4, null, null);
        this.built = false;
    }

    /**
     * Builds the message. All required fields have to be set before it can be built.
     *
     * @return The built message.
     * @throws zzma if required fields are missing.
     */
    public final MessageType build() {
        MessageType result = buildPartial();
        byte byteValue = (Byte) result.dynamicMethod(1, null, null);
        boolean initialized = true;
        if (byteValue == 1) {
            initialized = true;
        } else if (byteValue == 0) {
            initialized = false;
        } else {
            initialized = SchemaRegistry.INSTANCE.schemaFor(result.getClass()).isInitialized(result);
            result.dynamicMethod(2, true != initialized ? null : result, null);
        }
        if (initialized) {
            return result;
        }
        throw new zzma();
    }

    /**
     * Builds the message without checking for required fields.
     *
     * @return The built message.
     */
    public MessageType buildPartial() {
        if (!built) {
            MessageType current = message;
            SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
            built = true;
        }
        return (MessageType) message;
    }

    public void copyOnWrite() {
        LiteMessage newMessage = (LiteMessage) this.message.dynamicMethod(4, null, null);
        MessageType message = this.message;
        SchemaRegistry.INSTANCE.schemaFor(newMessage.getClass()).mergeFrom(newMessage, message);
        this.message = (MessageType) newMessage;
    }

    @Override
    public final BuilderType clone() {
        BuilderType buildertype = (BuilderType) defaultInstance.dynamicMethod(5, null, null);
        buildertype.mergeFrom(buildPartial());
        return buildertype;
    }

    public final BuilderType mergeFrom(MessageType messagetype) {
        if (built) {
            copyOnWrite();
            built = false;
        }
        MessageType current = message;
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).mergeFrom(current, messagetype);
        return (BuilderType) this;
    }

    public final BuilderType mergeFrom(byte[] bytes, int offset, int length, ExtensionRegistryRef registry) {
        try {
            if (built) {
                copyOnWrite();
                built = false;
            }
            try {
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).parseInto(message, bytes, 0, length, new MessageReaderState(registry));
                return (BuilderType) this;
            } catch (zzkh e) {
                throw e;
            } catch (IndexOutOfBoundsException e) {
                throw zzkh.d();
            } catch (IOException e) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e);
            }
        } catch (Throwable thrown) {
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
