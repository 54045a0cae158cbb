package com.galtalio.module_matters.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The texts of a matter's times: the picked time on the add dialog, and a matter's span in the list.
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    public static CharSequence formatTime(Date date) {
        // A new format for each call, because SimpleDateFormat is not thread-safe. Uses the
        // default locale and time zone.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }

    public static CharSequence getMattersTime(long startTime, long endTime) {
        // Start then end, joined by " ~ ". No check that start comes before end.
        return formatTime(new Date(startTime)) + " ~ " + formatTime(new Date(endTime));
    }
}
