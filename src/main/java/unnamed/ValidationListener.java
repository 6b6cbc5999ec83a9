/*
 * One callback carrying the Volley error from a failed validation request.
 */
package unnamed;

import com.android.volley.VolleyError;

/** Told when validating suggested interests fails (ValidateErrorListener). */
public interface ValidationListener {
    void onValidationError(VolleyError error);
}
