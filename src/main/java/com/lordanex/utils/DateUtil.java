/*
 * Converts "yyyy-MM-dd HH:mm" text to epoch milliseconds through one shared SimpleDateFormat
 * instance.
 */
package com.lordanex.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class DateUtil {

    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static long parseDateToMillis(String time){
        ParsePosition pos = new ParsePosition(0);
        return simpleDateFormat.parse(time,pos).getTime();
    }

}
