// Stand-in for Android-PickerView (com.bigkoo.pickerview, OptionsPickerView under the obfuscated
// name f.b that the app's code uses): the library is served by no package registry this build
// reaches.
package com.bigkoo.pickerview.f;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.c.PickerOptions;

import java.util.List;

/**
 * An option picker with one wheel of texts; submit reports the chosen index.
 */
public class b extends BasePickerView {

    private final NumberPicker wheel;
    private int count;

    public b(PickerOptions options) {
        super(options);
        wheel = createWheel();
    }

    /** The options, shown by their toString(); the first is selected. */
    public void a(List<?> items) {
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
            options.optionsSelectListener.a(wheel.getValue(), 0, 0, submitView);
        }
    }
}
