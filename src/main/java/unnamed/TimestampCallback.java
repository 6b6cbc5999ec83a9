/*
 * Single-method callback that receives a timestamp as a long value.
 */
package unnamed;

public interface TimestampCallback {
    void onTimestamp(long timestamp);
}
