/*
 * Confirmation dialog assembled step by step. builder() inflates the layout and finds the views;
 * setMessage and the two button setters then fill it in and return this for chaining. bindButton
 * shows a button, wraps its listener so the dialog closes first, and updates the divider between
 * the buttons each time. The setters use the views found by builder(), so calling them earlier
 * throws a NullPointerException.
 */
package com.ellevio.kindergarten.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ellevio.kindergarten.parent.R;

/**
 * 通用确认对话框：a message with a negative (left) and a positive (right) button. Call
 * builder() first, then set the message and buttons, then show(). A button appears once it is
 * given a text; either button closes the dialog before running its listener.
 */
public class CommonDialog extends Dialog {

    private TextView tvMessage;
    private TextView btnPositive;
    private TextView btnNegative;
    private View buttonDivider;

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Builds the dialog's view: no title, the layout 80 % of the screen wide.
     */
    public CommonDialog builder() {
        // requestWindowFeature must come before setContentView, or the dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        tvMessage = findViewById(R.id.tv_dialog_message);
        btnPositive = findViewById(R.id.btn_dialog_positive);
        btnNegative = findViewById(R.id.btn_dialog_negative);
        buttonDivider = findViewById(R.id.view_dialog_button_divider);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own shape show instead of the
            // default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80 % of the screen width, so a 1080 px screen gives 864.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A touch outside does not close the dialog; the back key still can, since cancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        tvMessage.setText(message);
        return this;
    }

    public CommonDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        bindButton(btnPositive, text, listener);
        return this;
    }

    public CommonDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        bindButton(btnNegative, text, listener);
        return this;
    }

    private void bindButton(TextView button, CharSequence text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A second call for the same button replaces both its text and its listener.
        button.setOnClickListener(v -> {
            // dismiss runs before the listener, so the dialog is closed whatever the listener
            // does, and a null listener just closes it.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        boolean both = btnPositive.getVisibility() == View.VISIBLE
                && btnNegative.getVisibility() == View.VISIBLE;
        // The divider shows only when both buttons are visible. This is checked after each bind,
        // so the divider appears once the second button is set.
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
