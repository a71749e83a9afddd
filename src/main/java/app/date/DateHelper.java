/*
 * Offers date arithmetic and date parsing through one lazily created shared instance, writing its
 * intermediate values to standard output.
 */
package app.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    private static DateHelper instance;

    private DateHelper() {}

    public static DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }

    public long elapsedDays(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("adDate startDate : " + startDate);
        System.out.println("adDate endDate : "+endDate);
        System.out.println("adDate different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Integer division truncates toward zero, so only whole days count: two dates 36 hours
        // apart give 1, and an end before the start gives zero or a negative count.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        // Hours, minutes and seconds are derived only for the printed breakdown; the method
        // returns days alone.
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);

        System.out.println("adDate elapsedDays : " + elapsedDays);
        return elapsedDays;
    }

    public Date parseDate(String date) {

        // Day first, one- or two-digit month, 24-hour clock.
        final String OLD_FORMAT = "dd/M/yyyy HH:mm:ss";


        // SimpleDateFormat uses the default time zone and is lenient, so out-of-range fields such
        // as month 13 roll over instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        Date d = null;
        try {
            d = sdf.parse(date);
            System.out.println(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when parsing throws, after printing the stack trace, so callers must handle
        // a null result.
        return d;
    }

}
