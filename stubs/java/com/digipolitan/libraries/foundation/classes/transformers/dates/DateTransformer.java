// Stand-in for the outside library com.digipolitan.libraries (foundation): Date to and from text in a pattern.
package com.digipolitan.libraries.foundation.classes.transformers.dates;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A Date (or Calendar) becomes its text in the pattern; a String in the pattern becomes a Date.
 * Uses Locale.US and the default time zone. null, unparsable text and anything else give null.
 */
public class DateTransformer implements IObjectTransformer {

    private final String pattern;

    public DateTransformer(String aPattern) {
        if (aPattern == null) {
            throw new IllegalArgumentException("The pattern must not be null");
        }
        this.pattern = aPattern;
    }

    /** The time zone the pattern is read in. */
    protected TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Calendar) {
            anObject = ((Calendar) anObject).getTime();
        }
        DateFormat format = new SimpleDateFormat(this.pattern, Locale.US);
        format.setTimeZone(this.getTimeZone());
        if (anObject instanceof Date) {
            return format.format((Date) anObject);
        }
        if (anObject instanceof String) {
            format.setLenient(false);
            try {
                return format.parse(((String) anObject).trim());
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }
}
