/*
 * Records one download session. Only the pack state's status can change, so an entry's id and app
 * version stay fixed while updates rewrite the status in place.
 */
package unnamed;

/**
 * One asset pack download session held by the {@link AssetSessionStore}: its id, the app version
 * it was started for, and the state of its pack (name and status, an AssetPackStatus value).
 */
public final class SessionEntry {
    public final int sessionId;
    public final int appVersionCode;
    public final State state;

    public SessionEntry(int sessionId, int appVersionCode, State state) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.state = state;
    }

    /** The pack's side of a session; its status changes as the session's updates arrive. */
    public static final class State {
        public final String packName;
        /**
         * This is the only mutable field. It is written in place on the shared State object, so
         * every holder of the entry sees the new status.
         */
        public int status;

        public State(String packName, int status) {
            this.packName = packName;
            this.status = status;
        }
    }
}
