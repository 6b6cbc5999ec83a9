package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Class for looking up methods by reflection.
 */

public class MethodInvoker<T> {
    public final Class<?> returnType;
    public final String methodName;
    public final Class[] parameterTypes;

    /**
     * @param returnType     required return type, or {@code null} for any
     * @param methodName     name of the method
     * @param parameterTypes parameter types of the method
     */
    public MethodInvoker(Class<?> returnType,
                         String methodName, Class... parameterTypes) {
        this.returnType = returnType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Returns the public {@code Method} of the given class with the configured name,
     * parameter types and a matching return type, or {@code null} if there is no such method.
     */
    public final Method findMethod(Class<?> clazz) {
        Method method = null;
        // A null name means no lookup, so findMethod always returns null.
        if (methodName != null) {
            Method candidate = null;
            try {
                // getMethod finds only public methods, inherited ones included. A missing name or
                // signature throws NoSuchMethodException, which leaves candidate null.
                candidate = clazz.getMethod(methodName, parameterTypes);
                // Ensure the method is public
                if ((candidate.getModifiers() & Modifier.PUBLIC) == 0) {
                    candidate = null;
                }
            } catch (NoSuchMethodException ignored) {
            }

            if (candidate != null) {
                // A null returnType accepts any method. Otherwise the actual return type must
                // equal returnType or be a subtype: returnType CharSequence accepts a method
                // returning String, not the reverse.
                if (returnType == null
                        || returnType.isAssignableFrom(candidate.getReturnType())) {
                    method = candidate;
                }
            }
        }
        return method;
    }

    /**
     * Invokes the method on the given object with the given arguments. Throws an
     * AssertionError if the method does not exist or cannot be accessed.
     *
     * @param owner      the object on which to invoke the method
     * @param parameters the parameters to pass to the method
     * @throws InvocationTargetException if the method throws an exception.
     */
    public Object invoke(T owner,
                         Object... parameters) throws InvocationTargetException {
        // Lookup uses the runtime class of owner, so a null owner throws NullPointerException.
        Method method = findMethod(owner.getClass());
        if (method == null) {
            throw new AssertionError("Method " + methodName +
                    " not supported for object " + owner);
        }
        try {
            // Exceptions thrown by the target method reach the caller wrapped in
            // InvocationTargetException.
            return method.invoke(owner, parameters);
        } catch (IllegalAccessException e) {
            // not expected, since only public methods are looked up
            AssertionError error = new AssertionError(
                    "Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        }
    }

    /**
     * Invokes the method on the given object with the given arguments. Returns
     * {@code null} if the method does not exist or if the method throws IllegalAccessException.
     *
     * @param owner      the object on which to invoke the method
     * @param parameters the parameters to pass to the method
     * @throws AssertionError       if the method throws some other exception than RuntimeException.
     */
    public Object invokeOrNull(T owner,
                               Object... parameters) {
        // Unlike invoke, a missing method yields null rather than an AssertionError.
        Method method = findMethod(owner.getClass());
        try {
            Object result = null;
            if (method != null) {
                try {
                    // Wrong argument count or types still throw IllegalArgumentException from
                    // Method.invoke, which is not caught here.
                    result = method.invoke(owner, parameters);
                } catch (IllegalAccessException ignored) {
                }
            }
            return result;
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            // Runtime exceptions are rethrown unwrapped. Checked exceptions and Errors from the
            // target are wrapped in an AssertionError.
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    /**
     * Invokes the method on the given object with the given arguments.
     * Throws an AssertionError if the method does not exist.
     *
     * @param owner      the object on which to invoke the method
     * @param parameters the parameters to pass to the method
     * @throws AssertionError       if the method throws some other exception than RuntimeException.
     */
    public Object invokeAndRethrow(T owner,
                                   Object... parameters) {
        try {
            // A missing method still fails with the AssertionError from invoke.
            return invoke(owner, parameters);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }
}
