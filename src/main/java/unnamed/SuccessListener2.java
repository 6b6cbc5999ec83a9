/*
 * Receives a task's result once, untyped.
 */
package unnamed;

/**
 * The success listener of a Task (Play services' OnSuccessListener): called once with the task's
 * result, which the implementer casts to what it expects.
 */
public interface SuccessListener2 {
    void onSuccess(Object result);
}
