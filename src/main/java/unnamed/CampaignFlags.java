/*
 * Holds a single static flag, marked volatile so that a write on one thread is seen by readers on
 * other threads.
 */
package unnamed;

/**
 * Process-wide flags of the measurement start-up; EnableMeasurementRunnable sets completed once
 * its action has run.
 */
public final class CampaignFlags {
    public static volatile boolean completed;

    private CampaignFlags() {
    }
}
