/*
 * Gathers the per-ad results of one copy-ads batch. Once the number of results equals the number
 * of requested ads, it reports a summary through UserSessionManager.zipAdAccount. The count, the
 * created list and the last error are arrays and lists passed in by the caller, so every callback
 * sharing them sees the same totals. Both the success path and the error path build the same
 * three-way summary, but only the success path logs analytics events.
 */
package unnamed;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.CopyAdsFragment;

import java.util.ArrayList;

public class CopyAdsTaskCallback implements AdAccountFetcher.CopyAdsCallback {
  public final CopyAdsFragment fragment;
/**
 * One-element array, so increments made by any callback sharing it are visible to all of them.
 */
public final int[] completedCount;
  public final ArrayList
    createdAds;
  public final ArrayList
    requestedAds;
  public final ArrayList adLinks;
  /**
   * One-element array that keeps the most recent error message for the partial and all-failed
   * summaries.
   */
  public final String[] lastError;

    public CopyAdsTaskCallback(CopyAdsFragment fragment, 
    		int[] completedCount, ArrayList createdAds, ArrayList requestedAds
    		, ArrayList adLinks, String[] lastError) {
this.fragment=fragment;
this.completedCount = completedCount;
this.createdAds = createdAds;
this.requestedAds = requestedAds;
this.adLinks=adLinks;
this.lastError=lastError;
  }


  @Override
  public void onError(VolleyError error,String errorMessage) {
	  // The count is raised before the completion check, so whichever result arrives last triggers
	  // the summary.
	  completedCount[0]++;
	  
	  lastError[0]=errorMessage;//remember the last error for the result message
	  // Check if all tasks have completed
if (completedCount[0] == requestedAds.size()) {

  // Update Views
int totalRequested = requestedAds.size();
// Example with 5 requested: 5 created gives "5/5 Ads Copied" with true, 3 created gives the
// partial message with the last error, and 0 created gives the all-failed message; the last two
// pass false.
if(createdAds.size()==totalRequested) {
  //Completely Finished..
  String shortMessage= AppUiHelpers.newBuilderWith("Task Completely Successful: \n")
      
	  .append(createdAds.size())
	  	.append("/")
	  	.append(totalRequested)
	  	.append(" Ads Copied to the AdSet")
	  	.toString()
	  	;
  UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, shortMessage,true);
  }else if(createdAds.size()<totalRequested && createdAds.size()!=0) {
    //Some Ads Added
    String shortMessage=AppUiHelpers.newBuilderWith("Task Partially Executed: \n")
  	    
    			.append(createdAds.size())
    			  .append("/")
    			  .append( totalRequested)
    			  .append(" Ads Copied to the AdSets | \n Error: ")
    			  .append(lastError[0])
    			  .toString();
    UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, shortMessage,false);
  
  }else {
    //All failed
    String shortMessage=AppUiHelpers.newBuilderWith("All Ad Creation Failed, Error: ")
      
    				.append(lastError[0])
    				.toString();
    UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, shortMessage,false);
}
}

}

  
  @Override
  public void onSuccess(String adLink) {
    completedCount[0]++;
    createdAds.add(adLink);
    
    // Check if all tasks have completed
if (completedCount[0] == requestedAds.size()) {

  //Finally fire the final analytic
    FirebaseEventLogger eventTracker = fragment.eventTracker;
    String adAccountId=fragment.adAccount.getId(),
    						currency = fragment.adAccount.getCurrency()
    							,campaignName=fragment.campaignName,objective = fragment.objectiveSelected,
    						adSetName=fragment.adSetName,budget=fragment.budget,optimization=fragment.optimizationSelected,status=fragment.statusSelected;
    boolean isCbo=fragment.isCboOn;
    Bundle params=AppUiHelpers.bundleOfTwoPairsForLogger(eventTracker,"account_id",adAccountId,"adAcc_currency",currency);
    params.putString("campaign_name", campaignName);
    params.putString("objective", objective);
    params.putBoolean("cbo", isCbo);
    params.putString("adSet_name",adSetName);
    // Only one of daily_budget or lifetime_budget is set, chosen by fragment.isDailyBudget.
    if(fragment.isDailyBudget)
    	params.putString("daily_budget", budget);
    else
    	params.putString("lifetime_budget",budget);
    params.putString("optimization_goal", optimization);
    
    //Split adLinks into chunks
    //of 100 characters each
    
    String str=new JsonMapper().toJson(adLinks);
    // A JSON string of 100 characters or fewer is stored under allAdLinks; a longer one is split
    // into numbered keys.
    if(str.length()<=100)
    	params.putString("allAdLinks",str);
    else {
    	int ii=1;
    	// Example: 250 characters become allAdLinks1 (characters 0–99) and allAdLinks2 (100–199)
    	// in the loop, then allAdLinks3 with the last 50.
    	while (str.length() > 100) {
    		String chunk=str.substring(0,100);
    		params.putString("allAdLinks"+ii,chunk);
    		str=str.substring(100);
    		ii++;
    	}
    	//One last..
    	params.putString("allAdLinks"+ii,str);
    }
    eventTracker.analytics.logEvent("confirm_button_copy",params);
    AdsEventTracker fbTracker=eventTracker.facebookEvents;
    Bundle compose= AppUiHelpers.bundleOfTwoPairs(fbTracker,"account_id", adAccountId, "adAcc_currency", currency);
    compose.putString("campaign_name", campaignName);
    compose.putString("objective", objective);
   // Unlike the analytics bundle, the Facebook bundle stores cbo as a string and also carries
   // status.
   compose.putString("cbo", String.valueOf(isCbo));
   compose.putString("adSet_name", adSetName);
    if(fragment.isDailyBudget)
    	compose.putString("daily_budget", budget);
    else
    	compose.putString("lifetime_budget",budget);
    compose.putString("optimization_goal",optimization);
    compose.putString("status", status);
    fbTracker.logger.logger.logEvent("confirm_button_copy",compose);
  // Update Views
int totalRequested = requestedAds.size();
// Same summary as in onError; here createdAds already includes the link just added.
if(createdAds.size()==totalRequested) {
  //Completely Finished..
  String shortMessage=AppUiHelpers.newBuilderWith("Task Completely Successful: \n")
      
	  .append(createdAds.size())
	  	.append("/")
	  	.append(totalRequested)
	  	.append(" Ads Copied to the AdSet")
	  	.toString();
  UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, shortMessage,true);
  }else if(createdAds.size()<totalRequested && createdAds.size()!=0) {
    //Some Ads Added
    String shortMessage=AppUiHelpers.newBuilderWith("Task Partially Executed: \n")
      .append(createdAds.size())
    			  .append("/")
    			  .append( totalRequested)
    			  .append(" Ads Copied to the AdSets | \n Error: ")
    			  .append(lastError[0])
    			  .toString();
    UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, shortMessage,false);
  
  }else {
    //All failed
    String shortMessage= AppUiHelpers.newBuilderWith("All Ad Creation Failed, Error: ")
    				.append(lastError[0])
    				.toString();
    UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, shortMessage,false);
}
}
  }

}
