/*
 * Ignores the consumed value and only writes a fixed cache-hit debug log.
 */
package unnamed;

public final class CacheLogConsumer
		implements ValueConsumer {
	public static final CacheLogConsumer INSTANCE =
		new CacheLogConsumer();

	@Override
	public final void accept(Object obj) {
		DebugLog.logDebug("Fetched from cache");
	}
}
