package unnamed;

public final class EmptyProtoBuilder extends MessageBuilderBase<ProtoMessage3, EmptyProtoBuilder> implements ProtoMessageOrBuilder {

  public EmptyProtoBuilder() {
    super(ProtoMessage3.getDefaultInstance());
  }

  public EmptyProtoBuilder(AccessTag tag) {
    super(ProtoMessage3.getDefaultInstance());
  }
}
