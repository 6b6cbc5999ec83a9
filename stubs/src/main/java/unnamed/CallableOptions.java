package unnamed;

/** Stands in for Cloud Functions' HttpsCallOptions: the timeout of a callable function call. */
public class CallableOptions {
    public long timeoutMillis = 70000L;
}
