/*
 * When called, sets the status of the session entry for moduleId to 5 and returns null.
 */
package unnamed;

public final class ResetCountAction implements SessionCallable {

    public final AssetSessionStore store;
    public final int moduleId;

    public ResetCountAction(AssetSessionStore store, int moduleId) {
        this.store = store;
        this.moduleId = moduleId;
    }

    @Override
    public final Object call() {
        SessionEntry module = store.getModule(moduleId);
        module.state.status = 5;
        return null;
    }
}
