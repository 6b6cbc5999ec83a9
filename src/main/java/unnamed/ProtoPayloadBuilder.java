/*
 * Builds a PayloadInfo summary of an ItemList. It holds the list's revision plus one
 * PayloadEntryInfo per item, carrying that item's data type URL, status, prefix type and id, in
 * list order. Each setter writes straight into the builder's instance, which is why each one comes
 * after the built check.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ProtoPayloadBuilder {
    public static final int DEFAULT_FLAG = 0;

    static {
        // Looks the charset up eagerly; the result is not kept.
        Charset.forName("UTF-8");
    }

    public static PayloadInfo buildPayload(ItemList list) {
        // Before each change a builder whose message was already built gets a fresh copy of it.
        GeneratedBuilder builder = PayloadInfo.newBuilder();
        int revision = list.getRevision();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        PayloadInfo.setRevision((PayloadInfo) builder.instance, revision);
        // An empty item list yields a PayloadInfo with only the revision set.
        for (ListItem next : list.getItemsList()) {
            // A fresh entry builder for each item, so no field carries over from one entry to the
            // next.
            GeneratedBuilder entryBuilder = PayloadEntryInfo.newBuilder();
            String typeUrl = next.getData().getTypeUrl();
            if (entryBuilder.isBuilt) {
                entryBuilder.copyOnWrite();
                entryBuilder.isBuilt = false;
            }
            PayloadEntryInfo.setTypeUrl((PayloadEntryInfo) entryBuilder.instance, typeUrl);
            ItemStatus status = next.getStatus();
            if (entryBuilder.isBuilt) {
                entryBuilder.copyOnWrite();
                entryBuilder.isBuilt = false;
            }
            PayloadEntryInfo.setStatus((PayloadEntryInfo) entryBuilder.instance, status);
            OutputPrefixType prefixType = next.getPrefixType();
            if (entryBuilder.isBuilt) {
                entryBuilder.copyOnWrite();
                entryBuilder.isBuilt = false;
            }
            PayloadEntryInfo.setPrefixType((PayloadEntryInfo) entryBuilder.instance, prefixType);
            int id = next.getId();
            if (entryBuilder.isBuilt) {
                entryBuilder.copyOnWrite();
                entryBuilder.isBuilt = false;
            }
            PayloadEntryInfo.setId((PayloadEntryInfo) entryBuilder.instance, id);
            // Each entry is built and added as soon as its four fields are set, so entries keep
            // item order: items with ids 7 then 3 give entries 7 then 3.
            PayloadEntryInfo entry = (PayloadEntryInfo) entryBuilder.build();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            PayloadInfo.addEntry((PayloadInfo) builder.instance, entry);
        }
        return (PayloadInfo) builder.build();
    }
}
