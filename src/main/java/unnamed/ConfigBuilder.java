package unnamed;

public final class ConfigBuilder extends GeneratedBuilder<ConfigMessage, ConfigBuilder> implements RequestMessageOrBuilder {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(ConfigBuilderAccess marker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
