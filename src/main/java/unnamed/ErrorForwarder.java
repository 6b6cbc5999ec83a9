/*
 * Handles a failed permissions request by writing a log line and then recording the VolleyError
 * itself as an exception with the shared Analytics instance; neither step reads the error beyond
 * passing it on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed me/permissions request: logged and reported; the screen keeps its state. */
public class ErrorForwarder implements Response.ErrorListener {
    public final AdAccountFetcher fetcher;
    public final AdAccountsRepository.PermissionsListener listener;

    public ErrorForwarder(AdAccountFetcher fetcher, AdAccountsRepository.PermissionsListener listener) {
        this.fetcher = fetcher;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Analytics.getInstance().log("Permissions Call onError");
        Analytics.getInstance().recordException(error);
    }
}
