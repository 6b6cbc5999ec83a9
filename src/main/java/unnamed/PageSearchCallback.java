/*
 * Handles the result of one page search in a paged search. The counters and the next cursor live
 * in one-element arrays that are shared with SearchResultCallback and SearchesLeftUpdateCallback
 * through this object. Found pages go on to an interest check. When nothing is found, a
 * decremented searches_left is saved, and the final result is reported from that save callback.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.UserModel;

import java.util.ArrayList;

public class PageSearchCallback implements AdAccountsRepository.PageSearchListener{

    public final ArrayList pages;
    public final AdAccountsRepository repository;
    /**
     * One-element arrays let every callback in the chain read and update the same count or cursor
     * at index 0.
     */
    public final String[] cursors;
    public final int[] searchCounts;
    public final int[] pageCounts;
    public final String query;
    public final String region;
    public final AdAccountsRepository.SearchCompletionListener callback;
    public final String pageToken;
    public final UserModel user;

    public PageSearchCallback(AdAccountsRepository repository,
                       int[] searchCounts,
                       int[] pageCounts,
                       String[] cursors,
                       String query,
                       String region,
                       ArrayList pages,
                       AdAccountsRepository.SearchCompletionListener callback,
                       String pageToken,
                       UserModel user) {
        this.repository = repository;
        this.searchCounts = searchCounts;
        this.pageCounts = pageCounts;
        this.cursors = cursors;
        this.query = query;
        this.region = region;
        this.pages = pages;
        this.callback = callback;
        this.pageToken = pageToken;
        this.user = user;
    }

    @Override
    public void onError (Exception e){
        // An error goes straight to the completion listener, and neither counter is incremented.
        e.printStackTrace();
        callback.onError(e);
    }

    @Override
    public void onPagesFound(ArrayList<PagePlusInterestModel> pagesFound, String nextCursor){
        Log.e("1st Page Search", "On Success, Found " + pagesFound.size());
        // Both counters count this search before the interest check. cursors[0] gets nextCursor,
        // and SearchResultCallback treats an empty cursor as the end of the search.
        searchCounts[0]++;
        pageCounts[0]++;
        cursors[0] = nextCursor;

        //Check the found pages as interests
        AdAccountsRepository.checkInterests(repository, query, region, searchCounts, pagesFound, new SearchResultCallback(this));

    }

    @Override
    public void onNoPagesFound(){
        Log.e("1st Page Search", "No Pages Found");
        searchCounts[0]++;
        pageCounts[0]++;

        AdAccountSaver adAccountSaver = new AdAccountSaver();
        // The decrement is computed locally and the user model changes only in
        // SearchesLeftUpdateCallback.onSuccess. For example, with 5 left, 4 is saved, and it is
        // applied to the user only if the save succeeds.
        int searchesLeft = user.getSearches_left() - 1;
        user.getFb_user_id();
        adAccountSaver.saveInt("searches_left", searchesLeft, new SearchesLeftUpdateCallback(this, searchesLeft));
    }
}
