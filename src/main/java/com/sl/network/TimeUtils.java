package com.sl.network;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Formats epoch milliseconds with the given pattern in the device's time zone. */
    public static String parse(long time, String pattern) {
        // A new formatter per call, as SimpleDateFormat must not be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
