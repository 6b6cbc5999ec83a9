/*
 * Protobuf-style message holding a repeated list of ProtoItem entries. A shared default instance
 * is created and registered when the class loads, builders are made from it, and dynamicMethod
 * maps a request number to the default instance, a new message, a new builder or the message info.
 */
package unnamed;

import java.util.List;

public final class ProtoItemList extends ProtoMessage<ProtoItemList, DeviceInfoBuilder> implements ProtoMessageOrBuilder {

  private static final ProtoItemList DEFAULT_INSTANCE;

  static {
    ProtoItemList instance;
    DEFAULT_INSTANCE = instance = new ProtoItemList();
    ProtoMessage.registerDefaultInstance(ProtoItemList.class, instance);
  }

  private ProtoList<ProtoItem> items;

  public ProtoItemList() {
    this.items = (ProtoList<ProtoItem>) (ProtoList) ProtoArrayList.EMPTY;
  }

  public static void addItem(ProtoItemList list, ProtoItem item) {
    ProtoList<ProtoItem> items = list.items;
    // Copy-on-write: a list that is not modifiable, such as the shared empty one every new message
    // starts with, is replaced by a copy before adding, so other messages sharing it are
    // unaffected.
    if (!items.isModifiable()) {
      list.items = ProtoMessage.copyList(items);
    }

    list.items.add(item);
  }

  public static DeviceInfoBuilder newBuilder() {
    return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtoItemList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Requests are shifted down by one; request 2 and any unlisted number return null.
    int step = method - 1;
    switch(step) {
      case 0:
        return (byte) 1;
      case 1:
      default:
        break;
      case 2:
        Object[] info = new Object[]{"", ProtoItem.class};
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", info);
      case 3:
        return new ProtoItemList();
      case 4:
        return new DeviceInfoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
    }

    return null;
  }

  public final List<ProtoItem> getItemsList() {
    return this.items;
  }

  public final ProtoItem getFirstItem() {
    // Precondition: the list holds at least one item.
    return this.items.get(0);
  }
}
