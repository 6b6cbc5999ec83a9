/*
 * Receives session lifecycle changes. Start and end each carry a string and an int timestamp.
 */
package unnamed;

public interface SessionEventListener {

    void onSessionStarted(String str, int timestamp);

    void onSessionEnded(String str, int timestamp);

    void onSessionPaused();

    void onSessionResumed();

    void onSessionClosed();
}
