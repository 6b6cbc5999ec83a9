/*
 * Expression function that takes no arguments and returns the clock's current time in milliseconds
 * as a JsNumber.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class ClockFunction implements Function {

    /**
     * Not final, so another Clock can replace the system clock.
     */
    public Clock clock;

    public ClockFunction() {
        this.clock = DefaultClock.getInstance();
    }

    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... elArr) {
        // The argument array must be non-null and empty, so passing any argument fails the check.
        ValueHelpers.checkArgument(elArr != null);
        ValueHelpers.checkArgument(elArr.length == 0);

        // Epoch milliseconds are far below 2^53, so the conversion to double is exact.
        return new JsNumber((double) this.clock.currentTimeMillis());
    }
}
