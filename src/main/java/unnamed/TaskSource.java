/*
 * Supplies a task that completes with a callable-function call context.
 */
package unnamed;

public interface TaskSource {
    
    Task<FirebaseFunctions.CallContext> getTask();
}
