/*
 * The private constructor keeps this class from being made; it only groups Side, a mutable holder
 * whose payload field is public.
 */
package unnamed;

/**
 * The two ends of a transfer; each Side holds the payload it currently has.
 */
public final class TransferSource {
    private TransferSource() {
    }

    /** One end of a transfer. Its payload may change until the transfer runs. */
    public static final class Side {
        public Object payload;
    }
}
