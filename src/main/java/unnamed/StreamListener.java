/*
 * Receives the two events of one stream: a producer of the messages that arrived, and the signal
 * that sending can go on.
 */
package unnamed;

import java.io.InputStream;

/** gRPC's StreamListener: told when messages can be read and when the stream is ready to send. */
public interface StreamListener {

    /** Hands out the received messages one at a time, then null. */
    interface MessageProducer {
        InputStream next();
    }

    void messagesAvailable(MessageProducer producer);

    void onReady();
}
