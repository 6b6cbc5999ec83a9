/*
 * Adapts Lottie's moshi-based JsonReader for the keyframe parsers: every method makes the same
 * call on the wrapped reader and returns its result unchanged. Only IOException is caught and
 * rethrown as ReaderException, so any other exception from the reader passes through as it is.
 * Token mirrors the library's token names, so peek can map between the two by name.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Lottie's streaming JSON reader under another name: hands each call on to the served
 * com.airbnb.lottie.parser.moshi.JsonReader, reporting its failures as {@link ReaderException}.
 */
public class JsonTokenReader {

    /**
     * These constants must keep the same names as the library's token enum, since peek converts
     * with valueOf and a name missing here would throw IllegalArgumentException.
     */
    public enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL,
        END_DOCUMENT
    }

    /** Names to select among with {@link #selectName(Options)}. */
    public static final class Options {
        public final JsonReader.Options options;

        private Options(JsonReader.Options options) {
            this.options = options;
        }

        /**
         * Builds the library's option set once; callers such as KeyframesParser keep the result in
         * static fields and reuse it for every selectName.
         */
        public static Options of(String... names) {
            return new Options(JsonReader.Options.of(names));
        }
    }

    public final JsonReader reader;

    public JsonTokenReader(JsonReader reader) {
        this.reader = reader;
    }

    public static JsonTokenReader of(okio.BufferedSource source) {
        return new JsonTokenReader(JsonReader.of(source));
    }

    /**
     * An exception that already is a ReaderException is kept as it is, so repeated wrapping never
     * nests it; any other IOException becomes the cause of a new ReaderException.
     */
    private static ReaderException wrap(IOException e) {
        return e instanceof ReaderException ? (ReaderException) e : new ReaderException(e);
    }

    public Token peek() throws ReaderException {
        try {
            // Goes from the library token to this enum by constant name; no ordinal is involved,
            // so the two enums may list their constants in different orders.
            return Token.valueOf(reader.peek().name());
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public void beginArray() throws ReaderException {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public void endArray() throws ReaderException {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public void beginObject() throws ReaderException {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public void endObject() throws ReaderException {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public boolean hasNext() throws ReaderException {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public String nextName() throws ReaderException {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public int selectName(Options options) throws ReaderException {
        try {
            // Gives the index of the current name within options, in the order the names were
            // passed to Options.of, or -1 when the name is not among them.
            return reader.selectName(options.options);
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public void skipName() throws ReaderException {
        try {
            reader.skipName();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public String nextString() throws ReaderException {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public boolean nextBoolean() throws ReaderException {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public double nextDouble() throws ReaderException {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public int nextInt() throws ReaderException {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    public void skipValue() throws ReaderException {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw wrap(e);
        }
    }
}
