package unnamed;

import java.util.Arrays;

/** An {@link ap2} backed by a byte array that it does not change. */
public final class zo2 extends ap2 {
    public final byte[] o;

    public zo2(byte[] bytes) {
        this.o = bytes;
    }

    @Override
    public final int size() {
        return this.o.length;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof zo2 && Arrays.equals(this.o, ((zo2) other).o);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.o);
    }
}
