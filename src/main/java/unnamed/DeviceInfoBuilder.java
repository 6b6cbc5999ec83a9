package unnamed;

public final class DeviceInfoBuilder
    extends GeneratedBuilder<ProtoItemList, DeviceInfoBuilder>
    implements ProtoMessageOrBuilder {

  public DeviceInfoBuilder() {
    super(ProtoItemList.getDefaultInstance());
  }

  public final DeviceInfoBuilder addItem(ItemBuilder item) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ProtoItemList.appendItem(instance, item.build());
    return this;
  }

  public final ItemValue getValue() {
    return this.instance.getValue();
  }

  public DeviceInfoBuilder(BuilderAccessTag token) {
    super(ProtoItemList.getDefaultInstance());
  }
}
