/*
 * Runs script listeners against an event context, in ascending order of their integer keys as kept
 * by the TreeMaps. Every listener and fallback listener receives the same EventContextValue
 * wrapper. After the main listeners, the fallback listeners run, and their results are ignored.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Mutation runner, allows for running mutations on the context.
 */
public final class MutationRunner {

    public final TreeMap<Integer, ScriptObject> listeners = new TreeMap<>();

    public final TreeMap<Integer, ScriptObject> fallbackListeners = new TreeMap<>();

  /**
   * The mutation is called with the single argument. A non-numeric result maps to -1, so it cannot
   * be told apart from a listener that returned -1 itself.
   */
  public static final int evaluateAsInt(Environment environment, ScriptObject mutation, EvalResult argument) {
    EvalResult evalResult = mutation.call(environment, Collections.singletonList(argument));
    if (evalResult instanceof NumberValue) {
      return ValueHelpers.toInt(evalResult.toNumber());
    }
    return -1;
  }

  public final void runAll(Environment environment, EventContext context) {
    EventContextValue contextValue = new EventContextValue(context);
    for (Integer num : this.listeners.keySet()) {
      // A fresh clone is taken before each listener, so a rollback undoes only that listener's
      // changes to params.
      EventParams clone = context.params.clone();
      int evaluateAsInt = evaluateAsInt(environment, this.listeners.get(num), contextValue);
      // Results 2 and -1 discard the changes made to the params.
      if (evaluateAsInt == 2 || evaluateAsInt == -1) {
        context.params = clone;
      }
    }
    Iterator<Integer> it = this.fallbackListeners.keySet().iterator();
    while (it.hasNext()) {
      evaluateAsInt(environment, this.fallbackListeners.get(it.next()), contextValue);
    }
  }
}
