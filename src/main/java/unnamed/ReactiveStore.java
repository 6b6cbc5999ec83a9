/*
 * Caches a CampaignDataSource in memory in front of a FileCache. observe emits the cached value if
 * one is set. Otherwise it reads and parses from the file, stores the result with setValue and
 * hands errors to StoreErrorHandler. The subject field is read when observe is called, not at
 * subscription.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

public class ReactiveStore {

    public static final CampaignDataSource DEFAULT_VALUE = CampaignDataSource.getDefaultInstance();

    public final FileCache api;
    public Maybe<CampaignDataSource> subject = Maybe.empty();

    public ReactiveStore(final FileCache api) {
        this.api = api;
    }

    public Maybe<CampaignDataSource> observe() {
        return subject
                .switchIfEmpty(api.read(CampaignDataSource.parser()).doOnSuccess(this::setValue))
                .doOnError(new StoreErrorHandler(this));
    }

    public final void setValue(final CampaignDataSource value) {
        Objects.requireNonNull(value, "item is null");
        subject = RxJavaPlugins.onAssembly(new MaybeJust<>(value));
    }

}
