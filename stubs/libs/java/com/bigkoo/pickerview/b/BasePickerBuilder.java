// Stand-in for Android-PickerView (com.bigkoo.pickerview): the library is served by no package
// registry this build reaches. The setters keep the obfuscated names the app's code calls.
package com.bigkoo.pickerview.b;

import android.view.ViewGroup;

import com.bigkoo.pickerview.c.PickerOptions;

/**
 * Setters shared by the option and date picker builders.
 */
public abstract class BasePickerBuilder {

    protected final PickerOptions options = new PickerOptions();

    /** Text of the submit button. */
    public BasePickerBuilder b(String textContentConfirm) {
        options.textContentConfirm = textContentConfirm;
        return this;
    }

    /** Text of the cancel button. */
    public BasePickerBuilder a(String textContentCancel) {
        options.textContentCancel = textContentCancel;
        return this;
    }

    /** Colour of the cancel button's text. */
    public BasePickerBuilder a(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    /** Colour of the submit button's text. */
    public BasePickerBuilder c(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return this;
    }

    /** Gravity of the wheels inside the picker. */
    public BasePickerBuilder b(int textGravity) {
        options.textGravity = textGravity;
        return this;
    }

    /** The view group the picker is shown in. */
    public BasePickerBuilder a(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }
}
