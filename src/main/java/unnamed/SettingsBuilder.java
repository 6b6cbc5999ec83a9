/*
 * Builds SettingsMessage values starting from its default instance.
 */
package unnamed;

public final class SettingsBuilder extends GeneratedBuilder<SettingsMessage, SettingsBuilder> implements ProtoMessageOrBuilder {
    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
}
