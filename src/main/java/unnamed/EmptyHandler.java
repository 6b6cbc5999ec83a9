package unnamed;

public final class EmptyHandler implements ValueConsumer {
    public static final EmptyHandler INSTANCE = new EmptyHandler();
}
