/*
 * Sends the result of a liked-pages request back to one screen handler. The constructor stores
 * that ErrorHandler three times (errorHandler, callback, val$d), so one object serves every role,
 * and it gives the save its own AdAccountSaver. onPagesLoaded passes the raw pages through
 * AdAccountsRepository.checkInterests with the current user's location code. It then reports to
 * errorHandler through one of two callbacks, and keeps nothing between calls apart from these
 * final fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Carries a liked-pages request's outcome to the screen's ErrorHandler (LikedPagesActivity's):
 * the pages found (onPagesLoaded), a parse failure (handleError), a request failure (as a
 * VolleyErrorCallback) and, when nothing was found and a click was spent, the result of saving the
 * new clicks_left (as a ClicksResultListener). adAccountSaver is used for that save.
 */
public final class PageLikeHandler implements PageLikesCallback {
    public final AdAccountSaver adAccountSaver;
    public final ErrorHandler errorHandler;
    /** The screen's handler as a VolleyErrorCallback (LikedPagesErrorListener). */
    public final Object callback;
    /** The screen's handler as a ClicksResultListener (ClicksUpdateCallback). */
    public final Object val$d;

    /**
     * errorHandler must not be null, because onPagesLoaded reads errorHandler.activity before any
     * check runs.
     */
    public PageLikeHandler(ErrorHandler errorHandler) {
        this.adAccountSaver = new AdAccountSaver();
        this.errorHandler = errorHandler;
        this.callback = errorHandler;
        this.val$d = errorHandler;
    }

    /**
     * The liked pages are checked as ad interests the way the page search checks its pages
     * (AdAccountsRepository.checkInterests); the pages that are interests, with their interest's
     * size, path and topic, fill the list, and none ends on the not-found art.
     */
    public final void onPagesLoaded(ArrayList pages) {
        // The location code is read from the static UserSessionManager.currentUser, so a signed-in
        // user must be set before pages load.
        AdAccountsRepository.checkInterests(new AdAccountsRepository(errorHandler.activity), "",
                UserSessionManager.currentUser.getLocationCode(), new int[1], pages, new AdAccountsRepository.InterestCheckListener() {
                    @Override
                    public void onInterestFound(ArrayList<com.lanvalin.adboost.Models.PagePlusInterestModel> pagesFound, int searchCount) {
                        errorHandler.onPagesLoaded(pagesFound);
                    }

                    @Override
                    public void onNoInterestFound(int searchCount) {
                        // With no matches, the screen's onSuccess is called without a list, so the
                        // screen decides what an empty result looks like.
                        errorHandler.onSuccess();
                    }
                });
    }
}
