/*
 * Filter for a stream of ad sets: it keeps the ad set whose id equals the ad's adset_id, which
 * lets AdSetsLoadCallback find an ad's ad set with findFirst.
 */
package unnamed;

import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.AdSetModel;

import java.util.function.Predicate;

/** Matches the ad set an ad belongs to (the ad's adset_id). */
public final class AdSetMatchPredicate implements Predicate<AdSetModel> {
    public final AdModel adModel;

    public AdSetMatchPredicate(AdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public final boolean test(AdSetModel adSet) {
        // This is an exact, case-sensitive string comparison. The ad set's id is the receiver of
        // equals.
        return adSet.getId().equals(this.adModel.getAdset_id());
    }
}
