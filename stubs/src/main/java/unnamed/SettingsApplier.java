package unnamed;

import java.util.concurrent.Callable;

/** Stands in for Remote Config's setConfigSettingsAsync step: applies the settings on the config's executor. */
public final class SettingsApplier implements Callable<Void> {
    public final RemoteConfig config;
    public final RemoteConfigSettings settings;

    public SettingsApplier(RemoteConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setConfigSettings(settings);
        return null;
    }
}
