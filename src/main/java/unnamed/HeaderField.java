/*
 * Holds an immutable header name and value as UTF-8 bytes. The String constructors encode their
 * arguments and delegate to the ByteString constructor, which computes the size once. The static
 * names are the shared HTTP/2 pseudo-header constants.
 */
package unnamed;

import okio.ByteString;

/** An HTTP/2 header name and value (OkHttp's Header), with its HPACK size. */
public final class HeaderField {
    public static final ByteString RESPONSE_STATUS = ByteString.encodeUtf8(":status");
    public static final ByteString METHOD = ByteString.encodeUtf8(":method");
    public static final ByteString PATH = ByteString.encodeUtf8(":path");
    public static final ByteString SCHEME = ByteString.encodeUtf8(":scheme");
    public static final ByteString AUTHORITY = ByteString.encodeUtf8(":authority");

    public final ByteString name;
    public final ByteString value;
    public final int hpackSize;

    public HeaderField(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }

    public HeaderField(ByteString name, String value) {
        this(name, ByteString.encodeUtf8(value));
    }

    public HeaderField(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        // HPACK counts an entry as 32 bytes of overhead plus the name and value lengths: ":status"
        // with "200" gives 32 + 7 + 3 = 42.
        this.hpackSize = 32 + name.size() + value.size();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HeaderField)) {
            return false;
        }
        HeaderField that = (HeaderField) other;
        // hpackSize is not compared, since it follows from the name and value.
        return name.equals(that.name) && value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // The usual 17-seeded hash of the name and then the value, consistent with equals.
        return 31 * (527 + name.hashCode()) + value.hashCode();
    }

    @Override
    public String toString() {
        return name.utf8() + ": " + value.utf8();
    }
}
