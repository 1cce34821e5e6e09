// Stand-in for Android-PickerView (com.bigkoo.pickerview): the library is served by no package
// registry this build reaches. This holds what the builders are given.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings of one picker, filled in by a builder.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = Color.parseColor("#1E88E5");
    public int textColorCancel = Color.parseColor("#757575");
    public int textGravity = Gravity.CENTER;
    /** Where the picker is shown; the activity's content view when null. */
    public ViewGroup decorView;

    public Calendar startDate;
    public Calendar endDate;
    public String labelYear = "", labelMonth = "", labelDay = "";
    public String labelHours = "", labelMinutes = "", labelSeconds = "";
}
