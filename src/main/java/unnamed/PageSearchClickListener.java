/*
 * Handles a click on the page-search dialog. It disables the dialog's positive button and the
 * search button, then compares the current time with the user's last daily search time. If a day
 * has passed, or fewer than 498 searches were made, it hands off to the fragment's rate-limit
 * check; otherwise it shows how long remains until the limit resets.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.lanvalin.adboost.Fragments.PageSearchFragment;
import com.lanvalin.adboost.Models.UserModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PageSearchClickListener implements DialogInterface.OnClickListener {

    public final PageSearchFragment fragment;
    public final String searchQuery;

    public PageSearchClickListener(PageSearchFragment fragment, String searchQuery) {
        this.fragment = fragment;
        this.searchQuery = searchQuery;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PageSearchFragment fragment = this.fragment;
        String searchQuery = this.searchQuery;
        fragment.searchDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        fragment.search_button.setClickable(false);
        // Minute precision. The current time is formatted and then parsed back, so both dates are
        // compared at the same precision.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.US);
        String now = format.format(new Date());
        UserModel user = UserSessionManager.currentUser;
        try {
            Date lastSearch = format.parse(user.getDay_page_search_time());
            Date current = format.parse(now);
            if (lastSearch != null && current != null) {
                // The daily window ends one calendar day after the stored last search time.
                Date resetTime = DateUtils.add(lastSearch, Calendar.DATE, 1);
                if (current.after(resetTime)) {
                    // Passes true when the window has ended, and false while it is still open with
                    // searches left.
                    fragment.checkSearchRateLimit(format, user, current, searchQuery, now, true);
                } else if (user.getDay_page_search_call_count() < 498) {
                    fragment.checkSearchRateLimit(format, user, current, searchQuery, now, false);
                } else {
                    // Integer division truncates. With 90 minutes left, hoursLeft is 1 and the
                    // hours message is shown; with 45 minutes left, hoursLeft is 0 and the minutes
                    // message is shown.
                    long minutesLeft = (resetTime.getTime() - current.getTime()) / 1000L / 60L;
                    long hoursLeft = minutesLeft / 60L;
                    if (hoursLeft > 0L) {
                        fragment.showIndefiniteSnackbar("FB's limit for page search reached for this day. Try again after " + hoursLeft + " hours");
                    } else {
                        fragment.showIndefiniteSnackbar("FB's limit for page search reached for this day. Try again after " + minutesLeft + " minutes");
                    }
                    // Only this branch re-enables the search button; the dialog button stays
                    // disabled.
                    fragment.search_button.setClickable(true);
                }
            } else {
                Log.e("Date is", "Null");
            }
        } catch (ParseException e) {
            // A stored time that does not match the format ends up here; the error is logged and
            // recorded.
            AppLogger.getInstance().log("Date Parse Exception");
            AppLogger.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
