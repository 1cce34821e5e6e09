// Stand-in for Android-PickerView (com.bigkoo.pickerview, TimePickerBuilder under the obfuscated
// name b.b that the app's code uses): the library is served by no package registry this build
// reaches.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.OnTimeSelectListener;
import com.bigkoo.pickerview.f.c_2;

import java.util.Calendar;

/**
 * Builds a date picker (year, month, day).
 */
public class b extends BasePickerBuilder {

    public b(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    /** The earliest and the latest date that can be picked. */
    public b a(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** Texts shown after the year, month, day, hour, minute and second values. */
    public b a(String year, String month, String day, String hours, String mins, String seconds) {
        options.labelYear = year;
        options.labelMonth = month;
        options.labelDay = day;
        options.labelHours = hours;
        options.labelMinutes = mins;
        options.labelSeconds = seconds;
        return this;
    }

    /** Builds the picker. */
    public c_2 a() {
        return new c_2(options);
    }
}
