/*
 * Base for script command families: a subclass fills commands with the names it runs and
 * implements evaluate. The handles method lets a dispatcher pick the evaluator for a name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the commands of one family of the measurement script runtime (a call, arithmetic,
 * control flow, ...): the evaluator hands it a command's name, the environment and the
 * unevaluated arguments.
 */
public abstract class CommandEvaluator {

    /** The command names this evaluator runs. */
    public final List<String> commands = new ArrayList<>();

    public abstract EvalResult evaluate(String name, Environment environment, List<EvalResult> argumentList);

    /**
     * A lookup in a plain list, so a name listed twice is still simply handled.
     */
    public final boolean handles(String name) {
        return commands.contains(name);
    }
}
