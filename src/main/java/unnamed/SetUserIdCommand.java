/*
 * Stores a user id so that the setUserId call can run later, against whatever component the
 * provider passed to handle holds.
 */
package unnamed;

/** A deferred setUserId on the native component. */
public final class SetUserIdCommand implements ResultListener.Handler<CommandTarget> {

    public final String userId;

    public SetUserIdCommand(String userId) {
        this.userId = userId;
    }

    @Override
    public void handle(ComponentHolder<CommandTarget> provider) {
        // The component is fetched at handling time, not at construction.
        provider.get().setUserId(userId);
    }
}
