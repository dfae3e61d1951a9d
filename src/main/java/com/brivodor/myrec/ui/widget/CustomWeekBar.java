/*
 * Week header for the calendar view. It inflates its day labels from a layout, relabels them when
 * the first day of the week changes, and marks the label of the chosen date as selected.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.brivodor.myrec.R;

public class CustomWeekBar extends WeekBar {
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_cal_week_bar, this, true);
        setBackgroundColor(context.getResources().getColor(R.color.line_light));
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // mPreSelectedIndex starts at 0, so the first call clears child 0. Remembering the
        // previous index lets each call clear only the label it last selected.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * Maps child i to an entry of the weeks array. With weekStart 1 it reads entry i+1; with
     * weekStart 2 it reads i+2, with 7 wrapping to 0; with any other value it reads entry i. With
     * seven children the first case reads up to entry 7, so the array needs eight entries.
     */
    private String getWeekString(int index, int weekStart) {
        String[] weeks = getContext().getResources().getStringArray(R.array.weeks_text);
        index++;
        if (weekStart == 1) {
            return weeks[index];
        } else if (weekStart == 2) {
            index = (index == 7) ? 0 : ++index;
            return weeks[index];
        } else {
            index = (index == 0) ? 7 : --index;
            return weeks[index];
        }
    }

}
