/*
 * Turns a booking into a dictionary by adding hotel, supplier, stay dates and guest count to the
 * keys inherited from UserTokenableDataReverseProxy. The two date fields get a DateTransformer
 * with the MM/dd/yyyy pattern, created on first lookup and stored. StartBookingDataReverseProxy
 * and FinalizeBookingDataReverseProxy both extend this class, and the finalize variant replaces
 * these date transformers.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.dates.DateTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

/**
 * Reverse proxy dedicated to generate dictionary representing a booking
 */
public class BookingDataReverseProxy extends UserTokenableDataReverseProxy {

    /**
     * Build a {@link BookingDataReverseProxy}
     */
    public BookingDataReverseProxy() {
        this.setKey("hotelId", "hotelId");
        this.setKey("supplierId", "supplierId");
        this.setKey("arrivalDate", "arrivalDate");
        this.setKey("departureDate", "departureDate");
        this.setKey("numberOfGuests", "numberOfGuests");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            if (aField.equals("arrivalDate")) {
                // In this pattern the two-digit month comes before the two-digit day, followed by
                // a four-digit year, with slashes between them.
                ot = new DateTransformer("MM/dd/yyyy");
            } else if (aField.equals("departureDate")) {
                ot = new DateTransformer("MM/dd/yyyy");
            }
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }

}
