package unnamed;

import android.content.Intent;
import android.text.Html;

import com.lanvalin.adboost.Activities.BlockedActivity;
import com.lanvalin.adboost.R;

/**
 * BlockedActivity's appeal email: once the signed token is ready it goes into the mail body, between
 * the do-not-edit markers (as VerificationActivity's SendEmailCallback does), and the email app opens.
 */
public final class EmailSendCallback implements TokenCallback2 {
    public final BlockedActivity activity;
    public final Intent intent;

    public EmailSendCallback(BlockedActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onToken(String token) {
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("----------<br>DO NOT EDIT.<br>ELSE WE WON'T BE ABLE TO ASSIST.<br>ALSO, PLEASE BE CLEAR IN YOUR SUBJECT ABOVE.<br>----------<br>" + token + "<br>----------<br>WRITE BELOW THIS<br>----------<br>", 0));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
