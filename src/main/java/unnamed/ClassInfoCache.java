/*
 * Decides by reflection how a lifecycle observer class receives its callbacks, and caches the
 * answer per class in two static maps shared by every caller. resolveCallbackCount first looks for
 * a generated adapter class named after the observer. Failing that, it scans the class for
 * @OnLifecycleEvent methods through LifecycleMethodCache. If none are found, it combines the
 * adapter constructors already resolved for the observer's superclass and interfaces. A result of
 * 2 always comes with a constructor list in generatedAdapters, which createInstance turns into an
 * adapter for a given observer.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;


import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassInfoCache {
    /**
     * Memoized result of resolveCallbackCount per class; nothing here removes an entry.
     */
    public static Map<Class<?>, Integer> callbackCounts = new HashMap();
    /**
     * Adapter constructors per observer class, filled only for classes that resolve to 2; for an
     * inheriting class, the superclass's constructors come first, then those of each interface in
     * declaration order.
     */
    public static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> generatedAdapters = new HashMap<>();

    /**
     * Wraps any reflective failure, including an exception thrown inside the adapter constructor,
     * in an unchecked RuntimeException.
     */
    public static GeneratedAdapter createInstance(Constructor<? extends GeneratedAdapter> constructor, Object param) {
        try {
            return (GeneratedAdapter) constructor.newInstance(param);
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException((Throwable)e);
        }
    }

    /**
     * Dots become underscores, so a nested class name maps to one flat identifier.
     */
    public static String adapterName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    // Returns 2 when generated adapters cover the class, otherwise 1.
    public static int resolveCallbackCount(Class<?> klass) {
        // A cache hit returns at once, which also ends the recursive calls made for supertypes.
        Integer cached = (Integer)callbackCounts.get(klass);
        if (cached != null) {
            return cached;
        } else {
            int callbackCount = 1;
            String canonicalName = klass.getCanonicalName();
            // Classes with no canonical name, such as anonymous or local ones, skip every lookup
            // and resolve to 1.
            if (canonicalName != null) {
                Constructor<? extends GeneratedAdapter> ctor = null;
                List infos;
                try {
                    Package aPackage = klass.getPackage();
                    String name = klass.getCanonicalName();
                    String fullPackage = aPackage != null ? aPackage.getName() : "";
                    // The package prefix is cut off, the rest converted, then the prefix restored:
                    // a.b.Outer.Inner looks up a.b.Outer_Inner_LifecycleAdapter.
                    String adapterName = adapterName(!fullPackage.isEmpty() ? name.substring(fullPackage.length() + 1) : name);
                    String realName = !fullPackage.isEmpty() ? fullPackage + "." + adapterName : adapterName;
                    Class<?> aClass = Class.forName(realName);
                    // The adapter must declare a constructor taking exactly the observer type; if
                    // the class exists without one, the NoSuchMethodException is rethrown
                    // unchecked.
                    ctor = (Constructor<? extends GeneratedAdapter>) aClass.getDeclaredConstructor(klass);
                    if (!ctor.isAccessible()) {
                        ctor.setAccessible(true);
                    }
                } catch (ClassNotFoundException e) {
                    // No generated adapter exists, so resolution falls through to the annotation
                    // scan.
                    ctor = null;
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException(e);
                }

                if (ctor != null) {
                    generatedAdapters.put(klass, Collections.singletonList(ctor));
                    callbackCount = 2;
                } else {
                    LifecycleMethodCache methodCache = LifecycleMethodCache.instance;
                    // A cached TRUE or FALSE skips the method scan; null means the class has not
                    // been scanned yet.
                    Boolean hasMethods = methodCache.hasLifecycleMethods.get(klass);
                    boolean annotated;
                    if (hasMethods == null) {
                        Method[] declaredMethods;
                        try {
                            declaredMethods = klass.getDeclaredMethods();
                        } catch (NoClassDefFoundError e) {
                            throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                    e);
                        }
                        annotated = false;
                        for (Method method : declaredMethods) {
                            if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                                // Method info is built once, from the full method array, on the
                                // first annotated method found; the loop then stops.
                                methodCache.createInfo(klass, declaredMethods);
                                annotated = true;
                                break;
                            }
                        }
                        if (!annotated) {
                            methodCache.hasLifecycleMethods.put(klass, Boolean.FALSE);
                        }
                    } else {
                        annotated = hasMethods;
                    }

                    // A class with annotated methods keeps the count 1; only an unannotated class
                    // inherits adapters from its supertypes.
                    if (!annotated) {
                        Class<?> superclass = klass.getSuperclass();
                        infos = null;
                        if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                            // Any observer supertype that resolves to 1 makes this class resolve
                            // to 1 too, and that result is cached before returning.
                            if (resolveCallbackCount(superclass) == 1) {
                                callbackCounts.put(klass, 1);
                                return 1;
                            }

                            // Copied so that adding interface adapters never alters the
                            // superclass's own list.
                            infos = new ArrayList(generatedAdapters.get(superclass));
                        }

                        Class[] interfaces = klass.getInterfaces();
                        int count = interfaces.length;

                        for(int index = 0; index < count; ++index) {
                            Class<?> intrface = interfaces[index];
                            if (intrface != null && LifecycleObserver.class.isAssignableFrom(intrface)) {
                                if (resolveCallbackCount(intrface) == 1) {
                                    callbackCounts.put(klass, 1);
                                    return 1;
                                }

                                if (infos == null) {
                                    infos = new ArrayList();
                                }

                                ((List)infos).addAll(generatedAdapters.get(intrface));
                            }
                        }

                        // infos stays null when no supertype is an observer, leaving the count at
                        // 1.
                        if (infos != null) {
                            generatedAdapters.put(klass, (List)infos);
                            callbackCount = 2;
                        }
                    }
                }
            }

            callbackCounts.put(klass, callbackCount);
            return callbackCount;
        }
    }
}
