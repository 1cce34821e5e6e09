/*
 * Every entry point funnels into showTinted. It hops to the main thread if needed, cancels the
 * toast held in current, and builds a fresh one whose background is recoloured when a colour is
 * given. current is only read and written on the main thread.
 */
package com.ellevio.kindergarten.parent.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ellevio.kindergarten.parent.app.ParentApplication;

/**
 * 提示：short toasts from anywhere in the app. A new toast replaces the one still showing.
 * show() is the plain message; showError/showWarning/showSuccess show the same toast tinted
 * red, orange or green. Callable from any thread; empty texts are ignored.
 */
public class ToastUtils {

    private static final int COLOR_ERROR = 0xE6E5484D;
    private static final int COLOR_WARNING = 0xE6F5A623;
    private static final int COLOR_SUCCESS = 0xE64CAF50;

    /**
     * Main-thread handler that takes calls arriving from other threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The last toast shown, kept so the next call can cancel it.
     */
    private static Toast current;

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        showTinted(text, 0);
    }

    public static void showError(CharSequence text) {
        showTinted(text, COLOR_ERROR);
    }

    public static void showWarning(CharSequence text) {
        showTinted(text, COLOR_WARNING);
    }

    public static void showSuccess(CharSequence text) {
        showTinted(text, COLOR_SUCCESS);
    }

    /**
     * @param color background colour, 0 for the platform's default look
     */
    private static void showTinted(CharSequence text, int color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposted with the same text and colour; on the main thread the check then passes.
            MAIN.post(() -> showTinted(text, color));
            return;
        }
        if (current != null) {
            // Cancelling first stops toasts from queuing one after another.
            current.cancel();
        }
        current = Toast.makeText(ParentApplication.getContext(), text, Toast.LENGTH_SHORT);
        // getView can be null for text toasts on newer Android versions, and the toast then keeps
        // the default look even when a colour was asked for.
        View view = current.getView();
        if (color != 0 && view != null && view.getBackground() != null) {
            // mutate gives this toast its own drawable, so the tint does not spread to others
            // sharing it. SRC_IN keeps the background's shape and swaps in the colour, and the
            // message turns white to stay readable.
            view.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                message.setTextColor(Color.WHITE);
            }
        }
        current.show();
    }
}
