package unnamed;

/**
 * Binds the stub to this interface descriptor; subclasses supply the result handling.
 */
public abstract class SmsRetrieverCallbackStub extends BaseBinderStub implements ResponseData {
    public SmsRetrieverCallbackStub() {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }
}
