// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: the library is
// served by no package registry this build reaches.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * An option picker with one wheel of texts; submit reports the chosen index.
 */
public class OptionsPickerView extends BasePickerView {

    private final NumberPicker wheel;
    private int count;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = createWheel();
    }

    /** The options, shown by their toString(); the first is selected. */
    public void setPicker(List<?> items) {
        count = items == null ? 0 : items.size();
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        // The displayed values must be cleared before the range changes to a smaller one.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
    }

    @Override
    protected void returnData(View submitView) {
        if (count > 0 && options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submitView);
        }
    }
}
