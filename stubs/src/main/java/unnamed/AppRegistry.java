package unnamed;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for FirebaseApp, the app registry the screens resolve Firebase components from
 * (dynamic links, installations, remote config). Nothing reaches Firebase: each component is a
 * local stand-in, made the first time it is asked for. The registry is made on first use, on the
 * running application's context.
 */
public final class AppRegistry {

    /** The components of this app, one instance per type. */
    public static final class Components {
        private final AppRegistry app;
        private final Map<Class<?>, Object> instances = new HashMap<>();

        Components(AppRegistry app) {
            this.app = app;
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T get(Class<T> type) {
            Object instance = instances.get(type);
            if (instance == null) {
                if (type == DynamicLinks.class) {
                    instance = new DynamicLinks();
                } else if (type == InstallationIds.class) {
                    instance = new InstallationIds(app.context);
                } else if (type == RemoteConfig.class) {
                    instance = new RemoteConfig();
                } else if (type == AppRegistry.class) {
                    instance = app;
                } else if (type == Context.class) {
                    instance = app.context;
                } else {
                    return null;
                }
                instances.put(type, instance);
            }
            return (T) instance;
        }
    }

    private static AppRegistry instance;

    public final Context context;
    public final Components components = new Components(this);
    private boolean deleted;

    private AppRegistry(Context context) {
        this.context = context;
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            Context app = ActivityThread.currentApplication();
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            instance = new AppRegistry(app.getApplicationContext());
        }
        return instance;
    }

    /**
     * Gives the context even after delete(), unlike FirebaseApp, whose getApplicationContext
     * throws once the app is deleted.
     */
    public Context getApplicationContext() {
        return context;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void ensureNotDeleted() {
        checkNotDeleted();
    }

    /**
     * Only sets the flag: getInstance keeps returning this registry and Components.get still hands
     * out components, where FirebaseApp.delete also removes the app, so getInstance then throws.
     */
    public void delete() {
        deleted = true;
    }
}
