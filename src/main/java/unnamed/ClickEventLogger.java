/*
 * Success listener of the installation id task: it casts the result to String and writes a debug
 * line naming the campaign and the installation. A result that is not a String throws
 * ClassCastException.
 */
package unnamed;

/**
 * Once the installation id is known, records the click of an in-app message for that installation.
 */
public final class ClickEventLogger implements SuccessListener2 {
    public final MetricsLogger metricsLogger;
    public final InAppMessageData message;

    public ClickEventLogger(MetricsLogger metricsLogger, InAppMessageData message) {
        this.metricsLogger = metricsLogger;
        this.message = message;
    }

    @Override
    public final void onSuccess(Object result) {
        String installationId = (String) result;
        DebugLog.logDebug("Click event of campaign " + message.campaignMetadata.campaignId
                + " for installation " + installationId);
    }
}
