/*
 * Returns the same stored Element on every call and ignores the context; checkArgument is given
 * whether the argument array is non-null and then whether it is empty.
 */
package unnamed;

public final class ConstantValueFunction implements Function {
    public final Element<?> value;

    public ConstantValueFunction(Element<?> value) {
        this.value = value;
    }

    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... elementArr) {
        boolean z = true;
        ValueHelpers.checkArgument(elementArr != null);
        if (elementArr.length != 0) {
            z = false;
        }
        ValueHelpers.checkArgument(z);
        return this.value;
    }
}
