package app.welcome;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static DateUtils instance = null;

    private DateUtils() {

    }

    public static DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }

        return instance;
    }

    public long daysBetween(Date d1, Date d2) {
        // Integer division truncates, so 36 hours apart gives 1 day and d2 before d1 gives a
        // negative count.
        return ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    public Date parseDate(String inputDate) {

        // HH is the 24-hour clock, as WelcomeDialog writes it; on a parse failure the trace is
        // printed and null is returned.
        SimpleDateFormat parser = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
        Date date = null;
        try {
            date = parser.parse(inputDate);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }
}
