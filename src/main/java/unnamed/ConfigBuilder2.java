/*
 * Builder for ConfigMessage that starts from its default instance; both constructors do the same
 * and ignore the tag argument.
 */
package unnamed;

public final class ConfigBuilder2 extends GeneratedBuilder<
    ConfigMessage, ConfigBuilder2>
    implements ProtoMessageOrBuilder {

  public ConfigBuilder2() {
    super(ConfigMessage.getDefaultInstance());
  }

  public ConfigBuilder2(BuilderAccessTag token) {
    super(ConfigMessage.getDefaultInstance());
  }
}
