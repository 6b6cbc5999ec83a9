package unnamed;

/**
 * Base listener that passes each event to delegate(). delegate() is called per event, and
 * subclasses override only the events they change.
 */
public abstract class ForwardingStreamListener implements StreamListener {
    protected abstract StreamListener delegate();

    @Override
    public void messagesAvailable(MessageSource.Producer producer) {
        delegate().messagesAvailable(producer);
    }

    @Override
    public void onReady() {
        delegate().onReady();
    }

    @Override
    public void handleRejected(MessageMetadata metadata) {
        delegate().handleRejected(metadata);
    }

    @Override
    public String toString() {
        DebugStringBuilder helper = StatusUtils.toStringHelper(this);
        helper.add("delegate", delegate());
        return helper.toString();
    }
}
