package unnamed;

public final class DeviceInfoMessage extends ProtoMessage<DeviceInfoMessage, DeviceInfoBuilder> implements ProtoMessageOrBuilder {
   private static final DeviceInfoMessage DEFAULT_INSTANCE;
   private int flags_;
   private ProtoBytes payload_;

   static {
      DeviceInfoMessage instance = new DeviceInfoMessage();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(DeviceInfoMessage.class, instance);
   }

   public DeviceInfoMessage() {
      this.payload_ = ProtoBytes.EMPTY;
   }

   public static DeviceInfoBuilder newBuilder() {
      return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static DeviceInfoMessage parseFrom(ProtoBytes data, ProtoExtensions extensions) {
      return ProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensions);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = {"", ""};
         return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new DeviceInfoMessage();
      case 4:
         return new DeviceInfoBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public static DeviceInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void clearFlags(DeviceInfoMessage message) {
      message.flags_ = 0;
   }

   public static void setPayload(DeviceInfoMessage message, ProtoBytes payload) {
      message.payload_ = payload;
   }

   public final int getFlags() {
      return this.flags_;
   }

   public final ProtoBytes getPayload() {
      return this.payload_;
   }
}
