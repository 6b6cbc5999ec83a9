package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

/** Reads messages of one type from their wire form. */
public interface MessageParser<T> {
    /** Reads the whole stream as one message. */
    T parseFrom(InputStream input) throws InvalidProtocolBufferException;
}
