/*
 * A holder that can't be instantiated, for the empty CreateAccountState marker interface.
 */
package unnamed;

/** The sign-up flow's pieces: the state handed from step to step (PayloadHolder). */
public final class SignupFlow {

    /** What a sign-up step hands on to the next one. */
    public interface CreateAccountState {
    }

    private SignupFlow() {
    }
}
