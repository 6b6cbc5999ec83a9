/*
 * Keeps the HeldLogger handed in at construction; the field is final and never replaced.
 */
package unnamed;

/**
 * What AppUiHelpers.createChecked builds: a holder of the logger it is given.
 */
public class LoggerHolder {
    public final HeldLogger logger;

    public LoggerHolder(HeldLogger logger) {
        this.logger = logger;
    }
}
