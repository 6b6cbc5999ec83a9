/*
 * A dialog click handler that closes the prompt and then starts the tutorial screen from the
 * hosting main activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.MainActivity;

/** Tutorial prompt, "view tutorial": opens the tutorial. */
public final class ViewTutorialListener implements DialogInterface.OnClickListener {
    public final MainActivity host;

    public ViewTutorialListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The prompt is dismissed before the new screen starts, so it does not stay open behind
        // the tutorial.
        dialogInterface.dismiss();
        host.startActivity(new android.content.Intent(host, com.lanvalin.adboost.Activities.TutorialActivity.class));
    }
}
