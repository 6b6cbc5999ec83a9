/*
 * Completes the no-pages-found path after the decremented searches_left has been saved. On success
 * it applies the new count to the user and reports the shared counters. On error it logs details
 * to Analytics and forwards the error.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class SearchesLeftUpdateCallback implements AdAccountSaver.FirestoreSingleListener {
    public final PageSearchCallback outer;
    public final int searchesLeft;

    public SearchesLeftUpdateCallback(PageSearchCallback outerCallback, int searchesLeft){
        outer = outerCallback;
        this.searchesLeft = searchesLeft;
    }

    @Override
    public void onError(Exception e) {
        if (e != null) {
            try {
                // The cast throws for exceptions that are not FirebaseFirestoreException, and the
                // catch then logs only the message. A code of 0 or a null message selects a
                // shorter log line.
                int code = ((FirebaseFirestoreException) e).code.value;
                String message = e.getMessage();
                if (code != 0 && message != null ) {
                    Analytics.getInstance().logMessage("FireStore Update SearchesLeft onError,Code: " + code + ",Message: " + message);
                }
                else if(code != 0){
                    Analytics.getInstance().logMessage("FireStore Update SearchesLeft onError,Code: " + code);
                }
                else if(message != null ){
                    Analytics.getInstance().logMessage("FireStore Update SearchesLeft onError,Message: " + message);
                }
                else Analytics.getInstance().logMessage("FireStore Update SearchesLeft onError");
            }
            catch (Exception ex){
                if(e.getMessage() != null && !e.getMessage().isEmpty()) Analytics.getInstance().logMessage("Firebase Update SearchesLeft onError in catch,Message: " + e.getMessage());
                else Analytics.getInstance().logMessage("Firebase Update SearchesLeft onError in catch");
            }
            // Any non-null error is logged as an exception. The listener is told of the error even
            // when e is null.
            Analytics.getInstance().logException(e);
        }
        outer.callback.onError(e);
    }

    @Override
    public void onSuccess() {
        // The user model changes only after the save succeeds. With searchCounts[0] = 3 and
        // pageCounts[0] = 2, the listener receives onResults(3, 2).
        outer.user.setSearches_left(searchesLeft);
        outer.callback.onResults(outer.searchCounts[0], outer.pageCounts[0]);
    }
}
