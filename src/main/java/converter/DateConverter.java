/*
 * Stores dates as milliseconds since the epoch in a nullable Long, so a null Date round-trips to
 * null and not to 0.
 */
package converter;

import java.util.Date;

/**
 * Room type converter between a Date and its stored millisecond timestamp; null stays null.
 */
public final class DateConverter {
    private DateConverter() {
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long timestamp) {
        // 0L gives the epoch, not null; only a null Long gives null.
        return timestamp == null ? null : new Date(timestamp);
    }
}
