// Stand-in for Android-PickerView (com.bigkoo.pickerview): the library is served by no package
// registry this build reaches.
package com.bigkoo.pickerview.builder;

import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Setters shared by the option and date picker builders.
 */
public abstract class BasePickerBuilder {

    protected final PickerOptions options = new PickerOptions();

    /** Text of the submit button. */
    public BasePickerBuilder setSubmitText(String textContentConfirm) {
        options.textContentConfirm = textContentConfirm;
        return this;
    }

    /** Text of the cancel button. */
    public BasePickerBuilder setCancelText(String textContentCancel) {
        options.textContentCancel = textContentCancel;
        return this;
    }

    /** Colour of the cancel button's text. */
    public BasePickerBuilder setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    /** Colour of the submit button's text. */
    public BasePickerBuilder setSubmitColor(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return this;
    }

    /** Gravity of the wheels inside the picker. */
    public BasePickerBuilder setGravity(int textGravity) {
        options.textGravity = textGravity;
        return this;
    }

    /** The view group the picker is shown in. */
    public BasePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }
}
