/*
 * Both constructors start from DeviceInfoMessage's default instance; the second ignores its tag
 * argument.
 */
package unnamed;

/** Builder of {@link DeviceInfoMessage}. */
public final class DeviceInfoMessageBuilder extends GeneratedBuilder<DeviceInfoMessage, DeviceInfoMessageBuilder> implements ProtoMessageOrBuilder {
   public DeviceInfoMessageBuilder() {
      super(DeviceInfoMessage.getDefaultInstance());
   }

   public DeviceInfoMessageBuilder(BuilderAccessTag tag) {
      super(DeviceInfoMessage.getDefaultInstance());
   }
}
