/*
 * All the helpers funnel into add, which copies the date into a fresh Calendar.
 * Calendar.getInstance uses the default time zone, so results follow local daylight-saving rules.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic on whole calendar fields. Each method returns a new Date and leaves its argument
 * as it was.
 */
public class DateUtils {

    /**
     * Adds amount (negative to go back) of the Calendar field, e.g. add(d, Calendar.MONTH, 1).
     * Months roll over as Calendar does: Jan 31 plus one month gives the last day of February.
     */
    public static Date add(Date date, int calendarField, int amount) {
        if (date == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // Across a daylight-saving change, adding 24 HOUR_OF_DAY and adding one DAY_OF_MONTH can
        // give times an hour apart.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    public static Date addHours(Date date, int amount) {
        // Counts elapsed hours across days: 23:00 plus 2 gives 01:00 on the next day.
        return add(date, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * Moves date on by days (the grace after the old period end, 62 days).
     */
    public static Date advance(Date date, int days) {
        // DAY_OF_MONTH rolls into later months: March 1 plus 62 days gives May 2.
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * Moves date on by days (the ad-account window's extra days).
     */
    public static Date shift(Date date, int days) {
        // The same computation as advance; the two differ only in name.
        return add(date, Calendar.DAY_OF_MONTH, days);
    }
}
