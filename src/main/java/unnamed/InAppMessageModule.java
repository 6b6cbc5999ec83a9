/*
 * Carries one message into the Dagger graph; the field is fixed at construction.
 */
package unnamed;

/**
 * Dagger module holding the in-app message being shown.
 */
public class InAppMessageModule {
    public final InAppMessageData message;

    public InAppMessageModule(InAppMessageData message) {
        this.message = message;
    }
}
