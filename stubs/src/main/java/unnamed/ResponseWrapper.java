package unnamed;

/** Stands in for Cloud Functions' HttpsCallableResult: the data a callable function returned. */
public class ResponseWrapper {
    /**
     * Public here; the SDK gives data only through getData.
     */
    public final Object data;

    public ResponseWrapper(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
