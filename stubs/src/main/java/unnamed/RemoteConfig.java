package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stands in for Firebase Remote Config. Nothing reaches Firebase: a fetch reads the values from
 * the settings data file adboost/remote-config.json on the class path (stubs/src/main/resources),
 * at most once per minimum fetch interval, and activate makes the fetched values the ones the
 * getters give. Keys not in the file give the defaults ("" / 0 / false).
 */
public final class RemoteConfig {

    public static final String DATA_RESOURCE = "/adboost/remote-config.json";

    /** Where settings are applied (the SDK's executor). */
    public final Executor executor = Executors.newSingleThreadExecutor();

    private volatile RemoteConfigSettings settings = new RemoteConfigSettings(new RemoteConfigSettings.Builder(), null);
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private long lastFetchMillis;

    /** Values published in the Remote Config console over the data file's (set by tests). */
    private static final Map<String, String> published = new HashMap<>();

    RemoteConfig() {
    }

    /** Publishes key's value, as the Remote Config console would: fetches from now on give it. */
    public static void publish(String key, String value) {
        synchronized (published) {
            published.put(key, value);
        }
    }

    public static RemoteConfig getInstance() {
        return AppRegistry.getInstance().components.get(RemoteConfig.class);
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public RemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Fetches (unless the last fetch is within the minimum interval) and activates; true when new values became active. */
    public Task<Boolean> fetchAndActivate() {
        // The fetch runs on the calling thread and the returned task is already complete, whereas
        // Firebase completes it later.
        try {
            fetch();
        } catch (Exception e) {
            return TaskCompletion.forException(e);
        }
        return TaskCompletion.forResult(activate());
    }

    private synchronized void fetch() throws Exception {
        long now = System.currentTimeMillis();
        if (fetched != null && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000L) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        // Reads the bundled class-path file and lays published values over it instead of
        // contacting the server; fetchTimeoutInSeconds is never consulted.
        try (InputStream in = RemoteConfig.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("No remote config data " + DATA_RESOURCE);
            }
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                values.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        synchronized (published) {
            values.putAll(published);
        }
        fetched = values;
        lastFetchMillis = now;
    }

    private synchronized boolean activate() {
        if (fetched == null || fetched.equals(active)) {
            return false;
        }
        active = new HashMap<>(fetched);
        return true;
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        return v == null ? "" : v;
    }

    public synchronized long getLong(String key) {
        String v = active.get(key);
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized double getDouble(String key) {
        String v = active.get(key);
        try {
            return v == null ? 0d : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public synchronized boolean getBoolean(String key) {
        String v = active.get(key);
        // Accepts true, 1, yes and on, ignoring case; Firebase also takes t and y as true.
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("on"));
    }
}
