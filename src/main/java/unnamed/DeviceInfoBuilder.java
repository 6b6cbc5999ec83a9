package unnamed;

public final class DeviceInfoBuilder
    extends GeneratedBuilder<ProtoItemList, DeviceInfoBuilder>
    implements RequestMessageOrBuilder {

  public DeviceInfoBuilder() {
    super(ProtoItemList.getDefaultInstance());
  }

  public final DeviceInfoBuilder addItem(ItemBuilder item) {
    if (built) {
      copyOnWrite();
      built = false;
    }
    ProtoItemList.appendItem(instance, item.build());
    return this;
  }

  public final ItemValue getValue() {
    return this.instance.getValue();
  }

  public DeviceInfoBuilder(ProtoItemListToken token) {
    super(ProtoItemList.getDefaultInstance());
  }
}
