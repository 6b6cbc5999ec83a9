/*
 * Protobuf-lite message with a mode field that defaults to 1 and a repeated ItemMessage list,
 * registered with one shared default instance.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoMessage<ProtoMessage4, ProtoMessageBuilder> implements ProtoMessageOrBuilder {
  private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
  private int bitField;
  private int mode = 1;
  private ProtoList<ItemMessage> items = (ProtoList<ItemMessage>) (ProtoList) ProtoArrayList.EMPTY;

  static {
    ProtoMessage.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int what, Object op1, Object op2) {
    // The switch is offset by one: what 1 gives the initialized flag, 3 the schema info, 4 a new
    // message, 5 a builder and 6 the default instance, while 2 and any other value return null.
    int ix = what - 1;

    switch (ix) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] arr = new Object[] {
            "", "", ValidOptionVerifier.INSTANCE, "", ItemMessage.class };
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", arr);
      }
      case 3: {
        return new ProtoMessage4();
      }
      case 4: {
        return new ProtoMessageBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }

    return null;
  }

  public static ProtoMessage4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
