/*
 * A single-method callback that receives the VolleyError of a failed request.
 */
package unnamed;

import com.android.volley.VolleyError;

/** Told when a Graph API request fails at the network or HTTP level. */
public interface VolleyErrorCallback {
    void onError(VolleyError error);
}
