package unnamed;

import java.util.List;

/**
 * Calls a function that is defined in the environment.
 */
public final class FunctionCallEvaluator extends CommandEvaluator {
	@Override
	public final EvalResult evaluate(String name, Environment environment, List<EvalResult> argumentList) {
		// Look up the function that we're trying to call
		if(name == null || name.isEmpty() || !environment.isDefined(name)) {
			// Null, empty and undefined names all fail with this same exception.
			throw new IllegalArgumentException(String.format("Command not found: %s", name));
		}
		
		EvalResult next = environment.lookup(name);
		// Only ScriptObject values can be called. UNDEFINED and other values are rejected.
		if(!(next instanceof ScriptObject)) {
			throw new IllegalArgumentException(String.format("Function %s is not defined", name));
		}
		
		// Call the function in the current environment
		ScriptObject functionObj = (ScriptObject) next;
		// The function runs in the caller's environment; no new scope is created here.
		return functionObj.call(environment, argumentList);
	}
}
