package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;

import com.lanvalin.adboost.R;

/**
 * The support email of UserSessionManager.contactSupport: once the signed device token is ready
 * it goes into the mail body between the do-not-edit markers (as the other support emails do),
 * and the email app opens. An activity that cannot take the intent throws
 * ActivityNotFoundException to the caller of onToken.
 */
public class SupportEmailSender implements TokenCallback2 {
    public final Intent intent;
    public final Activity activity;

    public SupportEmailSender(Intent intent, Activity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public void onToken(String token) {
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("----------<br>DO NOT EDIT.<br>ELSE WE WON'T BE ABLE TO ASSIST.<br>ALSO, PLEASE BE CLEAR IN YOUR SUBJECT ABOVE.<br>----------<br>" + token + "<br>----------<br>WRITE BELOW THIS<br>----------<br>", 0));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
