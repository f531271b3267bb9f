// Stand-in for the outside library com.digipolitan.libraries (foundation): epoch seconds to and from Date.
package com.digipolitan.libraries.foundation.classes.transformers.dates;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.util.Calendar;
import java.util.Date;

/**
 * A Date (or Calendar) becomes its Long number of seconds since the epoch; a Number or numeric
 * String of seconds becomes a Date. null and anything else give null.
 */
public class TimestampTransformer implements IObjectTransformer {

    private static final TimestampTransformer SHARED_INSTANCE = new TimestampTransformer();

    public static TimestampTransformer getSharedInstance() {
        return SHARED_INSTANCE;
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Date) {
            return Math.floorDiv(((Date) anObject).getTime(), 1000L);
        }
        if (anObject instanceof Calendar) {
            return Math.floorDiv(((Calendar) anObject).getTimeInMillis(), 1000L);
        }
        if (anObject instanceof Integer || anObject instanceof Long) {
            return new Date(((Number) anObject).longValue() * 1000L);
        }
        double seconds;
        if (anObject instanceof Number) {
            seconds = ((Number) anObject).doubleValue();
        } else if (anObject instanceof String) {
            try {
                seconds = Double.parseDouble(((String) anObject).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
        if (Double.isNaN(seconds) || Double.isInfinite(seconds)) {
            return null;
        }
        return new Date(Math.round(seconds * 1000d));
    }
}
