/* Stand-in for Android-PickerView's TimePickerView: wheels for the fields setType turns on, kept
 * within setRangDate; confirm hands the chosen date to OnTimeSelectListener (stubs/). */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] w = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions o) {
        super(o);
        for (int i = 0; i < 6; i++) {
            if (o.type == null || i >= o.type.length || !o.type[i]) continue;
            final int f = i;
            final String label = label(i);
            w[i] = addWheel();
            // Every value carries its label here; by default the library shows it only beside the
            // selected value.
            w[i].setFormatter(v -> v + label);
            w[i].setWrapSelectorWheel(o.cyclic);
            w[i].setOnValueChangedListener((p, old, now) -> {
                if (f == 1 || f == 0) {
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    date.set(Calendar.DAY_OF_MONTH, 1);
                    date.set(FIELDS[f], f == 1 ? now - 1 : now);
                    date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    date.set(FIELDS[f], now);
                }
                refresh();
            });
        }
        setDate(o.date);
    }

    public void setDate(Calendar c) {
        if (c != null) date.setTimeInMillis(c.getTimeInMillis());
        refresh();
    }

    private void refresh() {
        PickerOptions o = mPickerOptions;
        if (o.startDate != null && date.before(o.startDate)) date.setTimeInMillis(o.startDate.getTimeInMillis());
        if (o.endDate != null && date.after(o.endDate)) date.setTimeInMillis(o.endDate.getTimeInMillis());
        // Month, day and time wheels keep their full range here even in the range's end years,
        // which the library narrows; only the date is clamped.
        int[] min = {o.startDate != null ? o.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {o.endDate != null ? o.endDate.get(Calendar.YEAR) : 2100, 12,
                date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (w[i] == null) continue;
            w[i].setMinValue(min[i]);
            w[i].setMaxValue(max[i]);
            w[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), clicked);
        }
    }
}
