/*
 * Element whose value is a wrapped Function; toString delegates to that function and properties
 * are iterated by defaultIterator. Its method table holds only hasOwnProperty. hasMethod checks
 * that table, and getMethod returns the entry or throws IllegalStateException for any other name.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class NativeObjectWrapper extends Element {

    /**
     * Built once and wrapped as unmodifiable, so the set of methods cannot change at run time.
     */
    public static final Map<String, Function> NATIVE_METHODS;
    static {
        Map<String, Function> methods = new HashMap<>();
        methods.put("hasOwnProperty", HasOwnPropertyFunction.INSTANCE);
        NATIVE_METHODS = Collections.unmodifiableMap(methods);
    }

    public final Function wrapped;

    public NativeObjectWrapper(Function wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Object getValue() {
        return wrapped;
    }

    @Override
    public Iterator<Element<?>> propertyIterator() {
        return defaultIterator();
    }

    @Override
    public Function getMethod(String memberName) {
        if (!hasMethod(memberName)) {
            throw new IllegalStateException(
                    StringHelpers.concat(new StringBuilder(60 + String.valueOf(memberName).length()),
                                    "Native Method ",
                                    memberName,
                                    " is not defined for type InstructionReference."));
        }
        return NATIVE_METHODS.get(memberName);
    }

    @Override
    public boolean hasMethod(String memberName) {
        return NATIVE_METHODS.containsKey(memberName);
    }

    @Override
    public String toString() {
        return wrapped.toString();
    }
}
