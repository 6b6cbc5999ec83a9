/*
 * Shared runnable whose only effect is to set ClickListener.enabled back to true.
 */
package unnamed;

public final class EnableFlagRunnable implements Runnable {
    public static final EnableFlagRunnable INSTANCE = new EnableFlagRunnable();

    @Override
    public final void run() {
        ClickListener.enabled = true;
    }
}
