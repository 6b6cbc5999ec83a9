/*
 * Holds one verification's state. timeout, autoRetrieve and token are fixed at construction, while
 * codeSent, verificationId and callbacks change later and are read by PhoneAuthManager when the
 * wait for the code runs out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One phone number's verification in progress: the handlers waiting on it, whether the code was
 * sent and its verification id, how long to wait for the code (seconds), whether the code is read
 * from the SMS automatically, and the app's SMS hash token for that.
 */
public class PhoneAuthSession {
    public final List<AuthTaskHandler> callbacks = new ArrayList<>();
    public boolean codeSent;
    public String verificationId;
    public final long timeout;
    public final boolean autoRetrieve;
    public final String token;

    public PhoneAuthSession(long timeout, boolean autoRetrieve, String token) {
        this.timeout = timeout;
        this.autoRetrieve = autoRetrieve;
        this.token = token;
    }
}
