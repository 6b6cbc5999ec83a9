package unnamed;

/** A message: c() is its serialized size, b() its serialized bytes. */
public interface wq2 extends xq2 {
    ap2 b();

    int c();
}
