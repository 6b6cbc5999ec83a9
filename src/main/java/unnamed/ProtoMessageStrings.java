/*
 * Protobuf-style message with a type value, a flag, a text field and a repeated string list, each
 * scalar field having a presence bit in bitField0. A default instance is created and registered
 * when the class loads, and dynamicMethod serves it, new instances, builders and message info by
 * request number.
 */
package unnamed;

import java.util.List;

public final class ProtoMessageStrings extends ProtoMessage<ProtoMessageStrings, StringsMessageBuilder> implements ProtoMessageOrBuilder {

  private static final ProtoMessageStrings DEFAULT_INSTANCE;

  /**
   * Presence bits: 1 for typeValue, 2 for text, 4 for flag; the has methods read these bits, while
   * the getters return the stored values whether or not the bit is set.
   */
  private int bitField0;

  private int typeValue;

  private boolean flag;

  private String text = "";

  private ProtoList<String> items;

  public ProtoMessageStrings() {
    this.items = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY;
  }

  public static ProtoMessageStrings emptyMessage() {
    return DEFAULT_INSTANCE;
  }

  public final int getItemsCount() {
    return items.size();
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Request 2 and any unlisted request return null.
    int step = method - 1;
    switch(step) {
      case 0:
        return (byte) 1;
      case 1:
      default:
        break;
      case 2:
        Object[] info = new Object[]{"", "", TypeVerifier.INSTANCE, "", "", ""};
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", info);
      case 3:
        return new ProtoMessageStrings();
      case 4:
        return new StringsMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
    }

    return null;
  }

  public static ProtoMessageStrings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasTypeValue() {
    return (this.bitField0 & 1) != 0;
  }

  public final int getTypeValue() {
    int result;
    // A result of 0 from forNumber is reported as 1, so callers never see 0; a result of 3, for
    // example, is returned as 3.
    int number = TypeValues.forNumber(this.typeValue);
    if(number == 0) {
      result = 1;
    } else {
      result = number;
    }

    return result;
  }

  public final String getText() {
    return this.text;
  }

  public final List<String> getItemsList() {
    return this.items;
  }

  public final boolean getFlag() {
    return this.flag;
  }

  public final boolean hasFlag() {
    return (this.bitField0 & 4) != 0;
  }

  public final boolean hasText() {
    return (this.bitField0 & 2) != 0;
  }

  static {
    ProtoMessageStrings instance;
    DEFAULT_INSTANCE = instance = new ProtoMessageStrings();
    ProtoMessage.registerDefaultInstance(ProtoMessageStrings.class, instance);
  }
}
