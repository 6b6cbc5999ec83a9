/*
 * Merges freshly fetched ad accounts with the stored ones, then saves a list through
 * adAccountSaver and hands control to a follow-up callback built around this handler. onSuccess
 * copies the lock and zip flags by id and keeps the list in savedAdAccounts and in the static
 * UserSessionManager.pendingAdAccounts before saving; onError saves the stored list unchanged. The
 * constructor's other fields are kept for those follow-up callbacks, which receive this handler.
 */
package unnamed;

import android.app.Activity;

import com.lanvalin.adboost.Models.AdAccountModel;

import java.util.ArrayList;

/**
 * Callback of the ad-account fetch in UserSessionManager.loadAdAccountsThenRoute. The fetched
 * accounts keep the lock and zip state the user document holds for the same ids; accounts new to
 * the document start locked, as on the swap screen. They are saved as the document's adAccounts
 * (RestoreAdAccountsCurrent then caches them). When the fetch fails, the document's own accounts
 * are saved back instead (RestoreAdAccountsFallback caches those). Either way the flow finishes in
 * UserSessionManager.finishRestore, which loads the user and applies the plan limits for
 * screenNum before callback gets the reset flags.
 */
public final class RestoreAdAccountsHandler implements AdAccountFetcher.FetchCallback {
    public final ArrayList<AdAccountModel> storedAdAccounts;
    public final Activity activity;
    public final AdAccountStore store;
    public final int screenNum;
    public final boolean renewal;
    public final AdAccountSaver adAccountSaver;
    public final AdActionCallback resultHandler;
    public final Session session;
    public ArrayList<AdAccountModel> savedAdAccounts;

    public RestoreAdAccountsHandler(ArrayList<AdAccountModel> storedAdAccounts, Activity activity, AdAccountStore store, int screenNum,
                                    boolean renewal, AdAccountSaver adAccountSaver, AdActionCallback resultHandler, Session session) {
        this.storedAdAccounts = storedAdAccounts;
        this.activity = activity;
        this.store = store;
        this.screenNum = screenNum;
        this.renewal = renewal;
        this.adAccountSaver = adAccountSaver;
        this.resultHandler = resultHandler;
        this.session = session;
    }

    @Override
    public final void onSuccess(ArrayList<AdAccountModel> fetchedList) {
        // Each fetched account is matched against the stored list by id with a linear scan, so n
        // fetched and m stored accounts cost up to n times m comparisons, and the first match wins
        // if ids repeat. Example: stored A locked and zipped, fetched A and B: A becomes locked
        // and zipped, B locked and unzipped.
        for (AdAccountModel account : fetchedList) {
            AdAccountModel stored = null;
            for (AdAccountModel candidate : storedAdAccounts) {
                if (candidate.getId().equals(account.getId())) {
                    stored = candidate;
                    break;
                }
            }
            if (stored != null) {
                account.setLocked(stored.isLocked());
                account.setZipped(stored.isZipped());
            } else {
                account.setLocked(true);
                account.setZipped(false);
            }
        }
        // Both references point to the very list that is saved, not copies, so a later change to
        // it shows through all three.
        savedAdAccounts = fetchedList;
        UserSessionManager.pendingAdAccounts = fetchedList;
        adAccountSaver.saveAdAccounts(fetchedList, false, 0, new RestoreAdAccountsCurrent(this));
    }

    @Override
    public final void onError(Exception e) {
        adAccountSaver.saveAdAccounts(storedAdAccounts, false, 0, new RestoreAdAccountsFallback(this));
    }
}
