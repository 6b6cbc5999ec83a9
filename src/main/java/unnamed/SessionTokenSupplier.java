package unnamed;

public final class SessionTokenSupplier implements Supplier {
    public static final SessionTokenSupplier INSTANCE = new SessionTokenSupplier();

    /**
     * Holds no state; each call returns whatever SettingsManager.instance currently reports.
     */
    @Override
    public final Object getSessionToken() {
        Setting<Long> setting = SettingDefinitions.longSetting;
        return SettingsManager.instance.current().value();
    }
}
