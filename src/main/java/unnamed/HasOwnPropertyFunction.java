/*
 * Picks a single test by the kind of args[0] and wraps the answer in a BooleanElement. INSTANCE is
 * the one shared object, since the function keeps no state.
 */
package unnamed;

/**
 * The script method hasOwnProperty: args[0] is the object it was called on, args[1] the name.
 * A map answers for its keys, an array for its present indices, any value for its properties.
 */
public final class HasOwnPropertyFunction extends BaseFunction {

    public static final HasOwnPropertyFunction INSTANCE = new HasOwnPropertyFunction();

    @Override
    public Element<?> evaluate(EvalContext context, Element<?>... args) {
        ValueHelpers.checkArgument(args != null);
        // Only the receiver and the name are accepted; any other argument count fails
        // checkArgument.
        ValueHelpers.checkArgument(args.length == 2);
        Element<?> target = args[0];
        String name = ValueHelpers.toStringValue(args[1]);
        boolean has;
        if (target instanceof MapValue) {
            has = ((MapValue) target).value.containsKey(name);
        } else if (target instanceof JsArray) {
            double index = ValueHelpers.toNumber(args[1]);
            // && binds first. A name read as 2.0 tests isPresent(2); 1.5 is not whole, so only
            // hasProperty("1.5") decides. A present index or a property each give true.
            has = index == Math.floor(index) && ((JsArray) target).isPresent((int) index)
                    || target.hasProperty(name);
        } else {
            has = target.hasProperty(name);
        }
        return new BooleanElement(has);
    }
}
