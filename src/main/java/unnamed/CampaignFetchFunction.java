/*
 * Maps a campaign data source to a Maybe of the campaign response. With automatic data collection
 * off it emits an empty response at once; otherwise it builds a chain on the stored source stream
 * that falls back to an empty response, runs success callbacks including ones built from the
 * campaign store and message cache, and ends empty on any error.
 */
package unnamed;

import java.util.Objects;

public final class CampaignFetchFunction implements Mapper {

    public final AppComponent component;
    public final MaybeStream source;

    @Override
    public final Object apply(Object obj) {
        AppComponent component = this.component;
        MaybeStream abtIntegrationDataSource = this.source;
        CampaignDataSource dataSource = (CampaignDataSource) obj;
        if (!component.dataCollection.isAutomaticDataCollectionEnabled()) {
            DebugLog.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.");
            CampaignsResponse response = AppComponent.emptyResponse();
            return StreamPlugins.onAssembly(new JustMaybe<>(response));
        }
        MaybeStream fetched = abtIntegrationDataSource.filter(el4.m).flatMap(new tl4(component, dataSource)).switchIfEmpty(StreamPlugins.onAssembly(new JustMaybe<>(AppComponent.emptyResponse()))).doOnSuccess(hl4.m).doOnSuccess(new gl4(component));
        CampaignStore campaignStore = component.campaignStore;
        // These checks run when the chain is assembled, so a missing store or cache throws from
        // apply itself rather than through the stream's error path.
        Objects.requireNonNull(campaignStore);
        MaybeStream stored = fetched.doOnSuccess(new dn4(campaignStore));
        MessageCache messageCache = component.messageCache;
        Objects.requireNonNull(messageCache);
        return stored.doOnSuccess(new im4(messageCache)).doOnError(yl4.m).onErrorResumeNext(MaybeStream.empty());
    }

    public CampaignFetchFunction(AppComponent component, MaybeStream source) {
        this.component = component;
        this.source = source;
    }
}
