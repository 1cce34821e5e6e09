// Stand-in for Android-PickerView (com.bigkoo.pickerview): the library is served by no package
// registry this build reaches.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when a date picker's date is submitted.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
