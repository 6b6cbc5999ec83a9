/*
 * Continues the page search after found pages have been checked as interests. It writes the
 * returned count into the shared counter and, in the found case, adds the matching pages to the
 * shared list. It then finishes when the cursor is empty, or asks the repository to continue with
 * the same shared arrays. Both callbacks take the same branch.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.ArrayList;

public class SearchResultCallback implements AdAccountsRepository.InterestCheckListener {
    public final PageSearchCallback outer;

    public SearchResultCallback(PageSearchCallback outerCallback) {
        outer = outerCallback;
    }

    @Override
    public void onInterestFound(ArrayList<PagePlusInterestModel> pagesFound, int searchCount) {
        Log.e("1st Check Page As Interest", "On Success, Found " + pagesFound.size());
        // The shared search count is replaced, not incremented, by the value from the interest
        // check.
        outer.searchCounts[0] = searchCount;
        outer.pages.addAll(pagesFound);

        //If all pages has been searched
        if (outer.cursors[0].isEmpty()) {
            AdAccountsRepository.finishSearch(outer.repository, outer.pages, outer.callback, outer.searchCounts, outer.pageCounts, outer.query, outer.region);
        }

        //More pages need to be searched
        else {
            // The same shared arrays and list are passed on, so later results keep accumulating
            // into them.
            AdAccountsRepository.continueSearch(outer.repository,
                    outer.pages,
                    outer.cursors,
                    outer.region,
                    outer.searchCounts,
                    outer.pageCounts,
                    outer.callback,
                    outer.query,
                    outer.pageToken,
                    1
            );
        }
    }

    @Override
    public void onNoInterestFound(int searchCount) {
        Log.e("1st Check Page As Interest", "No Pages as Interest Found");
        // Nothing was found to add, so only the count is updated before the same branch.
        outer.searchCounts[0] = searchCount;

        //If all pages has been searched
        if (outer.cursors[0].isEmpty()) {
            AdAccountsRepository.finishSearch(outer.repository, outer.pages, outer.callback, outer.searchCounts, outer.pageCounts, outer.query, outer.region);
        }

        //More pages need to be searched
        else {
            AdAccountsRepository.continueSearch(outer.repository,
                    outer.pages,
                    outer.cursors,
                    outer.region,
                    outer.searchCounts,
                    outer.pageCounts,
                    outer.callback,
                    outer.query,
                    outer.pageToken,
                    1
            );
        }
    }
}
