/*
 * Checks whether two timestamp strings lie more than thirty whole days apart, using one shared
 * singleton whose formatter parses both. The difference is also split into days, hours, minutes
 * and seconds, but those parts only feed the printed and logged output; the result depends on the
 * day count alone.
 */
package com.garvirio.optinhomecard_module;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateRangeChecker {

    private static final DateRangeChecker instance = new DateRangeChecker();

    /**
     * Public and shared by every caller of the singleton, so changing it changes how every later
     * check parses its input.
     */
    public SimpleDateFormat formatter;

    private DateRangeChecker() {
        // Uses the device's default locale. Text that does not match the pattern makes parse throw
        // ParseException, which isDifferenceOverThirtyDays passes on to its caller.
        formatter = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static DateRangeChecker getInstance() {
        return instance;
    }

    /**
     *
     * @param startDateString startDateTime in string format
     * @param endDateString endDateTime in string format
     * @returns true if different is over 30 days. false otherwise
     */
    public boolean isDifferenceOverThirtyDays(String startDateString, String endDateString) throws ParseException {
        Date endDate = formatter.parse(endDateString);
        long endMillis = endDate.getTime();
        Date startDate = formatter.parse(startDateString);
        long startMillis = startDate.getTime();
        // End minus start, in milliseconds. If the end comes before the start, this is negative,
        // every unit below is zero or negative, and the method returns false.
        long different = endMillis - startMillis;
        long numberOfDays;

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Integer division keeps whole days only. So 30 days and 23 hours (2,674,800,000 ms) gives
        // 30 and returns false, while 31 days gives 31 and returns true.
        numberOfDays = different / daysInMilli;
        // Each remainder feeds the next smaller unit; for example, 90,061,000 ms yields 1 day, 1
        // hour, 1 minute and 1 second.
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        Log.e("DAte", numberOfDays + " days" + elapsedHours + " hours" + elapsedMinutes + "minutes" + elapsedSeconds + " seconds");
        // Strictly greater than 30, so a difference of exactly 30 whole days does not count as
        // over.
        return numberOfDays > 30;

    }
}
