/*
 * Non-instantiable holder of a single public constant equal to zero.
 */
package unnamed;

/**
 * State of the system ticker the Stopwatch reads; reading it makes sure this class is initialized
 * before System.nanoTime() is taken.
 */
public final class TickerState {
    public static final int value = 0;

    private TickerState() {
    }
}
