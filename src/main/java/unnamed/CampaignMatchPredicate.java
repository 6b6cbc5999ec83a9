/*
 * Picks out, from a list of campaigns, the one whose id equals the ad's campaign id.
 */
package unnamed;

import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.CampaignModel;

import java.util.function.Predicate;

/** Matches the campaign an ad belongs to (the ad's campaign_id). */
public final class CampaignMatchPredicate implements Predicate<CampaignModel> {
    public final AdModel adModel;

    public CampaignMatchPredicate(AdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public final boolean test(CampaignModel campaign) {
        // equals is called on the campaign's id, so a campaign whose id is null throws
        // NullPointerException instead of failing to match.
        return campaign.getId().equals(this.adModel.getCampaign_id());
    }
}
