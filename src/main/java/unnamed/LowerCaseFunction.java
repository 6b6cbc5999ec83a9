package unnamed;

public final class LowerCaseFunction extends BaseFunction {
    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... elArr) {
        ValueHelpers.checkArgument(true);
        // Takes exactly one argument, which must be a JsString.
        ValueHelpers.checkArgument(elArr.length == 1);
        ValueHelpers.checkArgument(elArr[0] instanceof JsString);
        // toLowerCase() without a Locale uses the default locale.
        return new JsString(((JsString) elArr[0]).value.toLowerCase());
    }
}
