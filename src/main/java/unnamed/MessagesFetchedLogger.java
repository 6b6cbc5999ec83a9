/*
 * Stateless singleton consumer that logs at debug level how many messages a fetched
 * CampaignsResponse holds; the US locale keeps the count in ASCII digits.
 */
package unnamed;

import java.util.Locale;

public final class MessagesFetchedLogger implements ValueConsumer {
   public static final MessagesFetchedLogger INSTANCE = new MessagesFetchedLogger();

   @Override
   public final void accept(Object value) {
      CampaignsResponse response = (CampaignsResponse) value;
      String message = String.format(Locale.US, "Successfully fetched %d messages from backend", Integer.valueOf(response.getMessages().size()));
      DebugLog.logDebug(message);
   }
}
