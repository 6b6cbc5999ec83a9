/*
 * Mapper that takes a CounterEntry and builds an updated entry with its value cleared and its
 * count raised by one. It then returns a new CounterStore in which that entry is stored under the
 * TimedRecord's name, with both messages changed through their builders.
 */
package unnamed;

public final class CounterUpdateFunction implements Mapper {
    public final CounterStore store;
    public final TimedRecord keyProvider;

    public CounterUpdateFunction(CounterStore store, TimedRecord k) {
        this.store = store;
        keyProvider = k;
    }

    @Override
    public final Object apply(Object o) {
        final CounterStore s = store;
        final TimedRecord k = keyProvider;
        final CounterEntry v = (CounterEntry) o;

        LiteProtoMessage.Builder entryBuilder = CounterEntry.newBuilder(v);
        entryBuilder.copyOnWrite();
        CounterEntry.clearValue((CounterEntry) entryBuilder.instance);
        // Example: an entry with count 4 comes back with count 5 and no value.
        long count = v.getCount() + 1L;
        entryBuilder.copyOnWrite();
        CounterEntry.setCount((CounterEntry) entryBuilder.instance, count);
        CounterEntry updated = (CounterEntry) entryBuilder.build();
        LiteProtoMessage.Builder storeBuilder = CounterStore.newBuilder(s);
        String key = k.getName();
        // getClass() throws NullPointerException for a null name before anything is put into the
        // map.
        key.getClass();
        storeBuilder.copyOnWrite();
        ((LiteMapField) CounterStore.getMutableEntries((CounterStore) storeBuilder.instance)).put(key, updated);
        return (CounterStore) storeBuilder.build();
    }
}
