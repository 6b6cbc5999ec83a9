/*
 * Adds a default overload on top of the string-named add, returning this so calls can be chained.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * firebase-encoders' ObjectEncoderContext taking a FieldDescriptor: adds the value under the
 * descriptor's name. An encoding failure comes out as an IOException whose cause it is.
 */
public interface DataEncoderContext extends ObjectEncoderContext {
    default DataEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        try {
            // Delegates to the String overload with the descriptor's name; EncodingException is
            // wrapped, so callers only have to handle IOException.
            add(field.getName(), value);
        } catch (EncodingException e) {
            throw new IOException(e);
        }
        return this;
    }
}
