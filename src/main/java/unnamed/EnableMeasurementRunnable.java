package unnamed;

public final class EnableMeasurementRunnable implements CompletionAction {
    public static final EnableMeasurementRunnable INSTANCE = new EnableMeasurementRunnable();

    @Override
    public final void run() {
        CampaignFlags.completed = true;
    }
}
