/*
 * Pairs a message's integer type with its campaign's metadata; all fields are final and set once
 * by the constructors.
 */
package unnamed;

/**
 * One in-app message to show, with the metadata of the campaign it belongs to.
 */
public class InAppMessageData {
    public final CampaignMetadata campaignMetadata;
    public final int messageType;

    public InAppMessageData(CampaignMetadata campaignMetadata, int messageType) {
        this.campaignMetadata = campaignMetadata;
        this.messageType = messageType;
    }

    /** The campaign a message belongs to; test messages are shown but not logged. */
    public static class CampaignMetadata {
        public final String campaignId;
        public final String campaignName;
        public final boolean isTestMessage;

        public CampaignMetadata(String campaignId, String campaignName, boolean isTestMessage) {
            this.campaignId = campaignId;
            this.campaignName = campaignName;
            this.isTestMessage = isTestMessage;
        }
    }
}
