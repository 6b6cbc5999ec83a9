/*
 * Click handler for a month cell in the year view: it moves the calendar to that month, kept
 * within the calendar's bounds, and sets the selector mode to 1.
 */
package unnamed;

import android.view.View;

public class DateRangeClickListener implements View.OnClickListener {
    public final CalendarYearAdapter owner;
    public final int month;

    public DateRangeClickListener(CalendarYearAdapter owner, int month) {
        this.owner = owner;
        this.month = month;
    }

    @Override public void onClick(View v) {
        CalendarMonth firstDayOfMonth = CalendarMonth.create(month, owner.calendar.currentMonth.month);

        DateBounds interval = owner.calendar.bounds;

        // A month before bounds.start snaps to start and one after bounds.end snaps to end; months
        // inside stay as built.
        if (firstDayOfMonth.compareTo(interval.start) < 0) {
            firstDayOfMonth = interval.start;

        } else if (firstDayOfMonth.compareTo(interval.end) > 0) { // Let's just take the closest available date.
            firstDayOfMonth = interval.end;
        }

        owner.calendar.setCurrentMonth(firstDayOfMonth);
        owner.calendar.setSelectorMode(1);
    }
}
