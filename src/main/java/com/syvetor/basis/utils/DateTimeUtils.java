/*
 * Counts calendar days between two instants in the device's time zone by truncating both to local
 * midnight first.
 */
package com.syvetor.basis.utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    /** Calendar days (local time) from the day of {@code start} to the day of {@code end}. */
    public static long daysBetween(long start, long end) {
        // The added 12 hours absorb a 23- or 25-hour day at a daylight-saving change: midnights 23
        // hours apart give 35 h, which toDays turns into 1 day rather than 0.
        return TimeUnit.MILLISECONDS.toDays(startOfDay(end) - startOfDay(start) + TimeUnit.HOURS.toMillis(12));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
