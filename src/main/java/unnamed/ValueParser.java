/*
 * Contract for reading one animated value, scaled, from a token reader.
 */
package unnamed;

/**
 * Reads one value of an animated property from the JSON, scaled by {@code scale}.
 */
public interface ValueParser<V> {
    V parse(JsonTokenReader reader, float scale) throws ReaderException;
}
