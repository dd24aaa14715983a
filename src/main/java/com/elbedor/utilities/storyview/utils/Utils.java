/*
 * Supplies the current story time and renders the gap between two dates as one compact unit such
 * as "3d" or "45s".
 */
package com.elbedor.utilities.storyview.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    public static Date getCurrentZoneStory() {
        // Sets the process-wide default time zone, so later default-zone date handling anywhere in
        // the app uses it too.
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.US);
        return myCal.getTime();
    }

    public static String getDurationBetweenDates(Date currentDate, Date pastDate) {
        // Integer divisions truncate toward zero, so each unit is a whole count.
        long duration = currentDate.getTime() - pastDate.getTime();
        long diffInSeconds = duration / 1000;
        long diffInMinutes = diffInSeconds / 60;
        long diffInHours = diffInMinutes / 60;
        long diffInDays = diffInHours / 24;
        StringBuilder durationStringBuilder = new StringBuilder();
        // The largest non-zero unit wins, sign dropped: 90,000 seconds gives 25 hours, diffInDays
        // 1, result "1d"; under one second gives an empty string.
        if (diffInDays != 0) {
            diffInDays = Math.abs(diffInDays);
            return durationStringBuilder.append(diffInDays + "d").toString();
        } else if (diffInHours != 0) {
            diffInHours = Math.abs(diffInHours);
            return durationStringBuilder.append(diffInHours + "h").toString();
        } else if (diffInMinutes != 0) {
            diffInMinutes = Math.abs(diffInMinutes);
            return durationStringBuilder.append(diffInMinutes + "m").toString();
        } else if (diffInSeconds != 0) {
            diffInSeconds = Math.abs(diffInSeconds);
            return durationStringBuilder.append(diffInSeconds + "s").toString();
        } else {
            return "";
        }
    }

}
