/*
 * Countdown for the send-code button. Each tick disables the button and writes the remaining
 * seconds through the send_code_countdown string. onFinish puts back the text captured on the
 * first tick and enables the button again.
 */
package com.ellevio.kindergarten.parent.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ellevio.kindergarten.parent.R;

/**
 * 验证码倒计时：while counting down the button is disabled and shows the seconds left; at the
 * end it gets its own text back and is enabled again.
 */
public class SendCodeTimer extends CountDownTimer {

    private final TextView button;
    private CharSequence originalText;

    /**
     * @param button         the "send code" button (a Button or TextView)
     * @param millisInFuture length of the countdown
     * @param interval       tick interval
     */
    public SendCodeTimer(TextView button, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The text is captured once, on the first tick, so later ticks don't overwrite it with
        // countdown text.
        if (originalText == null) {
            originalText = button.getText();
        }
        button.setEnabled(false);
        // Rounded up, so a 60 s countdown starts at 60 and ends at 1.
        long seconds = (millisUntilFinished + 999) / 1000;
        button.setText(button.getContext().getString(R.string.send_code_countdown, seconds));
    }

    @Override
    public void onFinish() {
        // If no tick ever ran, the text was never changed, so only the enabled state is set.
        if (originalText != null) {
            button.setText(originalText);
            originalText = null;
        }
        button.setEnabled(true);
    }
}
