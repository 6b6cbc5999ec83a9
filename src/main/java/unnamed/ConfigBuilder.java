/*
 * Builds ConfigMessage values starting from its default instance; the marker argument is ignored.
 */
package unnamed;

public final class ConfigBuilder extends GeneratedBuilder<ConfigMessage, ConfigBuilder> implements ProtoMessageOrBuilder {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(BuilderAccessTag marker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
