// Stand-in for Android-PickerView (com.bigkoo.pickerview, OptionsPickerBuilder under the
// obfuscated name b.a that the app's code uses): the library is served by no package registry
// this build reaches.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e_2;

/**
 * Builds an option picker (one column of texts).
 */
public class a extends BasePickerBuilder {

    public a(Context context, e_2 listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    /** Builds the picker; its options are set with {@link com.bigkoo.pickerview.f.b#a(java.util.List)}. */
    public com.bigkoo.pickerview.f.b a() {
        return new com.bigkoo.pickerview.f.b(options);
    }
}
