/*
 * Parses a date-and-time string in one fixed pattern into a Date.
 */
package com.norvetor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Reads a time such as "2026-12-17 08:30:00". */
    public static Date getDateTimeFormat(String text) throws ParseException {
        // A new formatter per call means no instance is shared between threads; text that does not
        // fit the pattern raises ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
    }
}
