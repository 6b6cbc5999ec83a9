/*
 * Maps each ItemEntry to a stream that decides whether the entry is kept. A resolved entry is
 * emitted straight away. Otherwise the entry's key is looked up among the element names in the app
 * component's store. The store's current groups are observed, flattened into individual elements
 * and reduced to their names. A match test on those names then passes through MatchResultMapper,
 * MatchFlatMapper, MatchFilter and ItemResultMapper, each bound to the same entry. The result is a
 * single-value pipeline built fresh for every call.
 */
package unnamed;

import java.util.Objects;

public final class ItemMapper implements Mapper {
    public final AppComponent components;

    public ItemMapper(AppComponent appComponent) {
        this.components = appComponent;
    }

    @Override
    public final Object apply(Object obj) {
        ObservableStream flattened;
        AppComponent appComponent = this.components;
        ItemEntry entry = (ItemEntry) obj;
        Objects.requireNonNull(appComponent);
        // Resolved entries never touch the store.
        if (entry.isResolved()) {
            return new JustMaybeStream(entry);
        }
        ReactiveStore reactiveStore = appComponent.store;
        Objects.requireNonNull(reactiveStore);
        // Only kind 1 reads the primary reference's key; every other kind uses the secondary
        // reference.
        String key = Ordinals.equal(entry.getKind(), 1) ? entry.getPrimaryRef().getKey() : entry.getSecondaryRef().getKey();
        MaybeStream elements = reactiveStore.observe().map(ItemGroup::getElements);
        ElementFlattener flattener = ElementFlattener.INSTANCE;
        Objects.requireNonNull(elements);
        // A source that can convert itself is used directly; any other source is wrapped so it can
        // be treated as an observable stream.
        ObservableStream observable = elements instanceof ObservableConvertible ? ((ObservableConvertible) elements).toObservableStream() : new MaybeToObservableStream(elements);
        Objects.requireNonNull(observable);
        int bufferSize = FlowableStream.BUFFER_SIZE;
        // With maxConcurrency at Integer.MAX_VALUE, every inner element stream is subscribed as
        // soon as it appears, with no limit.
        ObjectChecks.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ObjectChecks.verifyPositive(bufferSize, "bufferSize");
        // When the source can yield its one value synchronously, the general flat-map is skipped.
        // A null value gives an empty stream; any other value goes straight to ScalarFlatMapStream
        // with the flattener.
        if (observable instanceof ScalarSupplier) {
            Object call = ((ScalarSupplier) observable).call();
            flattened = call == null ? EmptyObservableStream.INSTANCE : new ScalarFlatMapStream(call, flattener);
        } else {
            flattened = new FlatMapStream(observable, flattener, false, Integer.MAX_VALUE, bufferSize);
        }
        Mapper nameMapper = (Mapper<ItemElement, String>) ItemElement::getName;
        MapStream names = new MapStream(flattened, nameMapper);
        // A null key throws here, before any part of the pipeline is subscribed.
        Objects.requireNonNull(key, "element is null");
        // Looks the entry's key up among the stored element names; an error counts as no match.
        AnyMatchStream anyMatch = new AnyMatchStream(names, new FunctionHelpers.EqualsPredicate(key));
        MatchResultMapper resultMapper = MatchResultMapper.INSTANCE;
        Boolean fallback = Boolean.FALSE;
        Objects.requireNonNull(fallback, "value is null");
        // The steps apply from the inside out: the match result is mapped, any error is replaced
        // by a single FALSE, the result is flat-mapped with the entry, filtered, and finally
        // mapped to the item result.
        return new SingleFilterStream(new SingleFlatMapStream(new SingleOnErrorResume(new SingleMapStream(anyMatch, resultMapper), new FunctionHelpers.JustValueMapper(new JustSingleStream(fallback))), new MatchFlatMapper(entry)), MatchFilter.INSTANCE).map(new ItemResultMapper(entry));
    }
}
