/*
 * Thin wrappers over android.util.Log at info and debug level.
 */
package com.ellevio.kindergarten.parent.util;

import android.util.Log;

/**
 * Logging in one place: log() for information, debug() for debug detail.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", which Log accepts.
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
