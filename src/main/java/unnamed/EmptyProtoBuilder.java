/*
 * Builder for ProtoMessage3 starting from its default instance; both constructors do the same,
 * whatever tag is passed.
 */
package unnamed;

public final class EmptyProtoBuilder extends GeneratedBuilder<ProtoMessage3, EmptyProtoBuilder> implements ProtoMessageOrBuilder {

  public EmptyProtoBuilder() {
    super(ProtoMessage3.getDefaultInstance());
  }

  public EmptyProtoBuilder(BuilderAccessTag tag) {
    super(ProtoMessage3.getDefaultInstance());
  }
}
