package unnamed;

public final class SessionRequestHolder extends Packet.Handler {
    public final ConnectionManager.ConnectionHolder connectionHolder;

    public final Session.Request request;

    public SessionRequestHolder(ConnectionManager.ConnectionHolder connectionHolder, Session.Request request) {
        super();
        this.connectionHolder = connectionHolder;
        this.request = request;
    }
}
