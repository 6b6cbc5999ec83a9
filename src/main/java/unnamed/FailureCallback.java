package unnamed;

/** The same failure side as FailureListener, under the name the list-deletion listener uses. */
public interface FailureCallback extends FailureListener {
}
