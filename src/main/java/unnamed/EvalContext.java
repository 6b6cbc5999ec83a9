/*
 * Scopes form a chain through parent, with newChild making an inner scope; reads and writes walk
 * outward until a scope holding the name is found. define always binds locally and so can shadow
 * an outer name, while assign updates the nearest existing binding.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A scope of the script interpreter: named values (functions among them), looked up through the
 * parent scopes.
 */
public class EvalContext {

    public final EvalContext parent;
    public final Map<String, Element<?>> values = new HashMap<>();

    public EvalContext() {
        this(null);
    }

    public EvalContext(EvalContext parent) {
        this.parent = parent;
    }

    public final EvalContext newChild() {
        return new EvalContext(this);
    }

    public final boolean has(String name) {
        return values.containsKey(name) || (parent != null && parent.has(name));
    }

    /** The value of name in this scope or a parent; undefined names fail. */
    public final Element<?> lookup(String name) {
        // Uses containsKey rather than a null check, so a name bound to null still ends the search
        // here.
        if (values.containsKey(name)) {
            return values.get(name);
        }
        if (parent != null) {
            return parent.lookup(name);
        }
        throw new IllegalArgumentException(String.format("Attempting to access Undefined Value %s", name));
    }

    /** Defines name in this scope. */
    public final void define(String name, Element<?> value) {
        values.put(name, value);
    }

    /** Sets name where it is defined, or defines it here. */
    public final void assign(String name, Element<?> value) {
        // With root holding x, child.assign of x updates root, while child.assign of a new name y
        // binds y in the child, not in the root.
        if (!values.containsKey(name) && parent != null && parent.has(name)) {
            parent.assign(name, value);
        } else {
            values.put(name, value);
        }
    }
}
