/*
 * Builder that collects ProtoItem entries into a ProtoItemList, starting from its default
 * instance, one built item per addItem call.
 */
package unnamed;

public final class DeviceInfoBuilder
    extends GeneratedBuilder<ProtoItemList, DeviceInfoBuilder>
    implements ProtoMessageOrBuilder {

  public DeviceInfoBuilder() {
    super(ProtoItemList.getDefaultInstance());
  }

  public final DeviceInfoBuilder addItem(ItemBuilder item) {
    // When the instance has already been built, copyOnWrite runs before the mutation and the flag
    // is cleared, so later adds skip the copy.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ProtoItemList.addItem(instance, item.build());
    return this;
  }

  /**
   * Returns only the first item of the list being built, not the whole list.
   */
  public final ProtoItem getValue() {
    return this.instance.getFirstItem();
  }

  public DeviceInfoBuilder(BuilderAccessTag token) {
    super(ProtoItemList.getDefaultInstance());
  }
}
