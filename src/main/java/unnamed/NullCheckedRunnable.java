package unnamed;

import java.util.Objects;

public final class NullCheckedRunnable implements Runnable {
    public final MessageRelay.Builder builder;
    public final RelayMessage payload;

    public NullCheckedRunnable(MessageRelay.Builder builder, RelayMessage payload) {
        this.builder = builder;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(builder);
        // Always fails with a NullPointerException once the builder is present.
        throw null;
    }
}
