/*
 * A Volley success listener that reads the "id" field from a JSON response and passes it to the
 * campaign-creation listener.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdResponseListener implements Response.Listener {
   public final AdAccountFetcher.CampaignCreationListener target;

   @Override
   public final void onResponse(Object obj) {
      JSONObject response = (JSONObject) obj;
      // A null response, or one without "id", never reaches the listener. A JSONException while
      // reading the id is only printed.
      if (response != null) {
         try {
            if (response.has("id")) {
               String campaignId = response.getString("id");
               this.target.onCampaignCreated(campaignId);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }

   public IdResponseListener(AdAccountFetcher.CampaignCreationListener target) {
      this.target = target;
   }
}
