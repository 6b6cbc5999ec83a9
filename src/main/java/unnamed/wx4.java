package unnamed;

/**
 * AppUiHelpers.sendAndGet's second step: b gives the task's result.
 */
public interface wx4 {
    Object b();
}
