package unnamed;

public final class StringContainsFunction extends BaseFunction {
    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... args) {

        boolean hasTwoArgs = true;
        Checks.checkArgument(true);
        if (args.length != 2) {
            hasTwoArgs = false;
        }

        Checks.checkArgument(hasTwoArgs);
        String str = Checks.toStringValue(args[0]);
        String str2 =  Checks.toStringValue(args[1]);
        return new BooleanElement(str.contains(str2));
    }
}
