/*
 * Scope chain for an evaluator. Each Environment holds its own variables and a set of constant
 * names, and links to a parent, so lookups and assignments walk outward until they reach a scope
 * that has the name. Evaluation is delegated to the shared Evaluator with this scope passed in,
 * and child scopes use the same Evaluator.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Environment {
    public final Environment parent;
    public final Evaluator ins;

    public final Map<String, EvalResult> variables = new HashMap<>();
    /**
     * Names in this map cannot be defined or assigned in this scope; only the keys matter, and
     * only this scope's map is checked, not the parents'.
     */
    public final Map<String, Boolean> constants = new HashMap<>();

    public Environment(Environment parent, Evaluator ins) {
        this.parent = parent;
        this.ins = ins;
    }

    public final Environment newChild() {
        return new Environment(this, ins);
    }

    public final EvalResult evaluate(EvalResult o) {
        return ins.evaluate(this, o);
    }

    public final EvalResult evaluateAll(ValueList all) {
        // Returns UNDEFINED for an empty list. Otherwise it returns the last result, or the first
        // ControlFlowValue, which stops the loop early so the caller can act on it.
        EvalResult lastResult = EvalResult.UNDEFINED;
        Iterator<Integer> indices = all.indexIterator();
        while (indices.hasNext()) {
            int i = indices.next().intValue();
            lastResult = ins.evaluate(this, all.get(i));
            if (lastResult instanceof ControlFlowValue) break;
        }
        return lastResult;
    }

    /**
     * Throws IllegalArgumentException when neither this scope nor any parent holds the name.
     */
    public final EvalResult lookup(String varName) {
        if (variables.containsKey(varName)) {
            return variables.get(varName);
        } else if (parent != null) {
            return parent.lookup(varName);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", varName));
    }

    /**
     * Defines the name in this scope only, shadowing any parent binding; passing null removes the
     * local binding.
     */
    public final void define(String varName, EvalResult o) {
        // Fail silently if attempting to redefine constant
        if (constants.containsKey(varName)) {
            return;
        }

        if (o == null) {
            variables.remove(varName);
        } else {
            variables.put(varName, o);
        }
    }

    public final void assign(String varName, EvalResult o) {
        // Assignment goes to the nearest enclosing scope that has the name; if none does, the
        // binding is created here.
        if (!variables.containsKey(varName) && parent != null && parent.isDefined(varName)) {
            parent.assign(varName, o);
            return;
        }

        // Fail silently if attempting to assign to constant
        if (constants.containsKey(varName)) {
            return;
        }

        // Removing the binding lets later lookups fall through to the parent scopes.
        if (o == null) {
            variables.remove(varName);
        } else {
            variables.put(varName, o);
        }
    }

    public final boolean isDefined(String varName) {
        if (variables.containsKey(varName)) {
            return true;
        } else if (parent != null) {
            return parent.isDefined(varName);
        }
        return false;
    }
}
