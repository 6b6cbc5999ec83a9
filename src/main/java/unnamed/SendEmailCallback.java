package unnamed;

import android.content.Intent;
import android.text.Html;

import com.lanvalin.adboost.Activities.VerificationActivity;
import com.lanvalin.adboost.R;

import java.util.Objects;

public final class SendEmailCallback implements TokenCallback2 {
    public final VerificationActivity activity;
    public final Intent intent;

    @Override
    public final void onToken(String str) {
        VerificationActivity verificationActivity = this.activity;
        Intent intent2 = this.intent;
        Objects.requireNonNull(verificationActivity);
        intent2.putExtra("android.intent.extra.TEXT", Html.fromHtml("----------<br>DO NOT EDIT.<br>ELSE WE WON'T BE ABLE TO ASSIST.<br>ALSO, PLEASE BE CLEAR IN YOUR SUBJECT ABOVE.<br>----------<br>" + str + "<br>----------<br>WRITE BELOW THIS<br>----------<br>", 0));
        verificationActivity.startActivity(intent2);
        verificationActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        verificationActivity.onBackPressed();
    }

    public SendEmailCallback(VerificationActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
