// Stand-in for haibin CalendarView (com.haibin.calendarview.CalendarView), which no registry serves: a week bar over a
// month grid (6 weeks, Sunday first, 1971-2055). The MonthView and WeekBar subclasses are named in the layout by the
// attributes month_view and week_bar_view (fully qualified class names, each with a (Context) constructor).
// Month paging is by scrollToPre/Next/Current, by a horizontal swipe on the month and by tapping a day of the next
// or previous month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    static final int WEEK_START_WITH_SUN = 1;
    static final int WEEK_START_WITH_MON = 2;
    static final int WEEK_START_WITH_SAT = 7;
    /**
     * The year range is fixed here; the library takes it from the min_year and max_year attributes
     * and from setRange.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private final WeekBar mWeekBar;
    private final MonthView mMonthView;
    /**
     * Week start is fixed to Sunday in this stub, while the library reads it from the week_start
     * attribute and lets it change at run time.
     */
    private final int mWeekStart = WEEK_START_WITH_SUN;
    private final Calendar mCurrentDate;
    private Calendar mSelectedCalendar;
    private int mShowYear;
    private int mShowMonth;
    private Map<String, Calendar> mSchemeDatesMap = new HashMap<>();
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mCalendarSelectListener;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        String weekBarClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    monthViewClass = attrs.getAttributeValue(i);
                } else if ("week_bar_view".equals(attrs.getAttributeName(i))) {
                    weekBarClass = attrs.getAttributeValue(i);
                }
            }
        }
        // A missing month_view throws in this stub; the library falls back to its own default
        // month view instead.
        if (monthViewClass == null) {
            throw new IllegalArgumentException("CalendarView needs the month_view attribute (a MonthView subclass)");
        }
        mMonthView = (MonthView) newView(context, monthViewClass);
        // With no week_bar_view the bar here is an empty WeekBar, whereas the library's WeekBar
        // shows the weekday titles.
        mWeekBar = weekBarClass == null ? new WeekBar(context) : (WeekBar) newView(context, weekBarClass);
        mMonthView.mParent = this;
        addView(mWeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        java.util.Calendar now = java.util.Calendar.getInstance();
        mShowYear = now.get(java.util.Calendar.YEAR);
        mShowMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurrentDate = createCalendar(mShowYear, mShowMonth, now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelectedCalendar = mCurrentDate;
        mWeekBar.onWeekStartChange(mWeekStart);
        mWeekBar.onDateSelected(mSelectedCalendar, mWeekStart, false);
        updateMonthView();
    }

    private static Object newView(Context context, String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    /**
     * Marks the days whose yyyyMMdd key (Calendar.toString()) is in the map with that entry's scheme; other days lose
     * their mark.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDatesMap = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        updateMonthView();
    }

    public void scrollToCurrent() {
        showMonth(mCurrentDate.getYear(), mCurrentDate.getMonth());
    }

    public void scrollToPre() {
        if (mShowMonth == 1) {
            showMonth(mShowYear - 1, 12);
        } else {
            showMonth(mShowYear, mShowMonth - 1);
        }
    }

    public void scrollToNext() {
        if (mShowMonth == 12) {
            showMonth(mShowYear + 1, 1);
        } else {
            showMonth(mShowYear, mShowMonth + 1);
        }
    }

    /** Shows a month and selects its first day (today in the current month), as the library's default mode does. */
    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        boolean changed = year != mShowYear || month != mShowMonth;
        mShowYear = year;
        mShowMonth = month;
        mSelectedCalendar = year == mCurrentDate.getYear() && month == mCurrentDate.getMonth()
                ? mCurrentDate : createCalendar(year, month, 1);
        updateMonthView();
        mWeekBar.onDateSelected(mSelectedCalendar, mWeekStart, false);
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelectedCalendar, false);
        }
        if (changed && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    void onDayClick(Calendar calendar) {
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        boolean monthChanged = calendar.getYear() != mShowYear || calendar.getMonth() != mShowMonth;
        mShowYear = calendar.getYear();
        mShowMonth = calendar.getMonth();
        mSelectedCalendar = createCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        updateMonthView();
        mWeekBar.onDateSelected(mSelectedCalendar, mWeekStart, true);
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelectedCalendar, true);
        }
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
    }

    private Calendar createCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        calendar.setCurrentMonth(year == mShowYear && month == mShowMonth);
        calendar.setCurrentDay(mCurrentDate == null || calendar.equals(mCurrentDate));
        Calendar scheme = mSchemeDatesMap.get(calendar.toString());
        calendar.setScheme(scheme == null ? null : scheme.getScheme());
        return calendar;
    }

    /** Builds the 42 days of the shown month's grid, starting with the week that holds its first day. */
    private void updateMonthView() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        int preDiff = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        c.add(java.util.Calendar.DAY_OF_MONTH, -preDiff);
        List<Calendar> items = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < MonthView.LINE_COUNT * 7; i++) {
            Calendar calendar = createCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            if (calendar.equals(mSelectedCalendar)) {
                selected = i;
            }
            items.add(calendar);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.mItems = items;
        mMonthView.mCurrentItem = selected;
        mMonthView.invalidate();
    }
}
