package unnamed;

public interface FieldAccessor extends ProtoMessageOrBuilder {

    public ProtoValue getKeyValue();

    public ByteData getPayload();

    public ProtoValue getSecondaryKey();

    public int getCount();

    public byte[] getBytes();

}
