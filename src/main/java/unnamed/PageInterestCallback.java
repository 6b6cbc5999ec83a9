package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.ArrayList;

/**
 * Handles the interest search result for one page of pageList. counter, matchCounts and resultList
 * are shared by every page's callback. Whichever callback brings counter[0] up to pageList.size()
 * reports resultList to searchCallback, once.
 */
public class PageInterestCallback implements AdAccountFetcher.InterestSearchListener {
    public final PagePlusInterestModel page;
    public final String pageName;
    public final String pageLink;
    /**
     * matchCounts[0] counts fan count lookups that succeeded, whether or not the fan count then
     * passed the range check. Verified pages never add to it.
     */
    public final int[] matchCounts;
    public final ArrayList resultList;
    /**
     * counter[0] must rise exactly once per page, from onFailure, onNoResult, the end of
     * onInterestsFound or, for a page that needs one, the answer of its fan count lookup. If a
     * page skips this or repeats it, the equality test below fires early or never.
     */
    public final int[] counter;
    public final ArrayList pageList;
    public final AdAccountFetcher.SearchResultCallback searchCallback;
    public final AdAccountFetcher interestSearch;

    public PageInterestCallback(AdAccountFetcher interestSearch, PagePlusInterestModel page, String pageName, String pageLink, int[] matchCounts, ArrayList resultList, int[] counter, ArrayList pageList, AdAccountFetcher.SearchResultCallback searchCallback) {
        this.interestSearch = interestSearch;
        this.page = page;
        this.pageName = pageName;
        this.pageLink = pageLink;
        this.matchCounts = matchCounts;
        this.resultList = resultList;
        this.counter = counter;
        this.pageList = pageList;
        this.searchCallback = searchCallback;
    }

    @Override
    public void onFailure(Exception e) {
        // A failed search adds no result but still counts toward completion, so one failing page
        // does not hold back the report.
        counter[0]++;
        // Because the test is ==, the report goes out only on the page that makes the count equal
        // the list size. A count that runs past it never triggers it again.
        if (counter[0] == pageList.size()) {
            Log.e("Counter: ", counter[0] + " & list size: " + pageList.size());
            if (resultList.isEmpty()) {
                searchCallback.onNoResults(matchCounts[0]);
            } else {
                searchCallback.onResults(resultList, matchCounts[0]);
            }
        }
    }

    @Override
    public void onInterestsFound(ArrayList<InterestModel> interestList) {
        // This is a case-sensitive substring filter. For page "Blue Cafe", both "Blue Cafe Menu"
        // and "The Blue Cafe" pass, but "blue cafe" does not. A single hit is kept only if it
        // equals the name or starts with it, so a lone "The Blue Cafe" is dropped. With no hits,
        // the page only advances the counter.
        ArrayList contains = new ArrayList<>();
        for (InterestModel interestModel : interestList) {
            if (interestModel.getName().contains(page.getName())) {
                contains.add(interestModel);
            }
        }
        //Result From Search Gave Interest Containing The Page Name....
        if (contains.size() == 1) {
            //Check If It's Really An Exact Match With The Page Name...
            if (((InterestModel) contains.get(0)).getName().equals(page.getName())) {
                //It Is An Equal Match, Now Check If The Name Is From A Verified Page Or Not..
                //If The Page is Not Verified, Continue With The Fan Count Constraint On The Interest
                if (page.getVerification_status().equals("not_verified")) {
                    //Fetch Fan Count!
                    interestSearch.fetchFanCount(pageName, pageLink, page.getId(), new AdAccountFetcher.FanCountCallback() {
                        @Override
                        public void onSuccess(int fanCount, String disambiguationCategory, Boolean hasTransitioned) {
                            // This is counted before the range check, so pages whose fan count
                            // falls out of range still raise matchCounts[0].
                            matchCounts[0]++;
                            //Fan Count For The Page Found....
                            //Check If The Fan Count Of The Page is In The Range Of Interest's Upper Bound...
                            if (AdAccountFetcher.isFanCountInRange(interestSearch, ((InterestModel) contains.get(0)).getAudience_size_upper_bound(), fanCount)) {
                                Log.e("Contains Only One: ", "Un-Verified InRange Equal: For " + (page).getName() + ", Found " + ((InterestModel) contains.get(0)).getName());
                                // For unverified pages, the fan count, disambiguation category and
                                // transition flag come from the fan count lookup, not from the
                                // interest.
                                PagePlusInterestModel toSave = new PagePlusInterestModel();
                                toSave.setId(page.getId());
                                toSave.setName(page.getName());
                                toSave.setLink(page.getLink());
                                toSave.setVerification_status(page.getVerification_status());
                                toSave.setInterest_id(((InterestModel) contains.get(0)).getId());
                                toSave.setAudience_size_upper_bound(((InterestModel) contains.get(0)).getAudience_size_upper_bound());
                                toSave.setPath(((InterestModel) contains.get(0)).getPath());
                                toSave.setTopic(((InterestModel) contains.get(0)).getTopic());
                                toSave.setFan_count(fanCount);
                                toSave.setDisambiguation_category(disambiguationCategory);
                                toSave.setHas_transitioned_to_new_page_experience(hasTransitioned);
                                resultList.add(toSave);
                            }
                            onNoResult();
                        }

                        // A failed fan count lookup drops this page without a result and leaves
                        // matchCounts unchanged. Either answer ends the page through onNoResult,
                        // which counts it and reports once the last page is in.
                        @Override
                        public void onFailure(Exception e) {
                            onNoResult();
                        }
                    });
                    return;
                } else {
                    //Verified Page So No Need To Check Fan Count Of The Page...
                    Log.e("Contains Only One: ", "Verified Equal: For " + (page).getName() + ", Found " + ((InterestModel) contains.get(0)).getName());
                    // Any status other than exactly "not_verified" lands here. The interest is
                    // saved without a fan count lookup, so fan_count and the transition flag stay
                    // unset, and the disambiguation category comes from the interest.
                    PagePlusInterestModel toSave = new PagePlusInterestModel();
                    toSave.setId(page.getId());
                    toSave.setName(page.getName());
                    toSave.setLink(page.getLink());
                    toSave.setVerification_status(page.getVerification_status());
                    toSave.setInterest_id(((InterestModel) contains.get(0)).getId());
                    toSave.setAudience_size_upper_bound(((InterestModel) contains.get(0)).getAudience_size_upper_bound());
                    toSave.setPath(((InterestModel) contains.get(0)).getPath());
                    toSave.setTopic(((InterestModel) contains.get(0)).getTopic());
                    toSave.setDisambiguation_category(((InterestModel) contains.get(0)).getDisambiguation_category());
                    resultList.add(toSave);
                }
            } else if (((InterestModel) contains.get(0)).getName().indexOf(page.getName()) == 0) {
                //It Is Not An Equal Match, But It Can Contain The Page Name At The Beginning Of The Interest
                //Now Check If The Name Is From A Verified Page Or Not..
                //If The Page is Not Verified, Continue With The Fan Count Constraint On The Interest
                if (page.getVerification_status().equals("not_verified")) {
                    //Fetch Fan Count!
                    interestSearch.fetchFanCount(pageName, pageLink, page.getId(), new AdAccountFetcher.FanCountCallback() {
                        @Override
                        public void onSuccess(int fanCount, String disambiguationCategory, Boolean hasTransitioned) {
                            matchCounts[0]++;
                            //Fan Count For The Page Found....
                            //Check If The Fan Count Of The Page is In The Range Of Interest's Upper Bound...
                            if (AdAccountFetcher.isFanCountInRange(interestSearch, ((InterestModel) contains.get(0)).getAudience_size_upper_bound(), fanCount)) {
                                Log.e("Contains Only One: ", "Un-Verified InRange Index 0: For " + (page).getName() + ", Found " + ((InterestModel) contains.get(0)).getName());
                                PagePlusInterestModel toSave = new PagePlusInterestModel();
                                toSave.setId(page.getId());
                                toSave.setName(page.getName());
                                toSave.setLink(page.getLink());
                                toSave.setVerification_status(page.getVerification_status());
                                toSave.setInterest_id(((InterestModel) contains.get(0)).getId());
                                toSave.setAudience_size_upper_bound(((InterestModel) contains.get(0)).getAudience_size_upper_bound());
                                toSave.setPath(((InterestModel) contains.get(0)).getPath());
                                toSave.setTopic(((InterestModel) contains.get(0)).getTopic());
                                toSave.setFan_count(fanCount);
                                toSave.setDisambiguation_category(disambiguationCategory);
                                toSave.setHas_transitioned_to_new_page_experience(hasTransitioned);
                                resultList.add(toSave);
                            }
                            onNoResult();
                        }

                        @Override
                        public void onFailure(Exception e) {
                            onNoResult();
                        }
                    });
                    return;
                } else {
                    //Verified Page So No Need To Check Fan Count Of The Page...
                    Log.e("Contains Only One: ", "Verified Index 0: For " + page.getName() + ", Found " + ((InterestModel) contains.get(0)).getName());
                    PagePlusInterestModel toSave = new PagePlusInterestModel();
                    toSave.setId(page.getId());
                    toSave.setName(page.getName());
                    toSave.setLink(page.getLink());
                    toSave.setVerification_status(page.getVerification_status());
                    toSave.setInterest_id(((InterestModel) contains.get(0)).getId());
                    toSave.setAudience_size_upper_bound(((InterestModel) contains.get(0)).getAudience_size_upper_bound());
                    toSave.setPath(((InterestModel) contains.get(0)).getPath());
                    toSave.setTopic(((InterestModel) contains.get(0)).getTopic());
                    toSave.setDisambiguation_category(((InterestModel) contains.get(0)).getDisambiguation_category());
                    resultList.add(toSave);
                }
            }
        } else if (contains.size() > 1) {
            //Result From Search Gave More Than One Interest Containing The Page Name And Hence Further Analysis Is Needed To Filter It To One....
            Log.e("Contains", "More than One: For " + page.getName());
            //Check If Any Of The Interests Above Equals The Page Name Exactly Or Not
            final ArrayList equals = new ArrayList<>();
            // This is reached only with two or more candidates. One interest is picked by exact
            // name first, then by the first prefix match.
            for (InterestModel i : (ArrayList<InterestModel>) contains) {
                // Every candidate already contains the page name in the same case. So this matches
                // only names exactly equal to it, even though the comparison ignores case.
                if (i.getName().equalsIgnoreCase(page.getName())) {
                    equals.add(i);
                }
            }
            // A single exact match is taken as is. Several exact matches go to getLargestInterest.
            // With none, the prefix scan below is used.
            if (equals.size() == 1) {
                //There is only One Interest Matching Exactly To The Page Name....
                //Check If The Name Is From A Verified Page Or Not..
                //If The Page is Not Verified, Continue With The Fan Count Constraint On The Interest
                if (page.getVerification_status().equals("not_verified")) {
                    //Fetch Fan Count!
                    interestSearch.fetchFanCount(pageName, pageLink, page.getId(), new AdAccountFetcher.FanCountCallback() {
                        @Override
                        public void onSuccess(int fanCount, String disambiguationCategory, Boolean hasTransitioned) {
                            matchCounts[0]++;
                            //Fan Count For The Page Found....
                            //Check If The Fan Count Of The Page is In The Range Of Interest's Upper Bound...
                            if (AdAccountFetcher.isFanCountInRange(interestSearch, ((InterestModel) equals.get(0)).getAudience_size_upper_bound(), fanCount)) {
                                Log.e("Equals Only One: ", "Un-Verified InRange: For " + (page).getName() + ", Found " + ((InterestModel) equals.get(0)).getName());
                                PagePlusInterestModel toSave = new PagePlusInterestModel();
                                toSave.setId(page.getId());
                                toSave.setName(page.getName());
                                toSave.setLink(page.getLink());
                                toSave.setVerification_status(page.getVerification_status());
                                toSave.setInterest_id(((InterestModel) equals.get(0)).getId());
                                toSave.setAudience_size_upper_bound(((InterestModel) equals.get(0)).getAudience_size_upper_bound());
                                toSave.setPath(((InterestModel) equals.get(0)).getPath());
                                toSave.setTopic(((InterestModel) equals.get(0)).getTopic());
                                toSave.setFan_count(fanCount);
                                toSave.setDisambiguation_category(disambiguationCategory);
                                toSave.setHas_transitioned_to_new_page_experience(hasTransitioned);
                                resultList.add(toSave);
                            }
                            onNoResult();
                        }

                        @Override
                        public void onFailure(Exception e) {
                            onNoResult();
                        }
                    });
                    return;
                } else {
                    //Verified Page So No Need To Check Fan Count Of The Page...
                    Log.e("Equals Only One: ", "Verified: For " + (page).getName() + ", Found " + ((InterestModel) equals.get(0)).getName());
                    PagePlusInterestModel toSave = new PagePlusInterestModel();
                    toSave.setId(page.getId());
                    toSave.setName(page.getName());
                    toSave.setLink(page.getLink());
                    toSave.setVerification_status(page.getVerification_status());
                    toSave.setInterest_id(((InterestModel) equals.get(0)).getId());
                    toSave.setAudience_size_upper_bound(((InterestModel) equals.get(0)).getAudience_size_upper_bound());
                    toSave.setPath(((InterestModel) equals.get(0)).getPath());
                    toSave.setTopic(((InterestModel) equals.get(0)).getTopic());
                    toSave.setDisambiguation_category(((InterestModel) equals.get(0)).getDisambiguation_category());
                    resultList.add(toSave);
                }
            } else if (equals.size() > 1) {
                //There is more than One Interest Matching Exactly To The Page Name....
                //Might be Ambiguity, So Pick One Of Them....
                final InterestModel largest = UserSessionManager.getLargestInterest(equals);
                //Check If The Name Is From A Verified Page Or Not..
                //If The Page is Not Verified, Continue With The Fan Count Constraint On The Interest
                if (page.getVerification_status().equals("not_verified")) {
                    //Fetch Fan Count!
                    interestSearch.fetchFanCount(pageName, pageLink, page.getId(), new AdAccountFetcher.FanCountCallback() {
                        @Override
                        public void onSuccess(int fanCount, String disambiguationCategory, Boolean hasTransitioned) {
                            matchCounts[0]++;
                            //Fan Count For The Page Found....
                            //Check If The Fan Count Of The Page is In The Range Of Interest's Upper Bound...
                            if (AdAccountFetcher.isFanCountInRange(interestSearch, largest.getAudience_size_upper_bound(), fanCount)) {
                                Log.e("Equals More than One: ", "Un-Verified InRange Max: For " + (page).getName() + ", Max One " + largest.getName());
                                PagePlusInterestModel toSave = new PagePlusInterestModel();
                                toSave.setId(page.getId());
                                toSave.setName(page.getName());
                                toSave.setLink(page.getLink());
                                toSave.setVerification_status(page.getVerification_status());
                                toSave.setInterest_id(largest.getId());
                                toSave.setAudience_size_upper_bound(largest.getAudience_size_upper_bound());
                                toSave.setPath(largest.getPath());
                                toSave.setTopic(largest.getTopic());
                                toSave.setFan_count(fanCount);
                                toSave.setDisambiguation_category(disambiguationCategory);
                                toSave.setHas_transitioned_to_new_page_experience(hasTransitioned);
                                resultList.add(toSave);
                            }
                            onNoResult();
                        }

                        @Override
                        public void onFailure(Exception e) {
                            onNoResult();
                        }
                    });
                    return;
                } else {
                    //Verified Page So No Need To Check Fan Count Of The Page...
                    Log.e("Equals More than One: ", "Verified Max: For " + (page).getName() + ", Max One: " + largest.getName());
                    PagePlusInterestModel toSave = new PagePlusInterestModel();
                    toSave.setId(page.getId());
                    toSave.setName(page.getName());
                    toSave.setLink(page.getLink());
                    toSave.setVerification_status(page.getVerification_status());
                    toSave.setInterest_id(largest.getId());
                    toSave.setAudience_size_upper_bound(largest.getAudience_size_upper_bound());
                    toSave.setPath(largest.getPath());
                    toSave.setTopic(largest.getTopic());
                    toSave.setDisambiguation_category(largest.getDisambiguation_category());
                    resultList.add(toSave);
                }
            } else {
                //There are no Interests That Match The Page Name Exactly...
                //Check If There Is Any That Starts With Page Name
                //if so, just pick that....
                for (InterestModel interest : (ArrayList<InterestModel>) contains) {
                    //Check If The Interest's Name Starts With Page Name
                    final InterestModel current = interest;
                    // Candidates are scanned in search-result order, and only the first whose name
                    // starts with the page name is kept. If none starts with it, the page adds
                    // nothing.
                    if (current.getName().indexOf(page.getName()) == 0) {
                        //It Does Start With The Page Name, But Not Equal To It...
                        //Check If The Name Is From A Verified Page Or Not..
                        //If The Page is Not Verified, Continue With The Fan Count Constraint On The Interest
                        if (page.getVerification_status().equals("not_verified")) {
                            //Fetch Fan Count!
                            interestSearch.fetchFanCount(pageName, pageLink, page.getId(), new AdAccountFetcher.FanCountCallback() {
                                @Override
                                public void onSuccess(int fanCount, String disambiguationCategory, Boolean hasTransitioned) {
                                    matchCounts[0]++;
                                    //Fan Count For The Page Found....
                                    //Check If The Fan Count Of The Page is In The Range Of Interest's Upper Bound...
                                    if (AdAccountFetcher.isFanCountInRange(interestSearch, current.getAudience_size_upper_bound(), fanCount)) {
                                        Log.e("Equals Zero", "Un-Verified InRange + Contains at Index 0: For " + page.getName() + ", Max One " + current.getName());
                                        PagePlusInterestModel toSave = new PagePlusInterestModel();
                                        toSave.setId(page.getId());
                                        toSave.setName(page.getName());
                                        toSave.setLink(page.getLink());
                                        toSave.setVerification_status(page.getVerification_status());
                                        toSave.setInterest_id(current.getId());
                                        toSave.setAudience_size_upper_bound(current.getAudience_size_upper_bound());
                                        toSave.setPath(current.getPath());
                                        toSave.setTopic(current.getTopic());
                                        toSave.setFan_count(fanCount);
                                        toSave.setDisambiguation_category(disambiguationCategory);
                                        toSave.setHas_transitioned_to_new_page_experience(hasTransitioned);
                                        resultList.add(toSave);
                                    }
                                    onNoResult();
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    onNoResult();
                                }
                            });
                            // Stops after the first prefix match, so at most one fan count lookup
                            // is started per page; it ends the page when it answers.
                            return;
                        } else {
                            //Verified Page So No Need To Check Fan Count Of The Page...
                            Log.e("Equals Zero", "Verified + Contains at Index 0 For " + (page).getName() + ", 1st From Contains: " + current.getName());
                            PagePlusInterestModel toSave = new PagePlusInterestModel();
                            toSave.setId(page.getId());
                            toSave.setName(page.getName());
                            toSave.setLink(page.getLink());
                            toSave.setVerification_status(page.getVerification_status());
                            toSave.setInterest_id(current.getId());
                            toSave.setAudience_size_upper_bound(current.getAudience_size_upper_bound());
                            toSave.setPath(current.getPath());
                            toSave.setTopic(current.getTopic());
                            toSave.setDisambiguation_category(current.getDisambiguation_category());
                            resultList.add(toSave);
                            // Stops after the first prefix match, so a verified page adds at most
                            // one result.
                            break;
                        }
                    }
                }
            }
        }
        // Every path through the matching above that starts no fan count lookup ends here, so
        // each page advances the counter exactly once, including pages with no candidate at all.
        counter[0]++;
        if (counter[0] == pageList.size()) {
            Log.e("Counter: ", counter[0] + " & list size: " + pageList.size());
            if (resultList.isEmpty()) {
                searchCallback.onNoResults(matchCounts[0]);
            } else {
                searchCallback.onResults(resultList, matchCounts[0]);
            }
        }
    }

    @Override
    public void onNoResult() {
        // An empty search counts the same as a page with no matching interest. The fan count
        // lookups end their page here too, after adding any result.
        counter[0]++;
        if (counter[0] == pageList.size()) {
            Log.e("Counter: ", counter[0] + " & list size: " + pageList.size());
            if (resultList.isEmpty()) {
                searchCallback.onNoResults(matchCounts[0]);
            } else {
                searchCallback.onResults(resultList, matchCounts[0]);
            }
        }
    }
}
