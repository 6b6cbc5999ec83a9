package unnamed;

public final class LowerCaseFunction extends BaseFunction {
    @Override
    public final TypedElement<?> invoke(EvalContext evalContext, TypedElement<?>... elArr) {
        Checks.checkArgument(true);
        // Takes exactly one argument, which must be a DeviceModelValue.
        Checks.checkArgument(elArr.length == 1);
        Checks.checkArgument(elArr[0] instanceof DeviceModelValue);
        // toLowerCase() without a Locale uses the default locale.
        return new DeviceModelValue(((DeviceModelValue) elArr[0]).value.toLowerCase());
    }
}
