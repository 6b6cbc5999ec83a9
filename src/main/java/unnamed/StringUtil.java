/*
 * Collects strings in insertion order and prints them as one list.
 */
package unnamed;

import java.util.ArrayList;

/** gRPC's InsightBuilder: collects "key=value" notes about a stream, printed as a list. */
public final class StringUtil {
    public final ArrayList<String> buffer = new ArrayList<>();

    public StringUtil append(Object value) {
        // String.valueOf turns null into the text "null" rather than failing.
        buffer.add(String.valueOf(value));
        return this;
    }

    public StringUtil addPair(String key, Object value) {
        buffer.add(key + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        // ArrayList's format, e.g. "[open, id=7]".
        return buffer.toString();
    }
}
