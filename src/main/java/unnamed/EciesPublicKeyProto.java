/*
 * Protobuf-lite message holding an ECIES public key value and its parameters. The static block
 * creates and registers a single default instance. newBuilder, parseFrom and getDefaultInstance
 * all start from that instance, and dynamicMethod hands out instances, builders and message info
 * from it. The static setters write fields directly on a given message.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;

public final class EciesPublicKeyProto extends ProtoMessage<EciesPublicKeyProto, EciesPublicKeyProtoBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
  private int bitField;
  private static final EciesPublicKeyProto DEFAULT_INSTANCE;

  private ByteString x = ByteString.EMPTY;

  private KeyParamsProto params;

  /**
   * DEFAULT_INSTANCE is set during class initialisation, which completes before any static method
   * such as this one can run.
   */
  public static EciesPublicKeyProtoBuilder newBuilder() {
    return (EciesPublicKeyProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

    static {
        EciesPublicKeyProto defaultInstance = new EciesPublicKeyProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(EciesPublicKeyProto.class, defaultInstance);
    }

  public static EciesPublicKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
  }

  public static EciesPublicKeyProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setParams(EciesPublicKeyProto eciesPublicKeyProto, KeyParamsProto keyParams) {
        // getClass() throws NullPointerException for a null params, so a null is never stored
        // here.
        keyParams.getClass();
        eciesPublicKeyProto.params = keyParams;
  }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // Method numbers 1 to 6 map to cases 0 to 5; any other number yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EciesPublicKeyProto();
            case 4:
                return new EciesPublicKeyProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setKeyValue(EciesPublicKeyProto eciesPublicKeyProto, ByteString keyValue) {
        eciesPublicKeyProto.x = keyValue;
    }

    public static void clearBitField(EciesPublicKeyProto eciesPublicKeyProto) {
        eciesPublicKeyProto.bitField = 0;
    }

    public final int getBitField() {
        return bitField;
    }

    public final KeyParamsProto getParams() {
        KeyParamsProto params = this.params;
        // An unset params field reads as the KeyParamsProto default instance rather than null.
        return params == null ? KeyParamsProto.getDefaultInstance() : params;
    }

    public final ByteString getKeyValue() {
        return this.x;
    }
}
