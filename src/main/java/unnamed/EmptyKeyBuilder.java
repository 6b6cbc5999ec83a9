/*
 * Builder for KeyProto messages; both constructors start from the default KeyProto instance, and
 * the tagged one ignores its argument.
 */
package unnamed;

public  final class EmptyKeyBuilder extends
        GeneratedBuilder<KeyProto,EmptyKeyBuilder> implements
        ProtoMessageOrBuilder {
    public EmptyKeyBuilder() {
        super(KeyProto.getDefaultInstance());
    }
    public EmptyKeyBuilder( BuilderAccessTag args) {
        super(KeyProto.getDefaultInstance());
    }



}
