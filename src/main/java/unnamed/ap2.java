package unnamed;

/** An immutable byte sequence; m is the empty one. */
public abstract class ap2 {
    public static final ap2 m = new zo2(new byte[0]);

    public abstract int size();
}
