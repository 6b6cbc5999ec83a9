package unnamed;

public final class ModelAdapter extends PrimitiveFactory {
    public ModelAdapter(Class host) {
        super(host);
    }

    @Override
    public final Object createPrimitive(Object hostObject) {
        KeyProto host = (KeyProto) hostObject;
        // hostObject must be a KeyProto. The primitive wraps the bytes of its key value.
        return new KeyedPrimitive(host.getKeyValue().toByteArray());
    }
}
