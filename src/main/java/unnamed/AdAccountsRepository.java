/*
 * Searches Graph API pages by name, page after page, keeps those that are also ad interests, and
 * charges one search to the user when the run ends. continueSearch asks for the page after
 * cursors[0], turns the rows into models with pageRows, stores the next cursor from nextCursor and
 * passes the rows to checkInterests. Its listener adds the matches to the shared pages list, then
 * either calls continueSearch again with round plus one or, when the cursor is empty, calls
 * finishSearch. The one-element arrays searchCounts, pageCounts and cursors are shared by every
 * round, so each callback reads and updates the running values.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The Graph API client under the name the session flows and the page search use: the same client
 * as AdAccountFetcher, with the session form of fetchAdAccounts and the multi-page page search
 * (pages found by name, each checked for an ad interest of the same name, page after page until
 * the cursor runs out).
 */
public class AdAccountsRepository extends AdAccountFetcher {

    public AdAccountsRepository(Context context) {
        super(context);
    }

    /**
     * The signed-in user's ad accounts, with the session's token.
     */
    public void fetchAdAccounts(Session session, String fbUserId, String firebaseUserId, FetchCallback callback) {
        // A null session passes a null token on rather than failing here.
        fetchAdAccounts(session != null ? session.token : null, fbUserId, firebaseUserId, callback);
    }

    /**
     * Checks each found page for an ad interest of its name (one interest search per page, matched
     * by InterestMatcher). The listener gets the pages that are interests, or none, with the
     * search count raised by the number of interest searches.
     */
    public static void checkInterests(AdAccountsRepository repository, String query, String region, int[] searchCounts,
                                      ArrayList<PagePlusInterestModel> pagesFound, InterestCheckListener listener) {
        // Each found page costs one interest search, so the count is raised before any search
        // runs: with searchCounts[0] at 3 and 5 pages found, the listener gets 8 whether or not
        // any interest matches.
        int searchCount = searchCounts[0] + pagesFound.size();
        // With no pages nothing is searched, and the listener gets the unchanged count, which is 3
        // in the example above.
        if (pagesFound.isEmpty()) {
            listener.onNoInterestFound(searchCount);
            return;
        }
        // Every InterestMatcher of this call shares matches and completed, so the matchers gather
        // their results in one list and count how many searches have answered; the single
        // MatchHandler carries the count fixed above.
        ArrayList matches = new ArrayList();
        int[] completed = new int[1];
        MatchHandler handler = new MatchHandler(listener, searchCount);
        for (PagePlusInterestModel page : pagesFound) {
            repository.searchInterests(page.getName(), new InterestMatcher(repository, page, matches, completed, pagesFound, handler));
        }
    }

    /**
     * Asks for the next page of pages after cursors[0] and checks them as interests; then either
     * finishes (no further cursor) or goes on with the next page. round counts the pages asked
     * for after the first.
     */
    public static void continueSearch(AdAccountsRepository repository, ArrayList pages, String[] cursors, String region,
                                      int[] searchCounts, int[] pageCounts, SearchCompletionListener callback,
                                      String query, String pageToken, int round) {
        String url = GRAPH + "pages/search?q=" + enc(query)
                + "&fields=id,name,link,category,verification_status,fan_count,has_transitioned_to_new_page_experience"
                + "&limit=100&after=" + enc(cursors[0]);
        // Besides the success handler below, the request gets an error handler that ends the whole
        // search through callback.onError, just as a parse failure does.
        Request<JSONObject> request = new GraphJsonRequest(repository, Request.Method.GET, url, null,
                (com.android.volley.Response.Listener<JSONObject>) response -> {
                    // Both counters go up once per answered request, before parsing, so a response
                    // that fails to parse is still counted.
                    pageCounts[0]++;
                    searchCounts[0]++;
                    ArrayList<PagePlusInterestModel> found;
                    try {
                        found = pageRows(response);
                        // An empty cursor here means this was the last page, which next() below
                        // reads to stop the search.
                        cursors[0] = nextCursor(response);
                    } catch (JSONException e) {
                        // A malformed response ends the whole search: no further rounds run and
                        // finishSearch is not called, so no search is taken from the user.
                        callback.onError(e);
                        return;
                    }
                    Log.e("Next Page Search", "Round " + round + ", Found " + found.size());
                    checkInterests(repository, query, region, searchCounts, found, new InterestCheckListener() {
                        @Override
                        public void onInterestFound(ArrayList<PagePlusInterestModel> interests, int searchCount) {
                            // The count from checkInterests already includes the earlier total
                            // plus this round's pages, so it replaces the shared value rather than
                            // being added to it.
                            searchCounts[0] = searchCount;
                            pages.addAll(interests);
                            next();
                        }

                        @Override
                        public void onNoInterestFound(int searchCount) {
                            searchCounts[0] = searchCount;
                            next();
                        }

                        private void next() {
                            // Each new round starts from inside the previous round's callback, so
                            // rounds run one after another, never in parallel, and all add to the
                            // same pages list.
                            if (cursors[0].isEmpty()) {
                                finishSearch(repository, pages, callback, searchCounts, pageCounts, query, region);
                            } else {
                                continueSearch(repository, pages, cursors, region, searchCounts, pageCounts, callback, query, pageToken, round + 1);
                            }
                        }
                    });
                },
                error -> callback.onError(error), pageToken);
        repository.requestQueue.add(request);
    }

    /**
     * Ends a page search: one search is taken from the user's searches_left, then the callback
     * gets the pages found and the counts (or the failure of that write).
     */
    public static void finishSearch(AdAccountsRepository repository, ArrayList pages, SearchCompletionListener callback,
                                    int[] searchCounts, int[] pageCounts, String query, String region) {
        // One search is charged per whole run, however many rounds it took. The value is read from
        // the current user now and written back locally only after Firestore accepts it, so a
        // failed write leaves the local count unchanged.
        int searchesLeft = UserSessionManager.currentUser.getSearches_left() - 1;
        new AdAccountSaver().saveInt("searches_left", searchesLeft, new AdAccountSaver.FirestoreSingleListener() {
            @Override
            public void onSuccess() {
                UserSessionManager.currentUser.setSearches_left(searchesLeft);
                // This three-argument call reaches the listener's onResults(searchCount,
                // pageCount) unless the listener overrides the default form.
                callback.onResults(pages, searchCounts[0], pageCounts[0]);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /** The pages of a search response; a page's category is what the rows show as its category. */
    static ArrayList<PagePlusInterestModel> pageRows(JSONObject response) throws JSONException {
        JSONArray data = response.getJSONArray("data");
        // Gson keeps the array order, so row i is the model built from data entry i; the loop
        // relies on this to copy each entry's category across.
        ArrayList<PagePlusInterestModel> rows = new ArrayList<>(Arrays.asList(new Gson().fromJson(data.toString(), PagePlusInterestModel[].class)));
        for (int i = 0; i < rows.size(); i++) {
            // Because the fallback is null, the category stays null when an entry has no category
            // key.
            rows.get(i).setDisambiguation_category(data.getJSONObject(i).optString("category", null));
        }
        return rows;
    }

    /**
     * The "after" cursor of the response when it has a next page, else "".
     */
    static String nextCursor(JSONObject response) {
        JSONObject paging = response.optJSONObject("paging");
        // The paging object has a next link only when more results exist. Without that link the
        // cursor is empty even if an after cursor is present, and the empty cursor is what ends
        // continueSearch.
        if (paging == null || !paging.has("next")) {
            return "";
        }
        JSONObject cursors = paging.optJSONObject("cursors");
        return cursors != null ? cursors.optString("after", "") : "";
    }

    static String enc(String s) {
        // A null input is encoded as an empty string, so a missing query or cursor gives an empty
        // parameter rather than the text null.
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns InterestMatcher's outcome into the InterestCheckListener's.
     */
    static final class MatchHandler implements AdAccountFetcher.Callback, AdAccountFetcher.PageMatchTask.ResultHandler {
        final InterestCheckListener listener;
        /**
         * The count is fixed when checkInterests builds the handler, so every outcome reports the
         * same total, whichever matcher finishes last.
         */
        final int searchCount;

        MatchHandler(InterestCheckListener listener, int searchCount) {
            this.listener = listener;
            this.searchCount = searchCount;
        }

        @Override
        public void onNoMatches() {
            listener.onNoInterestFound(searchCount);
        }

        @Override
        public void onMatchesFound(ArrayList matches) {
            listener.onInterestFound(matches, searchCount);
        }
    }

    /**
     * The error side of an ad account request (VolleyErrorHandler).
     */
    public interface AccountCallback {
        void onError(VolleyError error);
    }

    /**
     * The permissions the user granted the app (me/permissions), as permission to status.
     */
    public interface PermissionsListener {
        void onPermissionsResult(Map<String, Object> result);
    }

    /**
     * checkInterests' outcome.
     */
    public interface InterestCheckListener {
        void onInterestFound(ArrayList<PagePlusInterestModel> pagesFound, int searchCount);

        void onNoInterestFound(int searchCount);
    }

    /**
     * The first page of a page search.
     */
    public interface PageSearchListener {
        void onPagesFound(ArrayList<PagePlusInterestModel> pagesFound, String nextCursor);

        void onNoPagesFound();

        void onError(Exception e);
    }

    /**
     * The end of a page search: the pages that are interests (none when nothing was found) and
     * how many searches and page requests it took.
     */
    public interface SearchCompletionListener {
        void onResults(int searchCount, int pageCount);

        /**
         * Listeners that only need the counts implement the two-argument form; this default drops
         * the pages and forwards the counts.
         */
        default void onResults(ArrayList pages, int searchCount, int pageCount) {
            onResults(searchCount, pageCount);
        }

        void onError(Exception e);
    }

    /**
     * An ads listener for anonymous use (SplitTestAdListener).
     */
    public interface AdLoadAdapter extends AdsListener {
    }

    /**
     * A creative listener under SplitTestAdListener's name.
     */
    public interface AdDetailListener extends CreativeListener {
    }
}
