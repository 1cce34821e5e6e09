/*
 * Converts formatted date text to epoch milliseconds.
 */
package com.ellevio.kindergarten.parent.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * Parses a date text in the given pattern (e.g. "yyyy-MM-dd", local time zone) to epoch
     * milliseconds; 0 when the text is empty or does not match.
     */
    public static long toMillis(String text, String pattern) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            // A new SimpleDateFormat is made per call because the class is not thread-safe. parse
            // reads from the start of the text and ignores anything after a match.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
