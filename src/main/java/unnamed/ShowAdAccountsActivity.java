/*
 * Builds and starts the AddToAdSetActivity intent for a whole list. The isPageModel flag picks
 * whether the list's JSON is parsed as PagePlusInterestModel or InterestModel items, and the
 * parsed list goes along as a parcelable array extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

/**
 * Opens the ad-set flow (AddToAdSetActivity, which starts on the user's ad accounts) for all the
 * items of one list, as ListDetailActivity does for the items picked in it: the list's interests
 * are read from its JSON and passed with the page flag.
 */
public class ShowAdAccountsActivity {

    /**
     * The result comes back to activity's onActivityResult with requestCode. A null or empty JSON
     * string sends an empty list instead of failing to parse.
     */
    public static void startActivity(Activity activity, ListModel list, boolean isPageModel, int requestCode) {
        Intent intent = new Intent(activity, AddToAdSetActivity.class);
        intent.putExtra(activity.getString(R.string.isPageModel), isPageModel);
        String json = list.getInterests();
        // Both branches put the list under the same extra key, so only the element type differs
        // between them.
        if (isPageModel) {
            ArrayList<PagePlusInterestModel> pages = json == null || json.isEmpty() ? new ArrayList<>()
                    : new JsonMapper().fromJson(json, new TypeReference<ArrayList<PagePlusInterestModel>>() { }.type);
            intent.putParcelableArrayListExtra(activity.getString(R.string.itemsToAddToAdSet), pages);
        } else {
            ArrayList<InterestModel> interests = json == null || json.isEmpty() ? new ArrayList<>()
                    : new JsonMapper().fromJson(json, new TypeReference<ArrayList<InterestModel>>() { }.type);
            intent.putParcelableArrayListExtra(activity.getString(R.string.itemsToAddToAdSet), interests);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
