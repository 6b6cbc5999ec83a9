/*
 * Decides which ad-interest search results match one page, and reports once every expected search
 * has answered. Each result arrives through onSuccess. It narrows the interests to those whose
 * name contains the page name and picks at most one candidate, by exact name or by prefix. For an
 * unverified page, the candidate is kept only if AdAccountFetcher.isInRange accepts its audience
 * size against the page's fan count. A kept candidate becomes a new PagePlusInterestModel appended
 * to matches. Every listener method then bumps completed[0], and the call that brings it to
 * requests.size() sends either the matches or onNoMatches to the callback.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.ArrayList;

/**
 * One instance serves one page. The matches list, counter array, requests list and callback come
 * from outside, so instances built over the same objects add to one result and one count.
 */
public class InterestMatcher implements AdAccountFetcher.InterestSearchListener {

    /**
     * Page that every search result is tested against by name and fan count; its identity fields
     * are copied into each match.
     */
    public final PagePlusInterestModel page;
    /**
     * Raw-typed output list that each accepted candidate is appended to. It is handed as is to
     * onMatchesFound when the count completes.
     */
    public final ArrayList matches;
    /**
     * Counter of answered searches; only index 0 is used. An array lets every holder of the same
     * array increment one shared value.
     */
    public final int[] completed;
    /**
     * Only its size is read here: the number of answers expected before the result is reported.
     */
    public final ArrayList requests;
    /**
     * Must at runtime be an AdAccountFetcher.PageMatchTask.ResultHandler, because every completion
     * path casts it to that type; any other implementation throws ClassCastException when the
     * count completes.
     */
    public final AdAccountFetcher.Callback callback;
    /**
     * Passed to AdAccountFetcher.isInRange for each range check on an unverified page.
     */
    public final AdAccountFetcher host;

    /**
     * Stores the given references without copying, so changes made through other holders of the
     * same list or array are seen here.
     */
    public InterestMatcher(final AdAccountFetcher nl, final PagePlusInterestModel pagePlusInterestModel,
                           final ArrayList matches, final int[] completed, final ArrayList requests,
                           final AdAccountFetcher.Callback callback) {
        this.host = nl;
        this.page = pagePlusInterestModel;
        this.matches = matches;
        this.completed = completed;
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public void onError(final Exception error) {
        // A failed search still counts as answered; otherwise the count could never reach
        // requests.size() and no report would be sent.
        completed[0]++;
        // The check is equality, so the report fires only on the call that reaches the total: with
        // 3 requests, the third answer reports and a fourth would not.
        if (completed[0] == requests.size()) {
            Log.e("Counter: ", completed[0] + " & list size: " + requests.size());
            // An empty list means no answer produced an accepted candidate, so onNoMatches is sent
            // instead of an empty list.
            if (matches.isEmpty()) {
                ((AdAccountFetcher.PageMatchTask.ResultHandler) callback).onNoMatches();
            } else {
                ((AdAccountFetcher.PageMatchTask.ResultHandler) callback).onMatchesFound(matches);
            }
        }
    }

    /**
     * Handles one search's interests for this page: adds at most one match, then counts the
     * answer. The page's name and verification status and each interest's name are dereferenced,
     * so none may be null.
     */
    @Override
    public void onSuccess(final ArrayList<InterestModel> interestModels) {

        /**
         * Keep only the interests whose name contains the page name
         */
        final ArrayList<InterestModel> contains = new ArrayList<>();
        // The containment test is case-sensitive: for page "Nike", "Nike Air" and "Just Nike" pass
        // but "nike air" does not. Result order is kept, which the prefix scan below relies on.
        for (final InterestModel interstModel : interestModels) {
            if (interstModel.getName().contains(page.getName())) {
                contains.add(interstModel);
            }
        }

        // With a single candidate, it is accepted only if its name equals the page name or starts
        // with it. A name holding the page name further in, such as "Just Nike", adds nothing. An
        // empty list skips all matching and goes straight to counting.
        if (contains.size() == 1) {
            if (contains.get(0).getName().equals(page.getName())) {
                // Only the exact string not_verified triggers the range check; any other status
                // value is accepted without it.
                if (page.getVerification_status().equals("not_verified")) {
                    // The fan count is cast to int for the check. If isInRange rejects, nothing is
                    // added, but the answer is still counted at the end.
                    if (AdAccountFetcher.isInRange(host, contains.get(0).getAudience_size_upper_bound(),
                            (int) page.getFan_count())) {

                        Log.e("Contains Only One: ", "Un-Verified InRange Equal: For " + page.getName() +
                                ", Found " + contains.get(0).getName());

                        /**
                         * Something matched fully, with complete data
                         */
                        final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                        // Page fields come from page, and interest id, audience upper bound, path
                        // and topic come from the chosen candidate. The same mapping is repeated
                        // in all eight accepting branches, so a new field has to be added to each
                        // one.
                        pagePlusInterestModel.setId(page.getId());
                        pagePlusInterestModel.setName(page.getName());
                        pagePlusInterestModel.setLink(page.getLink());
                        pagePlusInterestModel.setVerification_status(page.getVerification_status());
                        pagePlusInterestModel.setInterest_id(contains.get(0).getId());
                        pagePlusInterestModel.setAudience_size_upper_bound(contains.get(0).getAudience_size_upper_bound());
                        pagePlusInterestModel.setPath(contains.get(0).getPath());
                        pagePlusInterestModel.setTopic(contains.get(0).getTopic());
                        pagePlusInterestModel.setFan_count(page.getFan_count());
                        pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                        pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                        // No duplicate check is made, so every accepting call appends a new entry.
                        matches.add(pagePlusInterestModel);

                    }
                } else {
                    // Any status other than not_verified lands here and is accepted with no range
                    // check.
                    Log.e("Contains Only One: ", "Verified Equal: For " + page.getName() +
                            ", Found " + contains.get(0).getName());
                    /**
                     * Something matched fully, with complete data and verification status
                     */
                    final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                    pagePlusInterestModel.setId(page.getId());
                    pagePlusInterestModel.setName(page.getName());
                    pagePlusInterestModel.setLink(page.getLink());
                    pagePlusInterestModel.setVerification_status(page.getVerification_status());
                    pagePlusInterestModel.setInterest_id(contains.get(0).getId());
                    pagePlusInterestModel.setAudience_size_upper_bound(contains.get(0).getAudience_size_upper_bound());
                    pagePlusInterestModel.setPath(contains.get(0).getPath());
                    pagePlusInterestModel.setTopic(contains.get(0).getTopic());
                    pagePlusInterestModel.setFan_count(page.getFan_count());
                    pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                    pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                    matches.add(pagePlusInterestModel);
                }
            } else if (contains.get(0).getName().indexOf(page.getName()) == 0) {
                // Reached when the single candidate is longer than the page name but begins with
                // it, e.g. page "Nike" with interest "Nike Running". The same verification gate
                // follows.
                if (page.getVerification_status().equals("not_verified")) {
                    if (AdAccountFetcher.isInRange(host, contains.get(0).getAudience_size_upper_bound(),
                            (int) page.getFan_count())) {

                        Log.e("Contains Only One: ", "Un-Verified InRange Index 0: For " + page.getName() +
                                ", Found " + contains.get(0).getName());
                        final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                        pagePlusInterestModel.setId(page.getId());
                        pagePlusInterestModel.setName(page.getName());
                        pagePlusInterestModel.setLink(page.getLink());
                        pagePlusInterestModel.setVerification_status(page.getVerification_status());
                        pagePlusInterestModel.setInterest_id(contains.get(0).getId());
                        pagePlusInterestModel.setAudience_size_upper_bound(contains.get(0).getAudience_size_upper_bound());
                        pagePlusInterestModel.setPath(contains.get(0).getPath());
                        pagePlusInterestModel.setTopic(contains.get(0).getTopic());
                        pagePlusInterestModel.setFan_count(page.getFan_count());
                        pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                        pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                        matches.add(pagePlusInterestModel);

                    }
                } else {
                    Log.e("Contains Only One: ", "Verified Index 0: For " + page.getName() +
                            ", Found " + contains.get(0).getName());
                    final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                    pagePlusInterestModel.setId(page.getId());
                    pagePlusInterestModel.setName(page.getName());
                    pagePlusInterestModel.setLink(page.getLink());
                    pagePlusInterestModel.setVerification_status(page.getVerification_status());
                    pagePlusInterestModel.setInterest_id(contains.get(0).getId());
                    pagePlusInterestModel.setAudience_size_upper_bound(contains.get(0).getAudience_size_upper_bound());
                    pagePlusInterestModel.setPath(contains.get(0).getPath());
                    pagePlusInterestModel.setTopic(contains.get(0).getTopic());
                    pagePlusInterestModel.setFan_count(page.getFan_count());
                    pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                    pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                    matches.add(pagePlusInterestModel);

                }
            }
        } else if (contains.size() > 1) {
            /**
             * Returned More than One interest For One PagePlusInterestModel
             */

            Log.e("Contains", "More than One: For " + page.getName());
            /**
             * Find all Interests whose name equals the page name, ignoring case
             */
            final ArrayList<InterestModel> equals = new ArrayList<>();
            // Every element already contains the page name case-sensitively, and equalsIgnoreCase
            // requires equal length. So a name kept here is in fact exactly the page name.
            for (final InterestModel interestModel : contains) {
                if (interestModel.getName().equalsIgnoreCase(page.getName())) {
                    equals.add(interestModel);
                }
            }

            /**
             * Exactly one exact match
             */
            if (equals.size() == 1) {
                // One equal name is taken in preference to any prefix candidates, then passed
                // through the usual gate for unverified pages.
                if (page.getVerification_status().equals("not_verified")) {
                    if (AdAccountFetcher.isInRange(host, equals.get(0).getAudience_size_upper_bound(),
                            (int) page.getFan_count())) {

                        Log.e("Equals Only One: ", "Un-Verified InRange: For " + page.getName() +
                                ", Found " + equals.get(0).getName());
                        /**
                         * Something matched fully, with complete data
                         */
                        final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                        pagePlusInterestModel.setId(page.getId());
                        pagePlusInterestModel.setName(page.getName());
                        pagePlusInterestModel.setLink(page.getLink());
                        pagePlusInterestModel.setVerification_status(page.getVerification_status());
                        pagePlusInterestModel.setInterest_id(equals.get(0).getId());
                        pagePlusInterestModel.setAudience_size_upper_bound(equals.get(0).getAudience_size_upper_bound());
                        pagePlusInterestModel.setPath(equals.get(0).getPath());
                        pagePlusInterestModel.setTopic(equals.get(0).getTopic());
                        pagePlusInterestModel.setFan_count(page.getFan_count());
                        pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                        pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                        matches.add(pagePlusInterestModel);

                    }
                } else {
                    Log.e("Equals Only One: ", "Verified: For " + page.getName() +
                            ", Found " + equals.get(0).getName());
                    /**
                     * Something matched fully, with complete data and verification status
                     */
                    final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                    pagePlusInterestModel.setId(page.getId());
                    pagePlusInterestModel.setName(page.getName());
                    pagePlusInterestModel.setLink(page.getLink());
                    pagePlusInterestModel.setVerification_status(page.getVerification_status());
                    pagePlusInterestModel.setInterest_id(equals.get(0).getId());
                    pagePlusInterestModel.setAudience_size_upper_bound(equals.get(0).getAudience_size_upper_bound());
                    pagePlusInterestModel.setPath(equals.get(0).getPath());
                    pagePlusInterestModel.setTopic(equals.get(0).getTopic());
                    pagePlusInterestModel.setFan_count(page.getFan_count());
                    pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                    pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                    matches.add(pagePlusInterestModel);

                }

                /**
                 * No exact match: none of the results equals the page name
                 */
            } else if (equals.size() <= 1) {

                /**
                 * Find and consider only the first match that has the key at its start
                 */
                for (final InterestModel interestModel : contains) {
                    // Reached only when no name equals the page name, since the single-equal case
                    // is handled first. Candidates are tried in the order the search returned
                    // them.
                    if (interestModel.getName().indexOf(page.getName()) == 0) {
                        if (page.getVerification_status().equals("not_verified")) {
                            if (AdAccountFetcher.isInRange(host, interestModel.getAudience_size_upper_bound(),
                                    (int) page.getFan_count())) {


                                Log.e("Equals Zero", "Un-Verified InRange + Contains at Index 0: For " + page.getName() +
                                        ", Max One " + interestModel.getName());
                                final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                                pagePlusInterestModel.setId(page.getId());
                                pagePlusInterestModel.setName(page.getName());
                                pagePlusInterestModel.setLink(page.getLink());
                                pagePlusInterestModel.setVerification_status(page.getVerification_status());
                                pagePlusInterestModel.setInterest_id(interestModel.getId());
                                pagePlusInterestModel.setAudience_size_upper_bound(interestModel.getAudience_size_upper_bound());
                                pagePlusInterestModel.setPath(interestModel.getPath());
                                pagePlusInterestModel.setTopic(interestModel.getTopic());
                                pagePlusInterestModel.setFan_count(page.getFan_count());
                                pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                                pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                                matches.add(pagePlusInterestModel);

                            }
                        } else {

                            Log.e("Equals Zero", "Verified + Contains at Index 0 For " + page.getName() +
                                    ", 1st From Contains: " + interestModel.getName());
                            final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                            pagePlusInterestModel.setId(page.getId());
                            pagePlusInterestModel.setName(page.getName());
                            pagePlusInterestModel.setLink(page.getLink());
                            pagePlusInterestModel.setVerification_status(page.getVerification_status());
                            pagePlusInterestModel.setInterest_id(interestModel.getId());
                            pagePlusInterestModel.setAudience_size_upper_bound(interestModel.getAudience_size_upper_bound());
                            pagePlusInterestModel.setPath(interestModel.getPath());
                            pagePlusInterestModel.setTopic(interestModel.getTopic());
                            pagePlusInterestModel.setFan_count(page.getFan_count());
                            pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                            pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                            matches.add(pagePlusInterestModel);

                        }
                        // The break follows the first prefix candidate whether or not it was
                        // accepted, so later candidates are never tried. E.g. with "Nike Air" out
                        // of range and "Nike Run" in range for an unverified page, nothing is
                        // added. If no name starts with the page name, nothing is added either.
                        break;
                    }
                }
                /**
                 * More than one exact match (ignoring case): pick one of them
                 */
            } else {
                final InterestModel interest;
                // With several equal names, the one returned by
                // UserSessionManager.getLargestInterest is used, under the same verification gate.
                interest = UserSessionManager.getLargestInterest(equals);
                if (page.getVerification_status().equals("not_verified")) {
                    if (AdAccountFetcher.isInRange(host, interest.getAudience_size_upper_bound(), (int) page.getFan_count())) {

                        Log.e("Equals More than One: ", "Un-Verified InRange Max: For " + page.getName() + ", Max One " + interest.getName());
                        /**
                         * Something matched fully, with complete data
                         */
                        final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                        pagePlusInterestModel.setId(page.getId());
                        pagePlusInterestModel.setName(page.getName());
                        pagePlusInterestModel.setLink(page.getLink());
                        pagePlusInterestModel.setVerification_status(page.getVerification_status());
                        pagePlusInterestModel.setInterest_id(interest.getId());
                        pagePlusInterestModel.setAudience_size_upper_bound(interest.getAudience_size_upper_bound());
                        pagePlusInterestModel.setPath(interest.getPath());
                        pagePlusInterestModel.setTopic(interest.getTopic());
                        pagePlusInterestModel.setFan_count(page.getFan_count());
                        pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                        pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                        matches.add(pagePlusInterestModel);

                    }
                } else {
                    Log.e("Equals More than One: ", "Verified Max: For " + page.getName() + ", Max One: " + interest.getName());
                    /**
                     * Something matched fully, with complete data and verification status
                     */
                    final PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                    pagePlusInterestModel.setId(page.getId());
                    pagePlusInterestModel.setName(page.getName());
                    pagePlusInterestModel.setLink(page.getLink());
                    pagePlusInterestModel.setVerification_status(page.getVerification_status());
                    pagePlusInterestModel.setInterest_id(interest.getId());
                    pagePlusInterestModel.setAudience_size_upper_bound(interest.getAudience_size_upper_bound());
                    pagePlusInterestModel.setPath(interest.getPath());
                    pagePlusInterestModel.setTopic(interest.getTopic());
                    pagePlusInterestModel.setFan_count(page.getFan_count());
                    pagePlusInterestModel.setDisambiguation_category(page.getDisambiguation_category());
                    pagePlusInterestModel.setHas_transitioned_to_new_page_experience(page.getHas_transitioned_to_new_page_experience());
                    matches.add(pagePlusInterestModel);

                }
            }
        }
        // Counting comes after matching, so an accepted match is already in the list when the last
        // answer triggers the report.
        completed[0]++;
        if (completed[0] == requests.size()) {
            Log.e("Counter: ", completed[0] + " & list size: " + requests.size());
            if (matches.isEmpty()) {
                ((AdAccountFetcher.PageMatchTask.ResultHandler) callback).onNoMatches();
            } else {
                ((AdAccountFetcher.PageMatchTask.ResultHandler) callback).onMatchesFound(matches);
            }
        }
    }

    /** The search found no interest at all for the page's name: the page is done, as onComplete. */
    @Override
    public void onNoResult() {
        onComplete();
    }

    /**
     * Counts an answer that contributes no interests, including one arriving through onNoResult,
     * with the same completion check as onError and onSuccess.
     */
    @Override
    public void onComplete() {
        completed[0]++;
        if (completed[0] == requests.size()) {
            Log.e("Counter: ", completed[0] + " & list size: " + requests.size());
            if (matches.isEmpty()) {
                ((AdAccountFetcher.PageMatchTask.ResultHandler) callback).onNoMatches();
            } else {
                ((AdAccountFetcher.PageMatchTask.ResultHandler) callback).onMatchesFound(matches);
            }
        }

    }

}
