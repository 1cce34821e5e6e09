// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder: the
// library is served by no package registry this build reaches.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Builds an option picker (one column of texts).
 */
public class OptionsPickerBuilder extends BasePickerBuilder {

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    /** Builds the picker; its options are set with {@link OptionsPickerView#setPicker(java.util.List)}. */
    public OptionsPickerView build() {
        return new OptionsPickerView(options);
    }
}
