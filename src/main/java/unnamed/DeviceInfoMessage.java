/*
 * Protobuf-lite message with an int flags field and a ByteString payload, built on the
 * generated-message base class. A default instance is created and registered when the class loads.
 * newBuilder, parseFrom and dynamicMethod all work from that instance. The static mutators take
 * the target message as an argument rather than acting on this.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class DeviceInfoMessage extends ProtoMessage<DeviceInfoMessage, DeviceInfoMessageBuilder> implements ProtoMessageOrBuilder {
   private static final DeviceInfoMessage DEFAULT_INSTANCE;
   private int flags_;
   private ByteString payload_;

   static {
      DeviceInfoMessage instance = new DeviceInfoMessage();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(DeviceInfoMessage.class, instance);
   }

   public DeviceInfoMessage() {
      // The payload starts as the empty ByteString rather than null, so getPayload on a fresh
      // message returns a non-null value.
      this.payload_ = ByteString.EMPTY;
   }

   /** Returns a new builder for this type. */
   public static DeviceInfoMessageBuilder newBuilder() {
      return (DeviceInfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   /** Parses from a {@link ByteString} of bytes. */
   public static DeviceInfoMessage parseFrom(ByteString data, ExtensionRegistryLite extensions) {
      return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, extensions);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The switch is on method minus one. Method 1 returns the byte 1, 3 returns schema info, 4 a
      // new instance, 5 a new builder and 6 the default instance; method 2 and anything else
      // return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = {"", ""};
         return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new DeviceInfoMessage();
      case 4:
         return new DeviceInfoMessageBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   /** Returns the default instance of this message. */
   public static DeviceInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void clearFlags(DeviceInfoMessage message) {
      // Resets flags on the given message to 0, which is also the value a new message starts with.
      message.flags_ = 0;
   }

   public static void setPayload(DeviceInfoMessage message, ByteString payload) {
      message.payload_ = payload;
   }

   public final int getFlags() {
      return this.flags_;
   }

   public final ByteString getPayload() {
      return this.payload_;
   }
}
