package unnamed;

public  final class EmptyKeyBuilder extends
        MessageBuilder<EmptyKeyProto,EmptyKeyBuilder> implements
        ProtoMessageOrBuilder {
    public EmptyKeyBuilder() {
        super(EmptyKeyProto.getDefaultInstance());
    }
    public EmptyKeyBuilder( EmptyKeyArgs args) {
        super(EmptyKeyProto.getDefaultInstance());
    }



}
