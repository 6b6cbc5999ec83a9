/*
 * Unknown-field schema that keeps a protobuf message's unrecognised fields in an UnknownFieldStore
 * attached to each ProtoMessage. The add methods append one entry per field, tagged with the field
 * number shifted left three bits, OR-ed with the wire type. The set and get methods move stores in
 * and out of messages. Sizing and writing delegate to the store, except for the MessageSet size,
 * which is computed here. shouldDiscard returns false, so no unknown field is dropped.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Arrays;

public final class PersonSchema extends FieldSetSchema {

  @Override
  public final boolean shouldDiscard(InputReader input) {
    return false;
  }

  @Override
  public final int getSerializedSize(Object messag) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) messag;
    return unknownFields.getSerializedSize();
  }

  @Override
  public final int getMessageSetSerializedSize(Object messag) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) messag;

    // The value -1 means not yet computed; the sum is memoized on the store, so this should be
    // called only once the store is complete.
    int size = unknownFields.memoizedSize;
    if (size == -1) {
      size = 0;
      for (int i = 0; i < unknownFields.count; i++) {
        int tag = unknownFields.tags[i];
        // Every value is expected to be a ByteString here; an entry of any other type fails this
        // cast.
        ByteString value = (ByteString) unknownFields.values[i];
        int valueSize = value.size();

        // Each entry is sized as a MessageSet item: two group tags, the type-id tag, the field
        // number (tag >>> 3), the message tag, the length prefix and the bytes. With one-byte
        // varints throughout, a 3-byte value adds 2 + 1 + 1 + 1 + 1 + 3 = 9.
        size
            += OutputEncoder.varintSize(8) * 2
            + OutputEncoder.varintSize(16)
            + OutputEncoder.varintSize(tag >>> 3)
            + OutputEncoder.varintSize(24)
            + OutputEncoder.varintSize(valueSize)
            + valueSize;
      }

      unknownFields.memoizedSize = size;
    }

    return size;
  }

  @Override
  public final Object newInstance() {
    return UnknownFieldStore.newInstance();
  }

  @Override
  public final Object toImmutable( Object message) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) message;
    // Marks the same store read-only rather than copying it.
    unknownFields.mutable = false;
    return unknownFields;
  }

  @Override
  public final Object merge(Object message, Object other) {
    UnknownFieldStore empty = UnknownFieldStore.EMPTY;
    UnknownFieldStore otherFields = (UnknownFieldStore) other;
    // Merging with EMPTY returns the original message object untouched.
    if (otherFields.equals(empty)) {
      return message;
    } else {
      UnknownFieldStore fields = (UnknownFieldStore) message;
      int count = fields.count + otherFields.count;
      // Both inputs are copied into new arrays, the message's entries first, so neither store
      // changes and the merged store starts mutable.
      int[] tags = Arrays.copyOf(fields.tags, count);
      System.arraycopy(otherFields.tags, 0, tags, fields.count, otherFields.count);
      Object[] values = Arrays.copyOf(fields.values, count);
      System.arraycopy(otherFields.values, 0, values, fields.count, otherFields.count);
      return new UnknownFieldStore(count, tags, values, true);
    }
  }

  @Override
  public final void addFixed32( Object message, int fieldNumber, int intValue) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) message;
    // Wire type 5 is fixed32; for example, field 4 gets tag 4 << 3 | 5 = 37.
    unknownFields.addField(fieldNumber << 3 | 5, Integer.valueOf(intValue));
  }

  @Override
  public final void addFixed64(Object message, int fieldNumber, long longValue) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) message;
    // Wire type 1 is fixed64.
    unknownFields.addField(fieldNumber << 3 | 1, Long.valueOf(longValue));
  }

  @Override
  public final void addGroup(Object m, int fieldNumber, Object unknownGroup) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) m;
    // Wire type 3 is a start-group tag; the whole group is stored as one value.
    unknownFields.addField(fieldNumber << 3 | 3, unknownGroup);
  }

  @Override
  public final void addLengthDelimited(Object message, int fieldNumber, ByteString bytes) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) message;
    // Wire type 2 is length-delimited bytes.
    unknownFields.addField(fieldNumber << 3 | 2, bytes);
  }

  @Override
  public final void addVarint(Object message, int fieldNumber, long longValue) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) message;
    // Wire type 0 is varint, so the tag is just the shifted field number.
    unknownFields.addField(fieldNumber << 3, Long.valueOf(longValue));
  }

  @Override
  public final void makeMessageImmutable( Object message) {
    // Works on the store held by the message, whereas toImmutable takes the store itself.
    UnknownFieldStore unknownFields = ((ProtoMessage) message).unknownFields;
    unknownFields.mutable = false;
  }

  @Override
  public final void setToMessage( Object message,  Object unknownFields) {
    ProtoMessage protoMessage = (ProtoMessage) message;
    protoMessage.unknownFields = (UnknownFieldStore) unknownFields;
  }

  @Override
  public final void setBuilderToMessage( Object message, Object unknownFields) {
    ProtoMessage protoMessage = (ProtoMessage) message;
    protoMessage.unknownFields = (UnknownFieldStore) unknownFields;
  }

  @Override
  public final Object getOrCreateFromMessage( Object message) {
    ProtoMessage protoMessage = (ProtoMessage) message;
    UnknownFieldStore unknownFieldSet = protoMessage.unknownFields;
    // EMPTY is compared by identity and replaced by a fresh store, so additions never land in the
    // shared empty instance.
    if (unknownFieldSet == UnknownFieldStore.EMPTY) {
      unknownFieldSet = UnknownFieldStore.newInstance();
      protoMessage.unknownFields = unknownFieldSet;
    }

    return unknownFieldSet;
  }

  @Override
  public final Object getFromMessage(Object message) {
    ProtoMessage protoMessage = (ProtoMessage) message;
    UnknownFieldStore unknownFieldSet = protoMessage.unknownFields;
    return unknownFieldSet;
  }

  @Override
  public final void writeTo(Object message, OutputWriter writer) {
    UnknownFieldStore unknownFields = (UnknownFieldStore) message;
    unknownFields.writeTo(writer);
  }
}
