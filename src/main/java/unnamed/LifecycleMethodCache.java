/*
 * A shared instance holds two maps keyed by class, and only createInfo fills them. A class's
 * handler map is built from the recorded maps of its superclass and interfaces plus its own
 * annotated methods, so a superclass or interface contributes only if it was recorded before.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, per observer class, whether it has methods annotated with {@link OnLifecycleEvent}
 * and which event each of them handles (AndroidX lifecycle's reflective method cache).
 */
public class LifecycleMethodCache {

    public static final LifecycleMethodCache instance = new LifecycleMethodCache();

    /** Whether a class declares lifecycle methods; a class not yet looked at is absent. */
    public final Map<Class<?>, Boolean> hasLifecycleMethods = new HashMap<>();
    /** Each class's annotated methods with the event they handle, inherited ones included. */
    public final Map<Class<?>, Map<Method, Lifecycle.Event>> handlers = new HashMap<>();

    /**
     * Records the annotated methods of the class (the given declared methods, and those of its
     * superclass and interfaces already recorded) and returns them.
     */
    public Map<Method, Lifecycle.Event> createInfo(Class<?> klass, Method[] declaredMethods) {
        Map<Method, Lifecycle.Event> handlerToEvent = new HashMap<>();
        Class<?> superclass = klass.getSuperclass();
        // containsKey guards the superclass; an unrecorded superclass adds nothing and is not
        // scanned here.
        if (superclass != null && handlers.containsKey(superclass)) {
            handlerToEvent.putAll(handlers.get(superclass));
        }
        for (Class<?> intrface : klass.getInterfaces()) {
            Map<Method, Lifecycle.Event> inherited = handlers.get(intrface);
            if (inherited != null) {
                handlerToEvent.putAll(inherited);
            }
        }
        // Passing null makes the class's declared methods be read by reflection.
        Method[] methods = declaredMethods != null ? declaredMethods : klass.getDeclaredMethods();
        boolean hasLifecycleMethods = false;
        for (Method method : methods) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation == null) {
                continue;
            }
            hasLifecycleMethods = true;
            // Put after the inherited entries, so a class's own method replaces any event already
            // stored for an equal Method.
            handlerToEvent.put(method, annotation.value());
        }
        handlers.put(klass, handlerToEvent);
        // Only the class's own annotations count, so a class whose handlers are all inherited
        // records false.
        this.hasLifecycleMethods.put(klass, hasLifecycleMethods);
        return handlerToEvent;
    }
}
