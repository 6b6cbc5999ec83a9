/*
 * Declares operations over a value type T and a builder type B: making builders, adding varints by
 * field number, merging, sizing, freezing and writing to an OutputWriter.
 */
package unnamed;

public abstract class MessageSchema2<T, B> {
    public abstract B newBuilder();

    public abstract void addVarint(B builder, int number, long result);

    public abstract T merge(T value1, T value2);

    public abstract int getSerializedSize(T message);

    public abstract void makeImmutable(Object target);

    public abstract void mergeFrom(Object extension, T unknownFields);

    public abstract int getSerializedSizeOf(T materialized);

    public abstract T newInstance(Object updater);

    public abstract void writeTo(T unknownFields, OutputWriter synchronizer);
}
