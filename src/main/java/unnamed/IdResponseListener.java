package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdResponseListener implements NetworkResponse2.ResponseListener {
   public final AdAccountsRepository.CampaignIdCallback target;

   @Override
   public final void onSuccess(Object obj) {
      JSONObject response = (JSONObject) obj;
      // A null response, or one without an "id", is ignored, so the callback is never called in
      // those cases.
      if (response != null) {
         try {
            if (response.has("id")) {
               // The target must be an AdCampaignLauncher; any other callback type makes the cast
               // below throw.
               String campaignId = response.getString("id");
               ((AdCampaignLauncher) this.target).onCampaignIdReceived(campaignId);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }

   public IdResponseListener(AdAccountsRepository.CampaignIdCallback target) {
      this.target = target;
   }
}
