/*
 * Operates on an unknown-field set passed as a plain Object: subclasses store it on messages and
 * builders, add wire values by field number, compute sizes and write it out. mergeFrom is the only
 * concrete step and chains get, merge and set.
 */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * Handles the unknown fields of messages: the field set type is kept abstract (Object) so that a
 * subclass decides how it is stored on a message and in a builder.
 */
public abstract class FieldSetSchema {
    /**
     * Decides from the input whether the current field is skipped rather than kept.
     */
    public abstract boolean shouldDiscard(InputReader input);

    public abstract int getSerializedSize(Object fields);

    public abstract int getMessageSetSerializedSize(Object fields);

    public abstract Object newInstance();

    public abstract Object toImmutable(Object fields);

    public abstract Object merge(Object fields, Object other);

    public abstract void addFixed32(Object fields, int fieldNumber, int value);

    public abstract void addFixed64(Object fields, int fieldNumber, long value);

    public abstract void addGroup(Object fields, int fieldNumber, Object group);

    public abstract void addLengthDelimited(Object fields, int fieldNumber, ByteString value);

    public abstract void addVarint(Object fields, int fieldNumber, long value);

    public abstract void makeMessageImmutable(Object message);

    /**
     * Replaces the message's whole field set, which mergeFrom relies on to install the merged
     * result.
     */
    public abstract void setToMessage(Object message, Object fields);

    public abstract void setBuilderToMessage(Object message, Object fields);

    public abstract Object getOrCreateFromMessage(Object message);

    public abstract Object getFromMessage(Object message);

    public abstract void writeTo(Object fields, OutputWriter writer);

    /** Builds the message's fields from the other's: mutable copy of the merge of both. */
    public final void mergeFrom(Object message, Object other) {
        // Both sets are read with getFromMessage, not getOrCreateFromMessage, so merge must accept
        // whatever an absent set is; the result replaces the message's own set, and other is only
        // read.
        setToMessage(message, merge(getFromMessage(message), getFromMessage(other)));
    }
}
