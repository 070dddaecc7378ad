// Stand-in for the WheelPicker library's date picker (com.aigestudio.wheelpicker.widgets): three
// wheels side by side for year, month and day, starting at today. Changing the year or month
// refills the day wheel with that month's days.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {
    /** The year wheel runs this many years either side of the current one. */
    private static final int YEAR_SPAN = 50;

    private final WheelPicker mYearPicker;
    private final WheelPicker mMonthPicker;
    private final WheelPicker mDayPicker;
    private final int mFirstYear;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar today = Calendar.getInstance();
        mFirstYear = today.get(Calendar.YEAR) - YEAR_SPAN;

        List<String> years = new ArrayList<>();
        for (int year = mFirstYear; year <= mFirstYear + 2 * YEAR_SPAN; year++) {
            years.add(year + "年");
        }
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        mYearPicker = addPicker(context, years);
        mYearPicker.setSelectedItemPosition(YEAR_SPAN);
        mMonthPicker = addPicker(context, months);
        mMonthPicker.setSelectedItemPosition(today.get(Calendar.MONTH));
        mDayPicker = addPicker(context, new ArrayList());
        updateDays();
        mDayPicker.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private WheelPicker addPicker(Context context, List data) {
        WheelPicker picker = new WheelPicker(context);
        picker.setData(data);
        picker.setOnItemSelectedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker != mDayPicker) {
            updateDays();
        }
    }

    /** Fills the day wheel for the chosen month; a day past its end moves to the last day. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mFirstYear + mYearPicker.getCurrentItemPosition(), mMonthPicker.getCurrentItemPosition(), 1);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(day + "日");
        }
        mDayPicker.setData(days);
    }

    public void setTypeface(Typeface typeface) {
        mYearPicker.setTypeface(typeface);
        mMonthPicker.setTypeface(typeface);
        mDayPicker.setTypeface(typeface);
    }

    /** The chosen day, at midnight. */
    public Date getCurrentDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(mFirstYear + mYearPicker.getCurrentItemPosition(), mMonthPicker.getCurrentItemPosition(),
                mDayPicker.getCurrentItemPosition() + 1);
        return date.getTime();
    }
}
