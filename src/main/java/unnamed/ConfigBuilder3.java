/*
 * Builder for ConfigMessage; both constructors start from the message's shared default instance.
 */
package unnamed;

public final class ConfigBuilder3 extends GeneratedBuilder<ConfigMessage, ConfigBuilder3> implements ProtoMessageOrBuilder {
  public ConfigBuilder3() {
    super(ConfigMessage.getDefaultInstance());
  }

  public ConfigBuilder3(BuilderAccessTag access) {
    super(ConfigMessage.getDefaultInstance());
  }
}
