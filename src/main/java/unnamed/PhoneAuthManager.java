/*
 * Times out phone verification sessions kept per phone number in sessions. waitForCode schedules
 * expireSession on a single background thread after the session's timeout in seconds. When it
 * fires and the code was sent, every handler gets onCodeTimeout with the session's verification id
 * and the session is dropped. The session must already be in sessions when waitForCode is called,
 * or nothing is scheduled.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Firebase Auth's phone verification sessions, one per phone number. Once the code is sent, a
 * session waits its timeout for the code; when the wait runs out, its handlers are told and the
 * session ends.
 */
public class PhoneAuthManager {
    public static final Logger2 logger = new Logger2("PhoneAuthManager", "FirebaseAuth:");

    public final Map<String, PhoneAuthSession> sessions = new HashMap<>();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(BackgroundThreadFactory.INSTANCE);

    /** Ends the session of the number: its handlers are told the wait for the code is over. */
    public void expireSession(String phoneNumber) {
        PhoneAuthSession session = sessions.get(phoneNumber);
        if (session == null) {
            return;
        }
        if (!session.codeSent) {
            // The code was never sent: nothing to time out, keep waiting for that answer.
            return;
        }
        for (AuthTaskHandler handler : session.callbacks) {
            handler.onCodeTimeout(session.verificationId);
        }
        // The session is removed only after all handlers ran, so a handler that throws leaves it
        // in place.
        removeSession(phoneNumber);
    }

    /** Waits the session's timeout for the code, then ends the session. */
    public void waitForCode(String phoneNumber) {
        PhoneAuthSession session = sessions.get(phoneNumber);
        if (session == null) {
            return;
        }
        // With a timeout of 60 the expiry runs 60 seconds later. The number, not the session, is
        // captured, so a session removed meanwhile makes the run do nothing.
        scheduler.schedule(() -> expireSession(phoneNumber), session.timeout, TimeUnit.SECONDS);
    }

    /**
     * Starts reading the code from the SMS. No SMS retriever is on this build, so the session
     * waits for the code to be typed in instead.
     */
    public static void startAutoRetrieval(PhoneAuthManager manager, String phoneNumber) {
        logger.debug("SMS auto-retrieval is not available; waiting for the code");
        manager.waitForCode(phoneNumber);
    }

    public void removeSession(String phoneNumber) {
        sessions.remove(phoneNumber);
    }
}
