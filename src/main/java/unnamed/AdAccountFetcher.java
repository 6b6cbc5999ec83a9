/*
 * Each public method builds a Graph URL, passes it with a success listener and an error listener
 * to get or post, and returns at once. Results arrive later through the listener interfaces
 * declared here. Their default methods forward alternate names to one another, so an implementer
 * overrides only the name it uses. Responses that carry a data array are turned into model lists
 * by rows through Gson, and a parse failure is reported on the same error path as a network
 * failure. GET calls take their token from the caller or from Session, while POST calls always use
 * Session's token.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.BudgetModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's Graph API client: builds the Graph requests (ad accounts, campaigns, ad sets, ads,
 * creatives, countries, interests, liked pages, budgets, creates, copies and updates) and puts them
 * on one Volley request queue. The queue is built once; Graph URLs are rewritten there
 * (GraphEndpoint) so they reach the Graph server the adboost.graph.url setting names.
 */
public class AdAccountFetcher {

    /**
     * Every request URL starts with this base, so the API version is fixed for the whole client
     * and any path appended to it is relative to that version.
     */
    public static final String GRAPH = "https://graph.facebook.com/v12.0/";

    /**
     * This queue is shared by every AdAccountFetcher in the process. It is created lazily by queue
     * and guarded by that method's class-level lock.
     */
    private static RequestQueue sharedQueue;

    public final Context context;
    /**
     * Every instance's requestQueue is the same object as sharedQueue. Adding to it from any
     * fetcher puts the request on the one process-wide queue.
     */
    public final RequestQueue requestQueue;

    public AdAccountFetcher(Context context) {
        this.context = context;
        this.requestQueue = queue(context);
    }

    /**
     * synchronized ensures that two fetchers built at the same time cannot each create a queue.
     * The application context is used so the long-lived queue does not hold an Activity, and any
     * context passed after the first call is ignored. The HurlStack's rewriter runs on every
     * request's URL before it connects.
     */
    private static synchronized RequestQueue queue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(GraphEndpoint::rewrite));
        }
        return sharedQueue;
    }

    // ---- callbacks ----

    /** Campaigns of an ad account; also the countries' and ads' error side. */
    public interface Callback {
        default void onSuccess(ArrayList<CampaignModel> campaigns) {
        }

        default void onEmpty() {
        }

        default void onError(VolleyError volleyError) {
        }

        default void onCampaignIdReceived(String campaignID) {
        }
    }

    public interface CampaignLoadListener {
        default void onCampaignsLoaded(ArrayList<CampaignModel> campaigns) {
        }

        default void onCampaignsEmpty() {
        }

        default void onCampaignsError(VolleyError error) {
        }
    }

    /** Ad sets of a campaign or an ad account (AdSetResponseListener / AdSetErrorListener). */
    public interface AdLoadListener {
        default void onAdSetsLoaded(ArrayList<com.lanvalin.adboost.Models.AdSetModel> adSets) {
        }

        default void onNoAdSets() {
        }

        default void onError(VolleyError error) {
        }
    }

    /** Ads of an ad account. */
    public interface AdsListener {
        default void onAdsLoaded(ArrayList<AdModel> rows) {
        }

        default void onAdsEmpty() {
        }

        default void onAdsError(VolleyError error) {
        }
    }

    /** An ad creative's image and call to action. */
    public interface CreativeListener {
        default void onCreativeLoaded(String imageUrl, String callToActionType) {
        }

        default void onCreativeEmpty() {
        }

        default void onCreativeError(VolleyError error) {
        }
    }

    /** The user's ad accounts (AdAccountsCallback / UserAdAccountsErrorListener). */
    public interface FetchCallback {
        /**
         * By default onAccountsLoaded forwards to onSuccess(accounts) and onNoAccounts forwards to
         * onEmpty. The internal listeners can call either name, and an implementer still receives
         * the result.
         */
        default void onAccountsLoaded(ArrayList<AdAccountModel> accounts) {
            onSuccess(accounts);
        }

        default void onNoAccounts() {
            onEmpty();
        }

        default void onSuccess(ArrayList<AdAccountModel> accounts) {
        }

        default void onSuccess() {
        }

        default void onEmpty() {
        }

        default void onError(VolleyError error) {
            // The cast selects the onError(Exception) overload. Without it, a VolleyError argument
            // would resolve to this same method and recurse until the stack overflows.
            onError((Exception) error);
        }

        default void onError(Exception e) {
        }
    }

    public interface CountriesCallback {
        /**
         * onSuccess forwards to onCountries by default, so overriding either name receives the
         * country list.
         */
        default void onSuccess(ArrayList<CountryModel> countries) {
            onCountries(countries);
        }

        default void onCountries(ArrayList<CountryModel> countries) {
        }

        default void onEmpty() {
        }

        default void onError(Exception e) {
        }
    }

    /** A created object's id (ad set creation); failures come with the Graph error text. */
    public interface ApiCallback {
        /**
         * onAdSetCreated and onFailure forward to onSuccess and onError. Overriding either name of
         * each pair catches the outcome.
         */
        default void onAdSetCreated(String id) {
            onSuccess(id);
        }

        default void onSuccess(String id) {
        }

        default void onFailure(VolleyError error, String errorMessage) {
            onError(error, errorMessage);
        }

        default void onError(VolleyError error, String errorMessage) {
        }
    }

    public interface CopyAdsCallback {
        default void onSuccess(String adCopyId) {
        }

        default void onFailure(VolleyError error, String errorMessage) {
            onError(error, errorMessage);
        }

        default void onError(VolleyError error, String errorMessage) {
        }
    }

    public interface CampaignCreationListener {
        default void onCampaignCreated(String campaignId) {
        }

        default void onCreationFailed(String campaignId, String error) {
        }
    }

    public interface UpdateAdSetCallback {
        default void onSuccess() {
        }

        default void onError(VolleyError error, String errorCode) {
        }
    }

    public interface FanCountCallback {
        default void onSuccess(int fanCount, String disambiguationCategory, Boolean hasTransitioned) {
        }

        /**
         * onError forwards to onFailure by default. fetchFanCount calls onError, so an implementer
         * that only overrides onFailure still sees the failure.
         */
        default void onError(Exception e) {
            onFailure(e);
        }

        default void onFailure(Exception e) {
        }
    }

    public interface InterestSearchListener {
        default void onInterestsFound(ArrayList<InterestModel> interests) {
            onSuccess(interests);
        }

        default void onSuccess(ArrayList<InterestModel> interests) {
        }

        default void onSuccess(int fanCount, String disambiguationCategory, Boolean hasTransitioned) {
        }

        default void onNoResult() {
        }

        default void onComplete() {
        }

        /**
         * The forwarding runs from onFailure to onError, the opposite direction to
         * FanCountCallback. searchInterests reports both parse and network failures through
         * onError.
         */
        default void onFailure(Exception e) {
            onError(e);
        }

        default void onError(Exception e) {
        }
    }

    public interface SearchResultCallback {
        default void onResults(ArrayList results, int matchCount) {
        }

        default void onNoResults(int matchCount) {
        }
    }

    public interface PageSearchListener {
        default void onSearchCompleted(int counter, int pageCallCount) {
        }

        /** The search found pages that are interests; counter and pageCallCount as above. */
        default void onPagesFound(ArrayList pages, int counter, int pageCallCount) {
        }

        default void onError(Exception e) {
        }
    }

    /** Interest suggestions (SuggestionResponseListener / SuggestionErrorListener). */
    public interface SearchCallback {
        default void onNoResults() {
        }

        default void onError(Exception e) {
        }
    }

    public interface SearchesLeftCallback {
    }

    public interface SignupStep {
    }

    public interface ValidationCallback {
    }

    /** The matching of a page to interests. */
    public static final class PageMatchTask {
        public interface ResultHandler {
            void onNoMatches();

            void onMatchesFound(ArrayList matches);
        }

        /**
         * The private constructor means PageMatchTask is never instantiated; it only groups the
         * ResultHandler interface.
         */
        private PageMatchTask() {
        }
    }

    /** Whether the page's fans fall within the interest's audience (at most its upper bound). */
    public static boolean isInRange(AdAccountFetcher fetcher, long audienceUpperBound, int fanCount) {
        // The int fanCount is widened to long for the comparison. For example, with an upper bound
        // of 5000, a count of 4000 or 5000 gives true, while 6000 or -1 gives false. The fetcher
        // argument is not read.
        return fanCount >= 0 && fanCount <= audienceUpperBound;
    }

    public static boolean isFanCountInRange(AdAccountFetcher fetcher, long audienceUpperBound, int fanCount) {
        return isInRange(fetcher, audienceUpperBound, fanCount);
    }

    // ---- requests ----

    private void get(String url, Response.Listener<JSONObject> ok, Response.ErrorListener err, String token) {
        // The caller supplies the token, so the same method serves both a token from login and
        // Session.getToken(). A GET carries no body, hence the null.
        Request<JSONObject> request = new GraphJsonRequest(this, Request.Method.GET, url, null, ok, err, token);
        requestQueue.add(request);
    }

    private void post(String url, JSONObject body, Response.Listener<JSONObject> ok, Response.ErrorListener err) {
        // Every POST uses the token Session holds at the moment of the call, not one passed in.
        Request<JSONObject> request = new GraphJsonRequest(this, Request.Method.POST, url, body, ok, err, Session.getToken());
        requestQueue.add(request);
    }

    /**
     * The query value is form-encoded as UTF-8, so "running shoes" becomes "running+shoes" and
     * quotes and brackets become percent escapes. UTF-8 is a charset every Java runtime must
     * support, so the checked exception is rethrown unchecked rather than declared.
     */
    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A response without a data array throws JSONException, which the callers map to their error
     * callback. An empty array gives an empty list, which the callers route to their empty
     * callback. The fixed-size Arrays.asList view is copied into an ArrayList so receivers can add
     * to or remove from it.
     */
    private static <T> ArrayList<T> rows(JSONObject response, Class<T[]> type) throws JSONException {
        JSONArray data = response.getJSONArray("data");
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(data.toString(), type)));
    }

    /** The Graph error text of a failed request ("" when there is none). */
    static String errorMessage(VolleyError error) {
        // The method first tries the Graph error body. For example, a response body of
        // {"error":{"message":"Invalid parameter"}} yields "Invalid parameter". A missing body, a
        // non-JSON body or one without error.message falls through to Volley's own message, and ""
        // is returned when that is null too, so callers never receive null.
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                return new JSONObject(new String(error.networkResponse.data, "UTF-8"))
                        .getJSONObject("error").getString("message");
            }
        } catch (Exception ignored) {
            // not a Graph error body
        }
        return error.getMessage() == null ? "" : error.getMessage();
    }

    /** The signed-in user's ad accounts. */
    public void fetchAdAccounts(String token, String fbUserId, String firebaseUserId, FetchCallback callback) {
        // limit=1000 asks for a single page of up to 1000 accounts. No paging cursor is followed,
        // so any accounts beyond that first page are not returned. fbUserId and firebaseUserId
        // only go to the error listener.
        String url = GRAPH + "me/adaccounts?fields=id,account_id,name,account_status,business_name,business_country_code,currency&limit=1000";
        get(url, new AdAccountsCallback(this, callback), new UserAdAccountsErrorListener(this, fbUserId, firebaseUserId, callback), token);
    }

    /** The ads of one ad account. */
    public void fetchAdAccounts(String token, String adAccountId, AdAccountCallback callback) {
        // Despite sharing the name of the method above, this overload loads ads. It adapts
        // AdAccountCallback to AdsListener by forwarding each of the three outcomes unchanged.
        fetchAds(token, adAccountId, new AdsListener() {
            @Override
            public void onAdsLoaded(ArrayList<AdModel> rows) {
                callback.onAdsLoaded(rows);
            }

            @Override
            public void onAdsEmpty() {
                callback.onAdsEmpty();
            }

            @Override
            public void onAdsError(VolleyError error) {
                callback.onAdsError(error);
            }
        });
    }

    public void fetchCampaigns(String token, String adAccountId, Callback callback) {
        // This overload adapts the older Callback shape onto the CampaignLoadListener overload
        // below. The two overloads differ only in the listener's type, so overload resolution
        // picks the second.
        fetchCampaigns(token, adAccountId, new CampaignLoadListener() {
            @Override
            public void onCampaignsLoaded(ArrayList<CampaignModel> campaigns) {
                callback.onSuccess(campaigns);
            }

            @Override
            public void onCampaignsEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onCampaignsError(VolleyError error) {
                callback.onError(error);
            }
        });
    }

    public void fetchCampaigns(String token, String adAccountId, CampaignLoadListener listener) {
        String url = GRAPH + adAccountId + "/campaigns?fields=id,name,objective,status,daily_budget,lifetime_budget&limit=1000";
        get(url, response -> {
            try {
                ArrayList<CampaignModel> campaigns = rows(response, CampaignModel[].class);
                if (campaigns.isEmpty()) {
                    listener.onCampaignsEmpty();
                } else {
                    listener.onCampaignsLoaded(campaigns);
                }
            } catch (JSONException e) {
                listener.onCampaignsError(new VolleyError(e));
            }
        }, listener::onCampaignsError, token);
    }

    /** Ad sets under an ad account or a campaign. */
    public void fetchAdSets(String token, String parentId, AdLoadListener listener) {
        String url = GRAPH + parentId + "/adsets?fields=id,account_id,campaign_id,name,status,optimization_goal,daily_budget,lifetime_budget,targeting&limit=1000";
        get(url, new AdSetResponseListener(this, listener), new AdSetErrorListener(this, parentId, listener), token);
    }

    public void fetchAdSets(Session session, String parentId, AdLoadListener listener) {
        // A null session passes a null token on to the request instead of throwing here.
        fetchAdSets(session != null ? session.token : null, parentId, listener);
    }

    public void fetchAds(String token, String adAccountId, AdsListener listener) {
        // Parse failures are wrapped in a VolleyError and sent to onAdsError. Network failures go
        // through AdsErrorListener, which is also given the URL.
        String url = GRAPH + adAccountId + "/ads?fields=id,name,adset_id,campaign_id,ad_set_name,campaign_name,call_to_action_type,thumbnail_url,preview_shareable_link,creative&limit=1000";
        get(url, response -> {
            try {
                ArrayList<AdModel> ads = rows(response, AdModel[].class);
                if (ads.isEmpty()) {
                    listener.onAdsEmpty();
                } else {
                    listener.onAdsLoaded(ads);
                }
            } catch (JSONException e) {
                listener.onAdsError(new VolleyError(e));
            }
        }, new AdsErrorListener(this, url, listener), token);
    }

    public void fetchCreativeDetails(String token, String creativeId, CreativeListener listener) {
        String url = GRAPH + creativeId + "?fields=image_url,call_to_action_type";
        get(url, response -> {
            // optString with a default of "" means that a missing image_url and an empty image_url
            // both count as an empty creative. A missing call_to_action_type arrives as "".
            String image = response.optString("image_url", "");
            if (image.isEmpty()) {
                listener.onCreativeEmpty();
            } else {
                listener.onCreativeLoaded(image, response.optString("call_to_action_type", ""));
            }
        }, listener::onCreativeError, token);
    }

    public void fetchCountries(CountriesCallback callback) {
        // The location_types value is a JSON array literal, so it is encoded before it is placed
        // in the query string.
        String url = GRAPH + "search?type=adgeolocation&location_types=" + enc("[\"country\"]") + "&limit=1000";
        get(url, new CountryListResponseListener(this, callback), error -> callback.onError(error), Session.getToken());
    }

    /** The ad account's minimum daily budget. */
    public void fetchBudget(AdAccountModel adAccount, BudgetCallback callback) {
        String url = GRAPH + adAccount.getId() + "/minimum_budgets";
        get(url, response -> {
            try {
                // Only the first minimum-budget entry is used. An empty data array makes
                // getJSONObject(0) throw JSONException, which reaches onError wrapped as a
                // VolleyError.
                JSONArray data = response.getJSONArray("data");
                callback.onSuccess(new Gson().fromJson(data.getJSONObject(0).toString(), BudgetModel.class));
            } catch (JSONException e) {
                callback.onError(new VolleyError(e));
            }
        }, new BudgetErrorListener(this, adAccount.getId(), callback), Session.getToken());
    }

    public void searchInterests(String query, InterestSearchListener listener) {
        // The user's query is encoded so spaces and symbols survive in the URL. For example, "yoga
        // & fitness" becomes "yoga+%26+fitness".
        String url = GRAPH + "search?type=adinterest&q=" + enc(query) + "&limit=1000";
        get(url, response -> {
            try {
                ArrayList<InterestModel> interests = rows(response, InterestModel[].class);
                if (interests.isEmpty()) {
                    listener.onNoResult();
                } else {
                    listener.onInterestsFound(interests);
                }
            } catch (JSONException e) {
                listener.onError(e);
            }
        }, listener::onError, Session.getToken());
    }

    /**
     * Page search (PageSearchFragment): pages named like query, page after page of results, each
     * checked for an ad interest of its name (AdAccountsRepository's search chain, which also takes
     * one search from searches_left). Pages that are interests go to onPagesFound; none to
     * onSearchCompleted; a failure to onError. The counts are the searches and page requests made.
     * The hashing exceptions are declared for the caller's crash report (as getLikedPages); no
     * request here signs anything, so they are not thrown.
     */
    public void searchPages(String query, PageSearchListener listener) throws java.security.NoSuchAlgorithmException, java.security.InvalidKeyException {
        // A new repository is created for each search, and the chained callbacks hold on to it for
        // every later page request.
        AdAccountsRepository repository = new AdAccountsRepository(context);
        String token = Session.getToken();
        // This adapter is where an empty pages list becomes onSearchCompleted rather than
        // onPagesFound, so listeners never receive an empty onPagesFound.
        AdAccountsRepository.SearchCompletionListener completion = new AdAccountsRepository.SearchCompletionListener() {
            @Override
            public void onResults(int searchCount, int pageCount) {
                listener.onSearchCompleted(searchCount, pageCount);
            }

            @Override
            public void onResults(ArrayList pages, int searchCount, int pageCount) {
                if (pages.isEmpty()) {
                    listener.onSearchCompleted(searchCount, pageCount);
                } else {
                    listener.onPagesFound(pages, searchCount, pageCount);
                }
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        };
        // The single-element arrays are mutable holders that start at 0, shared by every callback
        // in the chain so counts survive from page to page. The search also reads
        // UserSessionManager.currentUser, which must be set before it is called.
        PageSearchCallback first = new PageSearchCallback(repository, new int[1], new int[1], new String[]{""}, query,
                UserSessionManager.currentUser.getLocationCode(), new ArrayList(), completion, token, UserSessionManager.currentUser);
        String url = GRAPH + "pages/search?q=" + enc(query)
                + "&fields=id,name,link,category,verification_status,fan_count,has_transitioned_to_new_page_experience&limit=100";
        get(url, response -> {
            ArrayList<com.lanvalin.adboost.Models.PagePlusInterestModel> found;
            try {
                // A malformed first page goes to the chain's onError. The return stops the method
                // from treating the result as empty.
                found = AdAccountsRepository.pageRows(response);
            } catch (JSONException e) {
                first.onError(e);
                return;
            }
            if (found.isEmpty()) {
                first.onNoPagesFound();
            } else {
                // The next cursor is passed along with the first page's rows so the chain can
                // request the following page of up to 100 results.
                first.onPagesFound(found, AdAccountsRepository.nextCursor(response));
            }
        }, new VolleyErrorHandler(repository, query, first::onError), token);
    }

    /**
     * A page's fan count, category and whether it moved to the new page experience (for matching
     * an unverified page to an interest by audience size). pageName and pageLink only go to the
     * log of a failure.
     */
    public void fetchFanCount(String pageName, String pageLink, String pageId, FanCountCallback callback) {
        String url = GRAPH + pageId + "?fields=fan_count,category,has_transitioned_to_new_page_experience";
        get(url, response -> callback.onSuccess(response.optInt("fan_count"), response.optString("category"),
                response.optBoolean("has_transitioned_to_new_page_experience")), error -> {
            // The name and link are included only so the logged failure identifies the page. They
            // are not part of the request.
            android.util.Log.e("Fan Count", pageName + " (" + pageLink + "): " + error);
            callback.onError(error);
        }, Session.getToken());
    }

    /** Pages the given page likes. The hashing exceptions are declared as for searchPages. */
    public void getLikedPages(String pageId, PageLikesCallback callback) throws java.security.NoSuchAlgorithmException, java.security.InvalidKeyException {
        String url = GRAPH + pageId + "/likes?fields=id,name,link,category,fan_count,verification_status,has_transitioned_to_new_page_experience&limit=1000";
        get(url, new PageLikesResponseListener(this, callback), new LikedPagesErrorListener(this, pageId, callback), Session.getToken());
    }

    public void createCampaign(AdAccountModel adAccount, JSONObject campaign, JSONObject adSet, CampaignCreationListener listener) {
        // The new campaign's id goes to IdResponseListener. The error listener receives both the
        // campaign body and the ad set body along with the listener.
        post(GRAPH + adAccount.getId() + "/campaigns", campaign, new IdResponseListener(listener),
                new CampaignErrorListener(campaign, adSet, listener, ""));
    }

    public void createAdSet(AdAccountModel adAccount, JSONObject adSet, ApiCallback callback) {
        createAdSet(adAccount.getId(), adSet, callback);
    }

    public void createAdSet(String adAccountId, JSONObject adSet, ApiCallback callback) {
        // optString makes a response without an id reach onAdSetCreated with "". A failure goes to
        // onFailure together with the Graph error text extracted by errorMessage.
        post(GRAPH + adAccountId + "/adsets", adSet, response -> callback.onAdSetCreated(response.optString("id")),
                error -> callback.onFailure(error, errorMessage(error)));
    }

    public void postAdSetUpdate(String adSetId, JSONObject body, UpdateAdSetCallback callback) {
        // The update is posted to the ad set's own node, so the body holds only the fields to
        // change. The response content is ignored on success.
        post(GRAPH + adSetId, body, response -> callback.onSuccess(), new UpdateAdSetErrorListener(body, callback));
    }

    /** Copies an ad (into the ad set the body names); the copy's id comes back. */
    public void copyAd(String adId, JSONObject body, CopyAdsCallback callback) {
        // copied_ad_id is preferred, then id, then "" when the response has neither.
        post(GRAPH + adId + "/copies", body, response -> callback.onSuccess(response.optString("copied_ad_id", response.optString("id"))),
                new CopyAdErrorListener(this, body, callback));
    }

    /**
     * copyAds is a plain alias of copyAd and sends one request.
     */
    public void copyAds(String adId, JSONObject body, CopyAdsCallback callback) {
        copyAd(adId, body, callback);
    }
}
