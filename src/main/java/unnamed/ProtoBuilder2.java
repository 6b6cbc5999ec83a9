/*
 * Starts building from ProtoRecord.getDefaultInstance(); the BuilderAccessTag constructor ignores
 * its tag and does the same.
 */
package unnamed;

public final class ProtoBuilder2 extends GeneratedBuilder<ProtoRecord, ProtoBuilder2> implements ProtoMessageOrBuilder {

    public ProtoBuilder2() {
        super(ProtoRecord.getDefaultInstance());

    }

    public ProtoBuilder2(BuilderAccessTag tag) {
        this();
    }
}
