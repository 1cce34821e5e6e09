// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener: the
// library is served by no package registry this build reaches.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when an option picker's choice is submitted.
 */
public interface OnOptionsSelectListener {
    /**
     * @param options1 index of the chosen option in the first column
     * @param options2 index in the second column (0: the stand-in has one column)
     * @param options3 index in the third column (0)
     * @param v        the submit button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
