package unnamed;

import java.util.Objects;

public class ReactiveStore {

    public static final CampaignDataSource DEFAULT_VALUE = CampaignDataSource.getDefaultInstance();

    public final ProtoFileReader api;
    public MaybeResult<CampaignDataSource> subject = MaybeResult.empty();

    public ReactiveStore(final ProtoFileReader api) {
        this.api = api;
    }

    public MaybeResult<CampaignDataSource> observe() {
        return subject
                .switchIfEmpty(api.read(CampaignDataSource.parser()).doOnSuccess(this::setValue))
                .doOnError(new StoreErrorHandler(this));
    }

    public final void setValue(final CampaignDataSource value) {
        Objects.requireNonNull(value, "item is null");
        subject = AssemblyHooks.onAssembly(new JustMaybe<>(value));
    }

}
