package unnamed;

public interface TaskSource {
    
    /**
     * Supplies the pending operation whose result is an AuthOutcome.
     */
    PendingOperation<AuthOutcome> getTask();
}
