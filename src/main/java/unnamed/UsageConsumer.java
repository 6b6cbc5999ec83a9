package unnamed;

/**
 * Marks an SDK that takes part in Firebase's heartbeats.
 */
public interface UsageConsumer {
}
