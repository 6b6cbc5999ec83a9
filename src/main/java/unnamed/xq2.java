package unnamed;

/** A message or its builder: d() gives the default instance of its type. */
public interface xq2 {
    wq2 d();
}
