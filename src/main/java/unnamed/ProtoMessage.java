/*
 * Runtime base that the generated messages extend: static helpers find default instances and parse
 * or copy messages, while instance methods hand field work to the schema SchemaRegistry holds for
 * the concrete class. Default instances come from a shared map that the subclasses' static
 * initializers fill. A parse starts from a fresh instance got through dynamicMethod, fills it,
 * freezes it and only then checks that it is initialized.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Base of the generated lite messages. The generated code answers this runtime through
 * dynamicMethod (1 memoized "is initialized" byte, 2 store it, 3 message info, 4 new mutable
 * instance, 5 new builder, 6 default instance); each class registers its default instance.
 * Merging, freezing, equality and parsing go through the class's schema ({@link SchemaRegistry}).
 */
public abstract class ProtoMessage<MessageType extends ProtoMessage<MessageType, BuilderType>, BuilderType extends GeneratedBuilder>
        implements LiteMessageBase, ProtoMessageOrBuilder {
    /**
     * A concurrent map lets a static initializer register on one thread while another thread looks
     * up, with no extra locking; registering a class again replaces its earlier instance.
     */
    private static final Map<Class<?>, ProtoMessage<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

    /** Fields read from the wire that the schema does not know. */
    public UnknownFieldStore unknownFields = UnknownFieldStore.EMPTY;

    @Override
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T extends ProtoMessage<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        defaultInstanceMap.put(clazz, defaultInstance);
    }

    /** The registered default instance of the class, initializing the class if needed. */
    public static ProtoMessage<?, ?> getDefaultInstance(Class<?> clazz) {
        // A miss can mean the class is not initialized yet; forcing initialization runs its static
        // block, which registers the instance, and then the map is read again.
        ProtoMessage<?, ?> result = defaultInstanceMap.get(clazz);
        if (result == null) {
            try {
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            result = defaultInstanceMap.get(clazz);
        }
        // Still missing after initialization means the class never registers a default instance.
        if (result == null) {
            throw new IllegalStateException("No default instance registered for " + clazz.getName());
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final BuilderType createBuilder() {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    public final boolean isInitialized() {
        // The memoized byte reads 1 for initialized and 0 for not; any other value sends the
        // question to the schema, and method 2 stores the answer (this for true, null for false).
        // The messages shown here always answer 1.
        byte memoized = (Byte) dynamicMethod(1, null, null);
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        boolean initialized = SchemaRegistry.INSTANCE.schemaFor(getClass()).isInitialized(this);
        dynamicMethod(2, initialized ? this : null, null);
        return initialized;
    }

    /** Freezes this message's lists and unknown fields. */
    public final void makeImmutable() {
        SchemaRegistry.INSTANCE.schemaFor(getClass()).makeImmutable(this);
        this.unknownFields.mutable = false;
    }

    /** Writes the message's fields in wire format. */
    public final void writeTo(OutputWriter output) {
        SchemaRegistry.INSTANCE.schemaFor(getClass()).writeTo(this, output);
    }

    public final byte[] toByteArray() {
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).toByteArray(this);
    }

    public final int getSerializedSize() {
        // Serializes the whole message on every call just to learn its length.
        return toByteArray().length;
    }

    /** A mutable copy of a frozen list field, with room to grow. */
    public static <E> ProtoList<E> copyList(ProtoList<E> list) {
        int size = list.size();
        // An empty list gets room for 10 and any other list room for twice its size; a 4-element
        // list is copied with capacity 8.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static <T extends ProtoMessage<T, ?>> T parseFrom(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseMessage(defaultInstance, data.toByteArray(), registry);
    }

    public static <T extends ProtoMessage<T, ?>> T parseMessage(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseMessage(defaultInstance, data.toByteArray(), registry);
    }

    /** Parses a whole message; a message that is not initialized is rejected. */
    @SuppressWarnings("unchecked")
    public static <T extends ProtoMessage<T, ?>> T parseMessage(T defaultInstance, byte[] data, ExtensionRegistryLite registry) {
        // Method 4 gives a new mutable instance, so parsing never writes to the shared default
        // instance.
        T message = (T) defaultInstance.dynamicMethod(4, null, null);
        try {
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).parseInto(message, data, 0, data.length, new MessageReaderState(registry));
            // Freezing comes before the required-field check; a failed check throws
            // InvalidProtocolBufferException, which the catch below rethrows.
            message.makeImmutable();
            if (!message.isInitialized()) {
                throw new InvalidProtocolBufferException("Message was missing required fields.");
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the checked exception unwrapped, so callers receive the original
            // InvalidProtocolBufferException though no checked exception is declared.
            throw ProtoMessage.<RuntimeException>sneakyThrow(e);
        }
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison: messages of different classes are never equal, even with equal
        // field values.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).equalsMessage(this, other)
                && this.unknownFields.equals(((ProtoMessage<?, ?>) other).unknownFields);
    }

    @Override
    public int hashCode() {
        // Mixes the schema's field hash with the unknown fields, the same two parts equals
        // compares, so equal messages hash alike.
        return 31 * SchemaRegistry.INSTANCE.schemaFor(getClass()).hash(this) + this.unknownFields.hashCode();
    }

    /**
     * The cast to T is erased at runtime, so the throwable passes through unchanged; the call site
     * picks RuntimeException for T to get past checked-exception rules.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
