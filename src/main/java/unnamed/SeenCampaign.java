/*
 * Holds one campaign impression; the getters return exactly the public final fields.
 */
package unnamed;

/**
 * One impression of an in-app messaging campaign: the campaign id and when it was seen (epoch
 * milliseconds).
 */
public final class SeenCampaign {
    public final String campaignId;
    /**
     * Epoch milliseconds, so an age is only meaningful against a wall-clock time in the same unit.
     */
    public final long impressionTimestampMillis;

    public SeenCampaign(String campaignId, long impressionTimestampMillis) {
        this.campaignId = campaignId;
        this.impressionTimestampMillis = impressionTimestampMillis;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public long getImpressionTimestampMillis() {
        return impressionTimestampMillis;
    }
}
