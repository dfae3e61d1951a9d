// Stand-in for haibin CalendarView (com.haibin.calendarview.WeekBar), which no registry serves: the row of weekday
// titles above the month grid; subclasses fill it and react to the selected date.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /**
     * Column of the calendar's weekday. weekStart: 1 Sunday first, 2 Monday first, 7 Saturday first.
     */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek() + 1;
        if (weekStart == CalendarView.WEEK_START_WITH_SUN) {
            return week - 1;
        }
        if (weekStart == CalendarView.WEEK_START_WITH_MON) {
            return week == CalendarView.WEEK_START_WITH_SUN ? 6 : week - 2;
        }
        return week == CalendarView.WEEK_START_WITH_SAT ? 0 : week;
    }
}
