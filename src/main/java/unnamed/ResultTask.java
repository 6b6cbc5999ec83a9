/*
 * A single method returning the result as an untyped Object, which the caller casts.
 */
package unnamed;

/**
 * AppUiHelpers.sendAndGet's second step: getResult gives the task's result.
 */
public interface ResultTask {
    Object getResult();
}
