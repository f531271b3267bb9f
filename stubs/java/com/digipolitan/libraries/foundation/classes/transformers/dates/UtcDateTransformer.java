// Stand-in for the outside library com.digipolitan.libraries (foundation): Date to and from text in a pattern, in UTC.
package com.digipolitan.libraries.foundation.classes.transformers.dates;

import java.util.TimeZone;

/** DateTransformer in the UTC time zone. */
public class UtcDateTransformer extends DateTransformer {

    public UtcDateTransformer(String aPattern) {
        super(aPattern);
    }

    @Override
    protected TimeZone getTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
