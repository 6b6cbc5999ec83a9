/*
 * Base listener that passes each stream event (messages available, ready, rejected headers) to the
 * handler returned by delegate() and names that delegate in toString.
 */
package unnamed;

import io.grpc.Metadata;

public abstract class ForwardingStreamListener implements MessageHandler {
    /**
     * Subclasses supply the target; it is looked up again on every forwarded call.
     */
    protected abstract MessageHandler delegate();

    @Override
    public void messagesAvailable(StreamListener.MessageProducer producer) {
        delegate().messagesAvailable(producer);
    }

    @Override
    public void onReady() {
        delegate().onReady();
    }

    @Override
    public void handleRejected(Metadata metadata) {
        delegate().handleRejected(metadata);
    }

    @Override
    public String toString() {
        ToStringBuilder helper = StatusUtils.toStringHelper(this);
        helper.add("delegate", delegate());
        return helper.toString();
    }
}
