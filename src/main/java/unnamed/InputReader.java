package unnamed;

/** A source of wire-format fields read by a {@link Schema}. */
public interface InputReader {
}
