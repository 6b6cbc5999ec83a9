/*
 * Handles a failed copy-ad Volley request. It decodes the error response body as JSON and copies
 * the fields of its "error" object into crash-reporter custom keys. It then records the
 * VolleyError along with the request body and the current user's id, and finally calls the
 * callback. The callback receives an error code built from "code" and "error_subcode". The code is
 * an empty string when there is no response, no "error" object, or the body can't be parsed before
 * those fields are read.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class CopyAdErrorListener implements Response.ErrorListener {
   public final AdAccountFetcher adRepository;
   public final JSONObject requestBody;
   public final AdAccountFetcher.CopyAdsCallback callback;

   @Override
   public final void onErrorResponse(VolleyError error) {
      // Throws NullPointerException if the listener was built without a repository.
      Objects.requireNonNull(this.adRepository);
      Log.e("Fb Ad Copy", "in Error");
      NetworkResponse response = error.networkResponse;
      // Stays empty unless "code" or "error_subcode" is present. For example, code 100 with
      // subcode 33 gives "100:33", and a subcode with no code gives ":33".
      String errorCode = "";
      if (response != null) {
         try {
            // The body bytes are decoded with the charset named in the response headers. An
            // unsupported charset raises UnsupportedEncodingException, which is handled below the
            // same way as malformed JSON.
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject object = new JSONObject(body);
            // A body with no "error" object is neither reported nor turned into a code, so the
            // callback gets an empty code.
            if (object.optJSONObject("error") != null) {
               JSONObject errorObject = object.getJSONObject("error");
               // Each error field present is stored as its own custom key, so the recorded report
               // shows exactly which of them the server sent.
               if (errorObject.has("message")) {
                  CrashReporter reporter = CrashReporter.getInstance();
                  String value = errorObject.getString("message");
                  reporter.core.setCustomKey("message", value);
               }
               if (errorObject.has("type")) {
                  CrashReporter reporter = CrashReporter.getInstance();
                  String value = errorObject.getString("type");
                  reporter.core.setCustomKey("type", value);
               }
               if (errorObject.has("code")) {
                  CrashReporter reporter = CrashReporter.getInstance();
                  String value = errorObject.getString("code");
                  reporter.core.setCustomKey("code", value);
                  errorCode = "".concat(String.valueOf(errorObject.get("code")));
               }
               if (errorObject.has("error_subcode")) {
                  CrashReporter reporter = CrashReporter.getInstance();
                  String value = errorObject.getString("error_subcode");
                  reporter.core.setCustomKey("error_subcode", value);
                  errorCode = errorCode.concat(":" + errorObject.get("error_subcode"));
               }
               if (errorObject.has("error_user_title")) {
                  CrashReporter reporter = CrashReporter.getInstance();
                  String value = errorObject.getString("error_user_title");
                  reporter.core.setCustomKey("error_user_title", value);
               }
               if (errorObject.has("error_user_msg")) {
                  CrashReporter reporter = CrashReporter.getInstance();
                  String value = errorObject.getString("error_user_msg");
                  reporter.core.setCustomKey("error_user_msg", value);
               }
               // Whatever keys were set, the request body is attached as "content". The
               // VolleyError is then recorded under the Firebase user id of UserSessionManager's
               // current user, so each report carries the payload that failed.
               CrashReporter reporter = CrashReporter.getInstance();
               String content = this.requestBody.toString();
               reporter.core.setCustomKey("content", content);
               CrashReporter.getInstance().log("Copy Ad Call onError");
               CrashReporter.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
               CrashReporter.getInstance().recordException(error);
               Log.e("Fb Ad Copy", "Error: messageFromError");
            }
         } catch (JSONException | UnsupportedEncodingException e) {
            // Parse failures are logged under a separate message. The request body, the key
            // "content" and the parsing exception are passed to AppUiHelpers.setKeyAndRecord in
            // place of the VolleyError.
            CrashReporter reporter = AppUiHelpers.logToCrashReporter("Copy Ad Call PARSE onError");
            String content = this.requestBody.toString();
            AppUiHelpers.setKeyAndRecord(reporter.core, "content", content, e);
         }
      }
      // Reached whether or not a response was present, so the caller still gets onError when no
      // details could be read.
      this.callback.onError(error, errorCode);
   }

   public CopyAdErrorListener(AdAccountFetcher adRepository, JSONObject requestBody, AdAccountFetcher.CopyAdsCallback callback) {
      this.adRepository = adRepository;
      this.requestBody = requestBody;
      this.callback = callback;
   }
}
