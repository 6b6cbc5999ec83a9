/*
 * Serializes, parses, merges, compares and freezes generated messages by reflection. schemaFor
 * caches one MessageFieldsSchema per class; that schema collects the class's instance fields for
 * equality, hashing, merging and freezing, and only on the first parse or write reads the default
 * instance's message info to map field numbers to fields. Nested messages go back through
 * INSTANCE, so each nested class gets its own cached schema. A parsed message is frozen with
 * makeImmutable afterwards, which is why merging and parsing replace lists and sub-messages with
 * copies instead of changing them in place.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Gives each generated message class its schema, made once and shared. The schema works on the
 * fields the message class declares. Wire form: the message info (dynamicMethod(3)) lists the
 * field names in field-number order (1, 2, ...); a class whose info names no fields (an empty
 * info string) has no known layout, and reading or writing its wire form fails.
 */
public final class SchemaRegistry {
    /**
     * The single shared registry; nested merges, reads and writes look up sub-message schemas
     * here.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * Holds one schema per message class; schemaFor fills it lazily and nothing ever removes an
     * entry.
     */
    private final ConcurrentMap<Class<?>, MessageFieldsSchema> schemas = new ConcurrentHashMap<>();

    private SchemaRegistry() {
    }

    /**
     * Check, build, then putIfAbsent: if two threads build a schema for the same class at once,
     * the first one stored wins and the other is dropped, so every caller gets the same instance.
     */
    public final MessageFieldsSchema schemaFor(Class<?> messageType) {
        MessageFieldsSchema schema = schemas.get(messageType);
        if (schema == null) {
            schema = new MessageFieldsSchema(messageType);
            MessageFieldsSchema previous = schemas.putIfAbsent(messageType, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    /** The schema of one message class, over the instance fields that class declares. */
    public static final class MessageFieldsSchema {
        public final Class<?> messageType;
        /**
         * Non-static declared fields in getDeclaredFields order, which the JVM leaves unspecified;
         * equality, hashing and merging walk this list, while wire order comes from layout.
         */
        private final List<Field> fields = new ArrayList<>();
        /**
         * Fields indexed by field number minus one, or null when no layout is known.
         */
        private Field[] layout;
        /**
         * Set after the first layout read, so a null layout is cached too and never recomputed.
         */
        private boolean layoutRead;

        /**
         * Inherited fields are not included; setAccessible lets get and set reach private fields.
         */
        MessageFieldsSchema(Class<?> messageType) {
            this.messageType = messageType;
            for (Field field : messageType.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    this.fields.add(field);
                }
            }
        }

        /** Field by field equality of two messages of this class. */
        public final boolean equalsMessage(Object message, Object other) {
            // Compares each field with Objects.equals, so sub-messages use their own equals and
            // two null fields match.
            for (Field field : this.fields) {
                if (!Objects.equals(get(field, message), get(field, other))) {
                    return false;
                }
            }
            return true;
        }

        public final int hash(Object message) {
            // Starts from the class's hash and folds in each field with multiplier 53, a null
            // field adding 0. Example: start h and one field hashing to 7 give 53h + 7.
            int h = this.messageType.hashCode();
            for (Field field : this.fields) {
                h = 53 * h + Objects.hashCode(get(field, message));
            }
            return h;
        }

        /** Messages of these classes have no required fields. */
        public final boolean isInitialized(Object message) {
            return true;
        }

        /** Freezes the message's lists. */
        public final void makeImmutable(Object message) {
            // ProtoList values are frozen in place, any other list is replaced by an unmodifiable
            // view, so later changes must go through mutableCopy; other field types are left as
            // they are.
            for (Field field : this.fields) {
                Object value = get(field, message);
                if (value instanceof ProtoList) {
                    ((ProtoList<?>) value).makeImmutable();
                } else if (value instanceof List) {
                    set(field, message, Collections.unmodifiableList((List<?>) value));
                }
            }
        }

        /**
         * Merges other into message: set fields of other replace those of message, lists are
         * appended, and sub-messages are merged.
         */
        public final void mergeFrom(Object message, Object other) {
            // Unknown fields are combined first, and only when other has some; the store that
            // PersonSchema's merge returns replaces message's own.
            if (message instanceof ProtoMessage && other instanceof ProtoMessage) {
                UnknownFieldStore otherUnknown = ((ProtoMessage<?, ?>) other).unknownFields;
                if (otherUnknown.count > 0) {
                    ProtoMessage<?, ?> target = (ProtoMessage<?, ?>) message;
                    target.unknownFields = (UnknownFieldStore) new PersonSchema().merge(target.unknownFields, otherUnknown);
                }
            }
            for (Field field : this.fields) {
                Object value = get(field, other);
                // Default values in other are skipped, so a merge never clears a field. Example:
                // other.count 0 leaves message.count at 5; an enum at ordinal 0 counts as default
                // too.
                if (isDefault(value) || (value instanceof Enum && ((Enum<?>) value).ordinal() == 0)) {
                    continue;
                }
                Object current = get(field, message);
                // A nonempty current list is copied with room for both, and other's elements are
                // appended, leaving both originals untouched; an empty or null current falls
                // through to the last branch, which stores other's list object itself.
                if (value instanceof List && current instanceof List && !((List<?>) current).isEmpty()) {
                    List<Object> merged = mutableCopy((List<?>) current, ((List<?>) current).size() + ((List<?>) value).size());
                    merged.addAll((List<?>) value);
                    set(field, message, merged);
                } else if (value instanceof LiteMessageBase && current instanceof LiteMessageBase && current != value) {
                    LiteMessageBase copy = (LiteMessageBase) ((LiteMessageBase) current).dynamicMethod(4, null, null);
                    MessageFieldsSchema schema = INSTANCE.schemaFor(copy.getClass());
                    schema.mergeFrom(copy, current);
                    schema.mergeFrom(copy, value);
                    schema.makeImmutable(copy);
                    set(field, message, copy);
                } else {
                    set(field, message, value);
                }
            }
        }

        public final void parseInto(Object message, byte[] bytes, int offset, int length, MessageReaderState state)
                throws InvalidProtocolBufferException {
            // Empty input returns before the layout check, so even a class with no layout parses
            // zero bytes without error.
            if (length == 0) {
                return;
            }
            Field[] layout = layout();
            if (layout == null) {
                throw new InvalidProtocolBufferException("No field layout is known for " + this.messageType.getName());
            }
            CodedInputStream input = CodedInputStream.newInstance(bytes, offset, length);
            try {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    // The tag's upper bits are the field number and its low three bits the wire
                    // type. Example: tag 26 is field 3, wire type 2, mapped to layout[2]; number 0
                    // or one past the layout goes to the unknown fields.
                    int number = tag >>> 3;
                    Field field = number >= 1 && number <= layout.length ? layout[number - 1] : null;
                    if (field == null) {
                        readUnknown(message, tag, input);
                        continue;
                    }
                    Class<?> type = field.getType();
                    // Repeated field: each occurrence appends one element of the list's declared
                    // element type to a copy one slot larger, since the stored list may be frozen.
                    if (List.class.isAssignableFrom(type)) {
                        Class<?> element = elementType(field);
                        List<?> current = (List<?>) get(field, message);
                        List<Object> list = mutableCopy(current, current.size() + 1);
                        list.add(readValue(element, input));
                        set(field, message, list);
                    } else if (LiteMessageBase.class.isAssignableFrom(type) && get(field, message) != null) {
                        Object merged = ((LiteMessageBase) get(field, message)).dynamicMethod(4, null, null);
                        MessageFieldsSchema schema = INSTANCE.schemaFor(type);
                        schema.mergeFrom(merged, get(field, message));
                        schema.mergeFrom(merged, readValue(type, input));
                        schema.makeImmutable(merged);
                        set(field, message, merged);
                    } else {
                        set(field, message, readValue(type, input));
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
        }

        /** Writes the set fields in field-number order. */
        public final void writeTo(Object message, OutputWriter writer) {
            // Unlike parseInto, a missing layout fails here even for a message with nothing set,
            // and with an unchecked exception.
            Field[] layout = layout();
            if (layout == null) {
                throw new IllegalStateException("No field layout is known for " + this.messageType.getName());
            }
            // Index i is written as field number i + 1; default values and enums at ordinal 0 are
            // left out, so they read back as defaults.
            for (int i = 0; i < layout.length; i++) {
                Object value = get(layout[i], message);
                if (isDefault(value) || (value instanceof Enum && ((Enum<?>) value).ordinal() == 0)) {
                    continue;
                }
                if (value instanceof List) {
                    // Each list element gets its own tag with the same field number; an empty list
                    // was already skipped as default.
                    for (Object element : (List<?>) value) {
                        writeValue(i + 1, element, writer);
                    }
                } else {
                    writeValue(i + 1, value, writer);
                }
            }
            // Unknown fields kept from parsing are written after all known fields.
            if (message instanceof ProtoMessage) {
                ((ProtoMessage<?, ?>) message).unknownFields.writeTo(writer);
            }
        }

        /** The serialized form of the message. */
        public final byte[] toByteArray(Object message) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are buffered in output; flushBuffer moves them into out, and without it the
            // tail could be missing. An IOException there becomes unchecked.
            StreamCodedOutput output = new StreamCodedOutput(out, 4096);
            writeTo(message, output);
            try {
                output.flushBuffer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }

        private Field[] layout() {
            if (!this.layoutRead) {
                // Relies on a default instance registered for the class, as RequestMessage
                // registers in its static block; dynamicMethod 3 returns its message info.
                Object info = ProtoMessage.getDefaultInstance(this.messageType).dynamicMethod(3, null, null);
                Field[] result = null;
                if (info instanceof RawMessageInfo2) {
                    List<Field> named = new ArrayList<>();
                    // Only String objects count, each naming the next field number; a name that
                    // matches no declared instance field drops the whole layout. Example: objects
                    // {"a_", "b_"} make a_ field 1 and b_ field 2.
                    for (Object object : ((RawMessageInfo2) info).objects) {
                        if (object instanceof String) {
                            Field field = declared((String) object);
                            if (field == null) {
                                named = null;
                                break;
                            }
                            named.add(field);
                        }
                    }
                    // No names at all also leaves the layout null, as with RequestMessage's empty
                    // objects array.
                    if (named != null && !named.isEmpty()) {
                        result = named.toArray(new Field[0]);
                    }
                }
                this.layout = result;
                this.layoutRead = true;
            }
            return this.layout;
        }

        /**
         * Linear search by name among the instance fields; null when none matches.
         */
        private Field declared(String name) {
            for (Field field : this.fields) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            return null;
        }

        private static void writeValue(int number, Object value, OutputWriter writer) {
            // Integers, longs, booleans and enums all go out as varints through writeInt64,
            // booleans as 1 or 0 and enums as their ordinal, which readValue maps back by index.
            // Example: true under field 2 is writeInt64(2, 1).
            if (value instanceof Integer || value instanceof Long) {
                writer.writeInt64(number, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                writer.writeInt64(number, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Enum) {
                writer.writeInt64(number, ((Enum<?>) value).ordinal());
            } else if (value instanceof String) {
                writer.writeBytes(number, ByteString.copyFromUtf8((String) value));
            } else if (value instanceof ByteString) {
                writer.writeBytes(number, (ByteString) value);
            } else if (value instanceof LiteMessageBase) {
                // A sub-message is serialized by its own schema and written as a length-delimited
                // byte field.
                writer.writeBytes(number, ByteString.copyFrom(INSTANCE.schemaFor(value.getClass()).toByteArray(value)));
            } else {
                // Any other type, such as float or double, fails.
                throw new IllegalStateException("Cannot write a field of type " + value.getClass().getName());
            }
        }

        private static Object readValue(Class<?> type, CodedInputStream input) throws IOException {
            if (type == int.class || type == Integer.class) {
                // Ints are read as int32, which gives back any int value written through
                // writeInt64.
                return input.readInt32();
            } else if (type == long.class || type == Long.class) {
                return input.readInt64();
            } else if (type == boolean.class || type == Boolean.class) {
                return input.readBool();
            } else if (type.isEnum()) {
                Object[] constants = type.getEnumConstants();
                int number = input.readEnum();
                // An ordinal outside the constants falls back to the first constant. Example: 7
                // with three constants gives constants[0].
                return number >= 0 && number < constants.length ? constants[number] : constants[0];
            } else if (type == String.class) {
                // Strings must be valid UTF-8 or reading fails.
                return input.readStringRequireUtf8();
            } else if (type == ByteString.class) {
                return input.readBytes();
            } else if (LiteMessageBase.class.isAssignableFrom(type)) {
                // A sub-message's bytes are parsed into a new empty instance through that type's
                // schema and frozen before being returned.
                byte[] bytes = input.readByteArray();
                Object nested = ProtoMessage.getDefaultInstance(type).dynamicMethod(4, null, null);
                MessageFieldsSchema schema = INSTANCE.schemaFor(type);
                schema.parseInto(nested, bytes, 0, bytes.length, null);
                schema.makeImmutable(nested);
                return nested;
            }
            // parseInto's catch rethrows this exception as it is.
            throw new InvalidProtocolBufferException("Cannot read a field of type " + type.getName());
        }

        private static void readUnknown(Object message, int tag, CodedInputStream input) throws IOException {
            // Messages without an unknown-field store just skip the field.
            if (!(message instanceof ProtoMessage)) {
                input.skipField(tag);
                return;
            }
            ProtoMessage<?, ?> protoMessage = (ProtoMessage<?, ?>) message;
            // The shared EMPTY store is swapped for a new one before adding, so other messages
            // that hold EMPTY are not affected.
            if (protoMessage.unknownFields == UnknownFieldStore.EMPTY) {
                protoMessage.unknownFields = UnknownFieldStore.newInstance();
            }
            // The low three bits pick the wire type: 0 varint, 1 fixed64, 2 length-delimited, 5
            // fixed32; the group types 3 and 4 are skipped and not kept.
            switch (tag & 7) {
                case 0:
                    protoMessage.unknownFields.addField(tag, input.readInt64());
                    break;
                case 1:
                    protoMessage.unknownFields.addField(tag, input.readFixed64());
                    break;
                case 2:
                    protoMessage.unknownFields.addField(tag, input.readBytes());
                    break;
                case 5:
                    protoMessage.unknownFields.addField(tag, input.readFixed32());
                    break;
                default:
                    input.skipField(tag);
                    break;
            }
        }

        private static Class<?> elementType(Field field) {
            // List<X> gives X; a raw List or a non-class argument such as a wildcard gives
            // ByteString, so such elements are read as raw bytes.
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
            return ByteString.class;
        }

        private static boolean isDefault(Object value) {
            if (value == null) {
                return true;
            }
            // Numbers are compared as doubles, so 0, 0L and -0.0 count as default while NaN does
            // not.
            if (value instanceof Number) {
                return ((Number) value).doubleValue() == 0;
            }
            if (value instanceof Boolean) {
                return !((Boolean) value);
            }
            if (value instanceof String) {
                return ((String) value).isEmpty();
            }
            if (value instanceof ByteString) {
                return ((ByteString) value).isEmpty();
            }
            if (value instanceof List) {
                return ((List<?>) value).isEmpty();
            }
            // Sub-messages and enums are never default here; callers check enum ordinal 0
            // themselves.
            return false;
        }

        @SuppressWarnings("unchecked")
        private static List<Object> mutableCopy(List<?> list, int capacity) {
            // A ProtoList makes its own copy, and any other list is copied into a new ArrayList,
            // so the original, frozen or not, stays unchanged.
            if (list instanceof ProtoList) {
                return ((ProtoList<Object>) list).mutableCopyWithCapacity(capacity);
            }
            List<Object> copy = new ArrayList<>(capacity);
            copy.addAll(list);
            return copy;
        }

        private static Object get(Field field, Object target) {
            try {
                // The checked IllegalAccessException is rethrown as IllegalStateException, so
                // reflection errors reach callers unchecked.
                return field.get(target);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void set(Field field, Object target, Object value) {
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
