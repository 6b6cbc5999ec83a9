/*
 * Concrete listener that only passes the fragment up to CampaignListener and adds nothing of its
 * own.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.CampaignFragment;

/** The listener CampaignFragment gives its CampaignAdapter. */
public final class CampaignItemListener extends CampaignListener {
    public CampaignItemListener(CampaignFragment fragment) {
        super(fragment);
    }
}
