// Stand-in for the outside library com.digipolitan.libraries (foundation): date helpers.
package com.digipolitan.libraries.foundation.classes.utils;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /** True when both dates fall on the same calendar day in the default time zone. */
    public static boolean isSameDay(Date aDate, Date anotherDate) {
        if (aDate == null || anotherDate == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        Calendar first = Calendar.getInstance();
        first.setTime(aDate);
        Calendar second = Calendar.getInstance();
        second.setTime(anotherDate);
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
