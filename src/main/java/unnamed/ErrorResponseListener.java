package unnamed;

import com.android.volley.Response;

/** The error side of a Graph request (Volley's Response.ErrorListener under the app's name). */
public interface ErrorResponseListener extends Response.ErrorListener {
}
