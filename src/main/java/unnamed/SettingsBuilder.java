package unnamed;

public final class SettingsBuilder extends ProtoBuilder<SettingsMessage, SettingsBuilder> implements ProtoMessageOrBuilder {
    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
}
