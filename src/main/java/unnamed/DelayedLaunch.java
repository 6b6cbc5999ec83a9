/*
 * Holds the activity and, when run, shows a snackbar unless the activity is already finishing.
 */
package unnamed;

import com.lanvalin.adboost.Activities.ChoosePlanActivity;

/**
 * Posted by ChoosePlanActivity 1000 ms after it opens for an expired plan: tells the user the
 * plan has ended, once the screen is laid out.
 */
public class DelayedLaunch implements Runnable {
    public final ChoosePlanActivity activity;

    public DelayedLaunch(ChoosePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The 1000 ms delay can outlast the screen, so a finishing activity gets no snackbar.
        if (activity.isFinishing()) {
            return;
        }
        activity.showSnackbar("Your plan has expired. Choose a plan to continue.");
    }
}
