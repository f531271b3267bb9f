/*
 * Builds the dictionary that completes a booking. On top of every key BookingDataReverseProxy
 * sets, it adds transaction id, room data, hotel currency code, payment type and personal details.
 * Room data, payment type and personal details each pass through a ReverseModelTransformer over
 * their own reverse proxy, built when the base lookup has none. The stay dates are then forced to
 * a UtcDateTransformer with the MM/dd/yyyy pattern.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.dates.UtcDateTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

/**
 * Reverse proxy dedicated to generate dictionary representing a final booking
 */
public class FinalizeBookingDataReverseProxy extends BookingDataReverseProxy {

    /**
     * Build a {@link FinalizeBookingDataReverseProxy}
     */
    public FinalizeBookingDataReverseProxy() {
        this.setKey("transactionId", "transactionId");
        // Field name and second argument differ here: getObjectTransformer matches
        // bookingRoomDatas, while bookingRoomData is the second argument.
        this.setKey("bookingRoomDatas", "bookingRoomData");
        this.setKey("hotelCurrencyCode", "hotelCurrencyCode");
        this.setKey("paymentType", "paymentType");
        this.setKey("personalDetails", "personalDetails");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            if (aField.equals("bookingRoomDatas")) {
                ot = new ReverseModelTransformer(new FinalizeBookingRoomDataReverseProxy());
            } else if (aField.equals("paymentType")) {
                ot = new ReverseModelTransformer(new FinalizeBookingPaymentTypeDataReverseProxy());
            } else if (aField.equals("personalDetails")) {
                ot = new ReverseModelTransformer(new FinalizeBookingPersonalDetailsDataReverseProxy());
            }
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        // This runs whether or not a transformer was found above. For the two date fields, the
        // parent call first stores its plain DateTransformer; this branch then builds a new
        // UtcDateTransformer on every lookup, and the store below overwrites the parent's one.
        if (aField.equals("arrivalDate")) {
            ot = new UtcDateTransformer("MM/dd/yyyy");
        } else if (aField.equals("departureDate")) {
            ot = new UtcDateTransformer("MM/dd/yyyy");
        }
        // For fields other than the dates, this stores the same transformer a second time; a null
        // result is not stored.
        if (ot != null) {
            this.setObjectTransformer(aField, ot);
        }
        return ot;
    }
}
