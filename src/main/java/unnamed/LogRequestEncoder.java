package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

/**
 * Encoder for LogRequest objects.
 */
public final class LogRequestEncoder implements ObjectEncoder {

    // Singleton instance of the LogRequestEncoder
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    // Field descriptor for encoding the log request field
    public static final FieldDescriptor logRequestField = FieldDescriptor.of("logRequest");

    /**
     * Encodes the given LogRequest object by adding the log request field to the context.
     *
     * @param obj The LogRequest object to be encoded.
     * @param objectEncoderContext The context used for encoding the object.
     * @throws IOException If there is an issue with writing the encoded data.
     */
    @Override
    public void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Cast the object to LogRequest and add its payload to the encoder context
        LogRequest request = (LogRequest) obj;
        ((DataEncoderContext) objectEncoderContext).add(logRequestField, request.getPayload());
    }
}
