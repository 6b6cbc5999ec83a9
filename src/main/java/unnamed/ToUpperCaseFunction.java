package unnamed;

public final class ToUpperCaseFunction extends BaseFunction {
    @Override // unnamed.BaseFunction
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... elementArr) {
        ValueHelpers.checkArgument(true);
        // Takes exactly one argument, and it must be a JsString. Upper-casing uses the
        // default locale.
        ValueHelpers.checkArgument(elementArr.length == 1);
        ValueHelpers.checkArgument(elementArr[0] instanceof JsString);
        return new JsString(((JsString) elementArr[0]).value.toUpperCase());
    }
}
