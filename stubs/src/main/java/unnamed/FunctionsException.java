package unnamed;

/** Stands in for Cloud Functions' FirebaseFunctionsException: a callable function's error and its code. */
public class FunctionsException extends Exception {
    /**
     * A plain string such as "not-found", where FirebaseFunctionsException's getCode gives a Code
     * enum.
     */
    public final String code;

    public FunctionsException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
