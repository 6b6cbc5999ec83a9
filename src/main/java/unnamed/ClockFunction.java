package unnamed;

public final class ClockFunction implements ValueFunction {

    /**
     * Not final, so another TimeProvider can replace the system clock.
     */
    public TimeProvider clock;

    public ClockFunction() {
        this.clock = TimeSource.SYSTEM;
    }

    @Override
    public final TypedElement<?> invoke(EvalContext evalContext, TypedElement<?>... elArr) {
        Checks.checkArgument(elArr != null);
        // Takes no arguments. The result is the current time in milliseconds, as a double.
        Checks.checkArgument(elArr.length == 0);

        return new IndexValue((double) this.clock.currentTimeMillis());
    }
}
