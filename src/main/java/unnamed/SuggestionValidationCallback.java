/*
 * Holds the ValidationListener that a failed validation on the suggestion screen is handed on to.
 */
package unnamed;

/**
 * The validation callback of the suggestion screen: AdAccountFetcher's validation request reports
 * to it, and ValidateErrorListener passes a failed validation on to its listener.
 */
public class SuggestionValidationCallback implements AdAccountFetcher.ValidationCallback {
    /**
     * Set once in the constructor; the callback only passes results on and keeps no state of its
     * own.
     */
    public final ValidationListener listener;

    public SuggestionValidationCallback(ValidationListener listener) {
        this.listener = listener;
    }
}
