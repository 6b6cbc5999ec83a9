/*
 * Builds and stores a new user account from the Graph API profile response of a signup flow. The
 * callback's payload is unpacked into the flow's activity, Firebase session, access-token holder
 * and a shared `accountData` map. On an error response, each available error detail becomes an
 * analytics custom key, the exception is recorded, loading stops and a message is shown. On
 * success, the map is filled with profile fields, values from the activity's form and fixed
 * defaults for plan and billing, then written as the document in the "user" collection.
 * `CreateAccountListener` receives both the success and the failure of that write.
 */
package unnamed

import android.util.Log
import com.facebook.GraphRequest.Callback as GraphResponseCallback
import com.facebook.GraphResponse
import com.lanvalin.adboost.R
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Date
import unnamed.SignupFlow.CreateAccountState

class FbUserDataCallback(val callback: CreateAccountState?) :
    GraphResponseCallback {

    override fun onCompleted(response: GraphResponse) {
        // With no callback there is nothing to fill, so the response is dropped without even being
        // logged.
        if (callback == null) return
        val fbUserData = response.jsonObject
        // Throws ClassCastException if the callback is not a PayloadHolder; the same holds for the
        // Step cast below.
        val pH = (callback as PayloadHolder)
        val crashUserId = pH.name
        val nextStep = pH.config as AccountExistsCallback.Step
        val activity = nextStep.outer.activity
        val session = nextStep.outer.session
        val accountData = pH.params
        val session_ = pH.listener


        Log.e("getFbUserData Response", response.toString())
        Log.e("getFbUserData RawResp", response.rawResponse)

        if (response.error != null) {
            Log.e("getFbUserData", "ERROR")
            if (response.error.getErrorMessage() != null)
                Analytics.getInstance().core.setCustomKey("message", response.error.getErrorMessage())

            if (response.error.errorType != null)
                Analytics.getInstance().core.setCustomKey("type", response.error.errorType)

            // Only positive codes are recorded, so a code of zero or below leaves the "code" key
            // unset.
            if (response.error.errorCode > 0)
                Analytics.getInstance().core.setCustomKey("code", response.error.errorCode.toString())

            if (response.error.subErrorCode > 0)
                Analytics.getInstance().core.setCustomKey("error_subcode", response.error.subErrorCode.toString())

            if (response.error.errorUserTitle != null)
                Analytics.getInstance().core.setCustomKey("error_user_title", response.error.errorUserTitle)

            if (response.error.errorUserMessage != null)
                Analytics.getInstance().core.setCustomKey("error_user_msg", response.error.errorUserMessage)

            Analytics.getInstance().track("getFbUserData onError")
            // The user id is set before recordException, so the recorded exception is attached to
            // that id.
            Analytics.getInstance().setUserId(crashUserId)
            Analytics.getInstance().recordException(response.error.exception)

            activity.stopLoading()
            activity.showMessage(activity.getString(R.string.signup_user_data_error))

        } else {
            Log.e("getFbUserData", "SUCCESS")

            // optString returns an empty string for a missing key, so an absent email or name is
            // stored as "" rather than null.
            val userId: String = fbUserData.optString("id")
            val userName = fbUserData.optString("name")
            val userEmail = fbUserData.optString("email")
            val first_name = fbUserData.optString("first_name")
            val last_name = fbUserData.optString("last_name")
            // For id 42 this gives the Graph path "42/picture?height=1000" followed by the
            // session's access token as a query parameter.
            val userPhotoURL = "https://graph.facebook.com/" + userId + "/picture?height=1000" + "&access_token=" + session_.token
            // The access token is kept out of the log
            Log.e(
                "getFbUserData", "\nEmail: $userEmail\nName: $userName\nID: $userId\nPhoto: " +
                        userPhotoURL.substringBefore("&access_token=")
            )
            accountData["fb_user_id"] = userId
            accountData["name"] = userName
            accountData["first_name"] = first_name
            accountData["last_name"] = last_name
            accountData["email"] = userEmail
            accountData["photo"] = userPhotoURL
            accountData["adAccounts"] = ArrayList<Any>()
            // This value is also the Firestore document id used below, so it decides which
            // document the account is written to.
            accountData["firebase_user_id"] = session.getUserId()
            accountData["user_blocked"] = false
            accountData["gender"] = activity.gender
            accountData["bday"] = activity.bday_text_view.getText()
            // The month is stored one higher and nothing is zero-padded: year 1990, month 0 and
            // day 5 give "1990-1-5".
            accountData["bdayN"] = "" + activity.birthYear + "-" + (activity.birthMonth + 1) + "-" + activity.birthDay
            accountData["location"] = activity.location
            accountData["locationCode"] = activity.locationCode
            accountData["company"] = activity.company
            accountData["designation"] = activity.designation
            accountData["plan_first_buy"] = false
            accountData["searches_left"] = 0
            accountData["hour_page_search_time"] = "1921-01-11_07:31:48:92:PM"
            accountData["day_page_search_time"] = "1921-01-11_07:31:48:92:PM"
            accountData["hour_page_call_count"] = 0
            accountData["day_page_search_call_count"] = 0
            accountData["clicks_left"] = 0
            accountData["lists_left"] = 0
            accountData["adAccount_zipped"] = 0
            accountData["last_device"] = PrefsHelper.getString(activity, "last_device")
            accountData["last_device_online"] = true
            accountData["plan"] = "off"
            accountData["plan_checkout"] = "off"
            accountData["total_months"] = 0
            accountData["start_date_lists"] = DateValue(Date())
            accountData["start_date_ad_acc"] = DateValue(Date())
            accountData["a_ended_at"] = null
            accountData["a_cancel_at"] = null
            accountData["a_canceled_at"] = null
            accountData["a_current_period_start"] = null
            // Only the current period end starts at the creation time; the other period and cancel
            // fields start as null.
            accountData["a_current_period_end"] = DateValue(Date())
            accountData["a_current_period_end_old"] = null
            accountData["a_cancel_at_period_end"] = false
            accountData["a_status"] = "off"
            accountData["a_stverified"] = true
            accountData["a_invoice_url"] = ""
            accountData["a_invoice_number"] = ""
            accountData["a_invoice_NPA"] = null
            accountData["a_invoice_billing_reason"] = ""
            accountData["a_invoice_paid"] = false
            accountData["a_invoice_status"] = "off"
            accountData["a_invoice_attempted"] = 0
            accountData["a_invoice_created"] = false
            accountData["renewal_reload"] = false
            // Both keys share the same list instance
            val lists = ArrayList<Any>()
            accountData["lists"] = lists
            accountData["plan_flow"] = lists
            // The stored token is used only when the key exists and is non-empty; otherwise a
            // fresh token is requested asynchronously.
            if (PrefsHelper.contains(activity, "fcm_token") && !PrefsHelper.getString(activity, "fcm_token")
                    .equals("")
            ) {
                accountData["fcm_token"] = PrefsHelper.getString(activity, "fcm_token")
                UserSessionManager.sessionUserLocale = PrefsHelper.getString(activity, "fcm_token")
            } else {
                // The listener receives the same map; the Firestore write below starts without
                // waiting for this request. The cast throws if the map is not a java.util.HashMap.
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(FcmTokenListener(accountData as java.util.HashMap<String, Any>))
            }

            val firestore = activity.database
            val accountCreationListener =
                CreateAccountListener(activity, accountData, session)
            // set replaces any existing document with this id by the whole map.
            firestore.db.collection("user").document(
                accountData["firebase_user_id"].toString()
            ).set(accountData)
                .addOnSuccessListener(accountCreationListener)
                .addOnFailureListener(accountCreationListener)
        }
    }
}
