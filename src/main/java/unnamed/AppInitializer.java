/*
 * Lazily creates startup components, each built by an Initializer whose dependencies are created
 * first, and caches every result by class in one shared instance. Callers get that instance
 * through getInstance and pass a class to initializeComponent. The method walks the dependency
 * list depth-first and carries a set of classes still being built, so a cycle can be caught. All
 * of this runs under one static lock, so only one component graph is built at a time, and
 * recursive calls re-enter the same monitor.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;


import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so the unsynchronized null check in getInstance sees a fully constructed instance.
     */
    public static volatile AppInitializer sInstance;
    public final Context context;
    public final Set<Class<? extends Initializer<?>>> discoveredComponents;
    public final Map<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discoveredComponents = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            Object obj = lock;
            synchronized (obj) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The caller supplies the in-progress set, normally empty. A class already in that set means
     * the chain has looped back, as when A depends on B and B depends on A.
     */
    public <T> T initializeComponent(Class<? extends Initializer<?>> componentClass, Set<Class<?>> initializing) {
        synchronized (lock) {
            boolean tracing = MiscUtils.isTracingEnabled();
            Object component;
            try {
                if (tracing) {
                    Trace.beginSection(componentClass.getSimpleName());
                }
                if (initializing.contains(componentClass)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", componentClass.getName()));
                }
                if (!this.initialized.containsKey(componentClass)) {
                    initializing.add(componentClass);
                    try {
                        Initializer<?> startupInitializer = (Initializer<?>) componentClass.getDeclaredConstructor().newInstance();
                        List dependencies = startupInitializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class dependency : (List<Class>) dependencies) {
                                if (!this.initialized.containsKey(dependency)) {
                                    initializeComponent(dependency, initializing);
                                }
                            }
                        }
                        component = startupInitializer.create(this.context);
                        initializing.remove(componentClass);
                        this.initialized.put(componentClass, component);
                    } catch (Throwable th) {
                        // Any failure is wrapped here, including a dependency's StartupException
                        // or a cycle error raised in a nested call, so nested failures arrive
                        // wrapped more than once.
                        throw new StartupException(th);
                    }
                } else {
                    component = this.initialized.get(componentClass);
                }
            } finally {
                Trace.endSection();
            }
            return (T) component;
        }
    }
}
