/*
 * Single-method callback that receives the exception a failed task produced.
 */
package unnamed;

/** Failure side of a task (Firestore writes, cloud functions, installations): gets the exception. */
public interface FailureListener {
    void onFailure(Exception e);
}
