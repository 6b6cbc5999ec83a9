package unnamed;

/**
 * Builds the exception of AppUiHelpers.buildRuntimeError: a RuntimeException whose message is the
 * code's name followed by the given text.
 */
public class rd4 {

    /**
     * The kind of error an exception is built for.
     */
    public static class c {
        public final String name;

        public c(String name) {
            this.name = name;
        }
    }

    public static RuntimeException b(c code, String message) {
        return new RuntimeException(code != null ? code.name + ": " + message : message);
    }
}
