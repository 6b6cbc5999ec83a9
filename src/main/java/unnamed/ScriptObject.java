package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
* Base class for script objects that hold named properties and can be called as functions.
*
*/
public abstract class ScriptObject implements EvalResult, ValueStore {
    /**
     * Null values are never stored, because put with null removes the name.
     */
    public final Map<String, EvalResult> properties = new HashMap<String, EvalResult>();
    public final String className;

    /**
     * Public constructor.
     * @param className The string representing this object's class.
     */
    public ScriptObject(String className) {
        this.className = className;
    }

    @Override
    public final boolean contains(String name) {
        return properties.containsKey(name);
    }

    @Override
    public final EvalResult get(String name) {
        // A missing name yields UNDEFINED, never null.
        if(properties.containsKey(name)) {
            return properties.get(name);
        } else {
            return EvalResult.UNDEFINED;
        }
    }

    @Override
    public final void put(String name, EvalResult value) {
        if(value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }

    @Override
    public final Iterator<EvalResult> keys() {
        Iterator<String> keyIterator = properties.keySet().iterator();
        return new StringIteratorAdapter(keyIterator);
    }

    @Override
    public EvalResult copy() {
        // Returns the same instance, so a "copy" shares its properties with the original.
        return this;
    }

    @Override
    public final Double toNumber() {
        // Script objects always convert to NaN as a number and to true as a boolean, whatever
        // their properties.
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return true;
    }

    @Override
    public final String toStringValue() {
        return className;
    }

    /**
    * Returns the class name for {@code "toString"}; any other method name is
    * dispatched through {@link ValueHelpers#invokeMethod}.
    */
    @Override
    public final EvalResult invoke(String name, Environment environment, List<EvalResult> argumentList) {
        // Only "toString" is answered locally. Every other name, including property names, goes
        // through invokeMethod.
        if("toString".equals(name)) {
            return new PageId(className);
        } else {
            PageId key = new PageId(name);
            return ValueHelpers.invokeMethod(this, key, environment, argumentList);
        }
    }

    /**
     * Called when this object is invoked as a function.
     * @param environment The Environment in the context of the call.
     * @param argumentList The list of arguments. The list may be empty.
     * @return An EvalResult instance which is the return value of the function
     *         call.
     */
    public abstract EvalResult call(Environment environment, List<EvalResult> argumentList);

    @Override
    public final int hashCode() {
        // Hashes by className only. This matches equals, and a null className hashes to 0.
        return this.className != null ? this.className.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two objects are equal when their class names match, regardless of their properties. An
        // object with a null className equals only itself.
        if (this == obj) {
        	return true;
        } else if (!(obj instanceof ScriptObject)) {
        	return false;
        } else {
	        final ScriptObject other = (ScriptObject) obj;
	        if (this.className != null) {
	            return this.className.equals(other.className);
	        } else {
	        	return false;
	        }
        }
    }
}
