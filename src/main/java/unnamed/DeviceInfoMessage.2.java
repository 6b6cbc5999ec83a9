/*
 * Lite protobuf-style message with an int flags field and a ByteString payload, whose default
 * instance is registered when the class loads. newBuilder and parseFrom both go through
 * DEFAULT_INSTANCE. dynamicMethod answers numbered runtime requests for initialization status,
 * schema info, new instances, builders and the default instance. The static setters change the
 * message they are given in place.
 */
package unnamed;

public final class DeviceInfoMessage extends ProtoMessage<
    DeviceInfoMessage, DeviceInfoMessageBuilder> implements ProtoMessageOrBuilder {

  private static final DeviceInfoMessage DEFAULT_INSTANCE = new DeviceInfoMessage();
  private int flags;
  private ByteString payload_ = ByteString.EMPTY;

  static {
    ProtoMessage.registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE);
  }

  /** Returns a new builder for this type. */
  public static DeviceInfoMessageBuilder newBuilder() {
    return (DeviceInfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /** Parses from a {@link ByteString} of bytes. */
  public static DeviceInfoMessage parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) {
    return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Numbers are shifted down by one: method 1 hits case 0 and returns byte 1, method 3 hits case
    // 2, and method 6 hits case 5. There is no case 1, so method 2 falls to default and returns
    // null, as does any unknown number.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = {"", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new DeviceInfoMessage();
      }
      case 4: {
        return new DeviceInfoMessageBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  /** Returns the default instance of this message. */
  public static DeviceInfoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Writes 0 straight into the given message's field rather than going through a builder.
   */
  public static void clearFlags(DeviceInfoMessage message) {
    message.flags = 0;
  }

  public static void setPayload(DeviceInfoMessage message, ByteString value) {
    message.payload_ = value;
  }

  public final int getFlags() {
    return flags;
  }

  public final ByteString getPayload() {
    return payload_;
  }
}
