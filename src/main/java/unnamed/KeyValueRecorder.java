/*
 * A single method, so a lambda or method reference can supply it.
 */
package unnamed;

/**
 * AppUiHelpers.sendAndGet's first step: put records a value under a key before the task's result
 * is read.
 */
public interface KeyValueRecorder {
    void put(String key, Long value);
}
