package unnamed;

public final class ToUpperCaseFunction extends BaseFunction {
    @Override // unnamed.BaseFunction
    public final Element<?> doEvaluate(EvalContext evalContext, Element<?>... elementArr) {
        Preconditions.checkArgument(true);
        // Takes exactly one argument, and it must be a DeviceModelValue. Upper-casing uses the
        // default locale.
        Preconditions.checkArgument(elementArr.length == 1);
        Preconditions.checkArgument(elementArr[0] instanceof DeviceModelValue);
        return new DeviceModelValue(((DeviceModelValue) elementArr[0]).value.toUpperCase());
    }
}
