package unnamed;

public final class ConfigBuilder2 extends AbstractBuilder<
    ConfigMessage, ConfigBuilder2>
    implements ProtoMessageOrBuilder {

  public ConfigBuilder2() {
    super(ConfigMessage.getDefaultInstance());
  }

  public ConfigBuilder2(ConfigMessageToken token) {
    super(ConfigMessage.getDefaultInstance());
  }
}
