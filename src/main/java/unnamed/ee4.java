package unnamed;

/**
 * What AppUiHelpers.createChecked builds: a holder of the logger it is given.
 */
public class ee4 {
    public final me4 logger;

    public ee4(me4 logger) {
        this.logger = logger;
    }
}
