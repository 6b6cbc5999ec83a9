/*
 * Shared stateless Action that sets the static CampaignFlags.completed flag to true each time it
 * runs.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class EnableMeasurementRunnable implements Action {
    public static final EnableMeasurementRunnable INSTANCE = new EnableMeasurementRunnable();

    @Override
    public final void run() {
        CampaignFlags.completed = true;
    }
}
