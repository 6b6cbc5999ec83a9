/*
 * Builds a SettingsProto and sets its payload bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** Builder of {@link SettingsProto}. */
public final class SettingsProtoBuilder extends GeneratedBuilder<SettingsProto, SettingsProtoBuilder> implements ProtoMessageOrBuilder {
    public SettingsProtoBuilder(BuilderAccessTag tag) {
        super(SettingsProto.getDefaultInstance());
    }

    public final SettingsProtoBuilder setPayload(ByteString value) {
        // Once built, the current instance is copied before the write, so the message already
        // handed out keeps its payload. The flag is then cleared so later setters do not copy
        // again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SettingsProto.setPayload(this.instance, value);
        return this;
    }
}
