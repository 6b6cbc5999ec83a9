package unnamed;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzpz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses errors from JSON strings and stores error details.
 */
public final class JsonErrorParser implements ErrorParser {

    /** Tag used for logging errors. */
    public static final String TAG = "jy1";

    /** Stores the error message after parsing. */
    public String errorMessage;

    /**
     * Parses the provided JSON string to extract error details.
     *
     * @param error The JSON string containing error data.
     * @return The current JsonErrorParser instance after parsing.
     * @throws zzpz If there is an exception during JSON parsing.
     */
    public final JsonErrorParser parseErrorJson(String error) throws zzpz {
        // Expects input like {"error":{"code":400,"message":"Bad"}}, which gives errorMessage
        // "Bad". The inner value is read as text and parsed again.
        try {
            // Extract the 'error' field from the main JSON object
            String jsonObject = new JSONObject(error).getString("error");
            // Parse the nested JSON object containing error details
            JSONObject json = new JSONObject(jsonObject);
            // The code must still be present and numeric, or parsing fails.
            json.getInt("code"); // The error code is read but not kept
            this.errorMessage = json.getString("message"); // Get the error message
            return this; // Return the current instance after successful parsing
        } catch (JSONException | NullPointerException e) {
            // Log the exception details if parsing fails
            String message = e.getMessage();
            // Capacity hint: 52 is the length of the two fixed strings (34 + 18). A null error or
            // message counts as the 4 characters of "null". The 35 below is 34 + 1.
            Log.e(TAG, AppUiHelpers.concatFour(new StringBuilder(String.valueOf(error).length() + 52 + String.valueOf(message).length()),
                    "Failed to parse error for string [", error, "] with exception: ", message));
            // Throw a custom exception indicating failure to parse the error message
            throw new zzpz(
                    AppUiHelpers.appendThreeAndBuild(new StringBuilder(String.valueOf(error).length() + 35),
                            "Failed to parse error for string [", error, "]"),
                    e
            );
        }
    }

    /**
     * Any parse failure surfaces as zzpz, wrapping the original exception.
     */
    @Override
    public final ErrorParser parse(String error) throws zzpz {
        // Calls parseErrorJson to handle the actual parsing of the error JSON string
        return parseErrorJson(error);
    }
}
