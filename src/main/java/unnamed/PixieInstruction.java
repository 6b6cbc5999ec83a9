/*
 * Wraps one decoded call. run evaluates it through ValueHelpers.resolveValue in the context passed
 * in, and run does not read the stored environment.
 */
package unnamed;

/**
 * An instruction decoded from a custom pixie's JSON (see {@link ValueHelpers#toInstruction}):
 * the call it makes and the environment it was defined in.
 */
public final class PixieInstruction {

    public final InstructionCall call;
    /** The environment the instruction was defined in, kept with it. */
    public EvalContext environment;

    public PixieInstruction(InstructionCall call) {
        this.call = call;
    }

    /** Runs the call against env and returns its value. */
    public Element<?> run(EvalContext env) {
        return ValueHelpers.resolveValue(env, call);
    }
}
