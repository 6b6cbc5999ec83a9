package unnamed;

/**
 * AppUiHelpers.sendAndGet's first step: d records a value under a key before the task's result
 * is read.
 */
public interface xv4 {
    void d(String key, Long value);
}
