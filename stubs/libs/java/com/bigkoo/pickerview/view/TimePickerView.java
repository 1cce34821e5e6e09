// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: the library is
// served by no package registry this build reaches.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A date picker with year, month and day wheels, kept within the builder's range; submit reports
 * the chosen day at 00:00.
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        startDate = copyOrDefault(options.startDate, 1900, Calendar.JANUARY, 1);
        endDate = copyOrDefault(options.endDate, 2100, Calendar.DECEMBER, 31);

        // Only year, month and day wheels are built, so the hour, minute and second labels in the
        // options go unused. The library's TimePickerView can also show hour, minute and second
        // wheels when its type turns them on, but this stub always reports the chosen day at
        // 00:00.
        yearWheel = createWheel();
        monthWheel = createWheel();
        dayWheel = createWheel();
        setLabel(yearWheel, options.labelYear);
        setLabel(monthWheel, options.labelMonth);
        setLabel(dayWheel, options.labelDay);

        yearWheel.setMinValue(startDate.get(Calendar.YEAR));
        yearWheel.setMaxValue(endDate.get(Calendar.YEAR));
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        setDate(Calendar.getInstance());
    }

    /** Selects a date; one outside the range is moved to its nearest end. */
    public void setDate(Calendar date) {
        Calendar selected = date;
        if (selected == null || selected.before(startDate)) selected = startDate;
        if (selected.after(endDate)) selected = endDate;
        yearWheel.setValue(selected.get(Calendar.YEAR));
        setRange(monthWheel, 1, 12);
        monthWheel.setValue(selected.get(Calendar.MONTH) + 1);
        setRange(dayWheel, 1, 31);
        dayWheel.setValue(selected.get(Calendar.DAY_OF_MONTH));
        updateRanges();
    }

    // Narrows the month and day wheels to what the chosen year and month allow.
    private void updateRanges() {
        int year = yearWheel.getValue();
        int minMonth = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        setRange(monthWheel, minMonth, maxMonth);

        int month = monthWheel.getValue();
        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        monthStart.set(year, month - 1, 1);
        int minDay = year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1
                ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            maxDay = Math.min(maxDay, endDate.get(Calendar.DAY_OF_MONTH));
        }
        setRange(dayWheel, minDay, maxDay);
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        int value = wheel.getValue();
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    private static void setLabel(NumberPicker wheel, String label) {
        if (label != null && label.length() > 0) {
            wheel.setFormatter(value -> value + label);
        }
    }

    private static Calendar copyOrDefault(Calendar date, int year, int month, int day) {
        Calendar copy = Calendar.getInstance();
        copy.clear();
        if (date != null) {
            copy.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        } else {
            copy.set(year, month, day);
        }
        return copy;
    }

    @Override
    protected void returnData(View submitView) {
        if (options.timeSelectListener == null) return;
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
        options.timeSelectListener.onTimeSelect(chosen.getTime(), submitView);
    }
}
