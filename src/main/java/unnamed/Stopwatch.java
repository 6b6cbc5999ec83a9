/*
 * Measures elapsed time with System.nanoTime between start and stop, and prints the reading in the
 * largest whole unit. Its only state is running and startNanos. start must not be called while the
 * watch is already running.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public boolean running;
    public long startNanos;

    /**
     * TimeUnit.convert truncates, so 1,999,999 ns read in milliseconds gives 1.
     */
    public long elapsed(TimeUnit desiredUnit) {
        return desiredUnit.convert(this.elapsedNanos(), TimeUnit.NANOSECONDS);
    }

    /**
     * Only clears the flag. startNanos is kept, but elapsedNanos ignores it while the watch is
     * stopped.
     */
    public Stopwatch stop() {
        this.running = false;
        return this;
    }

    private long elapsedNanos() {
        // Reads zero whenever the watch is not running, including after stop.
        if (!this.running) {
            return 0L;
        }
        int tickerState = TickerState.value;
        return 0L + (System.nanoTime() - this.startNanos);
    }

    public Stopwatch start() {
        // Throws IllegalStateException on a second start with no stop in between. A start after
        // stop resets startNanos.
        Preconditions.checkState(!this.running, "This stopwatch is already running.");
        this.running = true;
        int tickerState = TickerState.value;
        this.startNanos = System.nanoTime();
        return this;
    }

    @Override
    public String toString() {
        long nanos = this.elapsedNanos();
        TimeUnit unit = Stopwatch.chooseUnit(nanos);
        // Divides by the number of nanoseconds in the chosen unit. For 1,500,000 ns the unit is
        // milliseconds, and 1,500,000 / 1,000,000 = 1.5, printed with four significant digits as
        // 1.500 ms.
        double value = (double)nanos / (double)TimeUnit.NANOSECONDS.convert(1, unit);
        StringBuilder builder = new StringBuilder();
        int tickerState = TickerState.value;
        builder.append(String.format(Locale.ROOT, "%.4g", value));
        builder.append(" ");
        builder.append(Stopwatch.abbreviate(unit));
        return builder.toString();
    }

    // Largest unit in which the elapsed time is at least one whole unit.
    private static TimeUnit chooseUnit(long nanos) {
        if (TimeUnit.DAYS.convert(nanos, TimeUnit.NANOSECONDS) > 0L) {
            return TimeUnit.DAYS;
        }
        if (TimeUnit.HOURS.convert(nanos, TimeUnit.NANOSECONDS) > 0L) {
            return TimeUnit.HOURS;
        }
        if (TimeUnit.MINUTES.convert(nanos, TimeUnit.NANOSECONDS) > 0L) {
            return TimeUnit.MINUTES;
        }
        if (TimeUnit.SECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0L) {
            return TimeUnit.SECONDS;
        }
        if (TimeUnit.MILLISECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0L) {
            return TimeUnit.MILLISECONDS;
        }
        if (TimeUnit.MICROSECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0L) {
            return TimeUnit.MICROSECONDS;
        }
        return TimeUnit.NANOSECONDS;
    }

    private static String abbreviate(TimeUnit unit) {
        // Covers every TimeUnit constant, so the default branch is reached only for a value
        // outside them.
        switch (unit) {
            case NANOSECONDS:
                return "ns";
            case MICROSECONDS:
                return "\u03bcs";
            case MILLISECONDS:
                return "ms";
            case SECONDS:
                return "s";
            case MINUTES:
                return "min";
            case HOURS:
                return "h";
            case DAYS:
                return "d";
            default:
                throw new AssertionError();
        }
    }
}
