/*
 * Abstract record exposing a name, a start time and a duration.
 */
package unnamed;

public abstract class TimedRecord {
    public abstract long getStartTime();

    public abstract String getName();

    public abstract long getDuration();
}
