package unnamed;

public final class ResetCountAction implements Task {

    public final ModuleStore store;
    public final int moduleId;

    public ResetCountAction(ModuleStore store, int moduleId) {
        this.store = store;
        this.moduleId = moduleId;
    }

    @Override
    public final Object run() {
        Module module = store.getModule(moduleId);
        module.state.status = 5;
        return null;
    }
}
