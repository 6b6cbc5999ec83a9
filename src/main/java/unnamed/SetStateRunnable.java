package unnamed;

import java.util.Objects;

public final class SetStateRunnable implements ActionTask {
    public final MaybeCacheStore target;
    public final StoredItem item;

    public SetStateRunnable(MaybeCacheStore target, StoredItem item) {
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        MaybeCacheStore target = this.target;
        StoredItem item = this.item;
        Objects.requireNonNull(target);
        Objects.requireNonNull(item, "item is null");
        target.cached = AssemblyHooks.onAssembly(new JustMaybe<>(item));
    }
}
