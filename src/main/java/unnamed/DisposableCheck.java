package unnamed;

public interface DisposableCheck {
    boolean isActive(DisposableResource disposable);

    boolean isCancelled(DisposableResource disposable);

    boolean isFinished(DisposableResource disposable);
}
