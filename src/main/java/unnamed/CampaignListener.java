/*
 * Keeps a reference to the owning CampaignFragment so that subclasses can act on that screen when
 * a row is used.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.CampaignFragment;

/**
 * CampaignAdapter's link back to its screen: a row click stores its position in the host fragment
 * (CampaignClickListener) so the list scrolls back there on return.
 */
public abstract class CampaignListener {
    public final CampaignFragment host;

    public CampaignListener(CampaignFragment host) {
        this.host = host;
    }
}
