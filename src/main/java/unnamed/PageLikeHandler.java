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

    public PageLikeHandler(ErrorHandler errorHandler) {
        this.adAccountSaver = new AdAccountSaver();
        this.errorHandler = errorHandler;
        this.callback = errorHandler;
        this.val$d = errorHandler;
    }

    public final void onPagesLoaded(ArrayList pages) {
        errorHandler.onPagesLoaded(pages);
    }
}
