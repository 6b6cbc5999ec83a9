/*
 * The static build formats a message and returns an unchecked exception for the caller to throw;
 * nothing is thrown here.
 */
package unnamed;

/**
 * Builds the exception of AppUiHelpers.buildRuntimeError: a RuntimeException whose message is the
 * code's name followed by the given text.
 */
public class RuntimeErrorBuilder {

    /**
     * The kind of error an exception is built for.
     */
    public static class ErrorCode {
        public final String name;

        public ErrorCode(String name) {
            this.name = name;
        }
    }

    public static RuntimeException build(ErrorCode code, String message) {
        // A null code leaves the message bare. Example: a code named IO with the text "disk full"
        // gives "IO: disk full".
        return new RuntimeException(code != null ? code.name + ": " + message : message);
    }
}
