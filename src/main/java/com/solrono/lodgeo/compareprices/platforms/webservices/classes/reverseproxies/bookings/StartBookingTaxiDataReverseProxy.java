/*
 * Builds the dictionary that starts a taxi booking. It adds pickup, drop-off and customer details
 * to the product, booking type, pickup time and user-token keys of BookingTaxiDataReverseProxy.
 * Each of the three detail fields is converted by a ReverseModelTransformer over its own reverse
 * proxy, created when the parent chain returns nothing and stored under the field name.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

/**
 * Reverse Proxy dedicated to generate dictionary representing a start booking taxi
 */
public class StartBookingTaxiDataReverseProxy extends BookingTaxiDataReverseProxy {

    /**
     * Build a {@link StartBookingTaxiDataReverseProxy}
     */
    public StartBookingTaxiDataReverseProxy() {
        super();
        this.setKey("pickupDetails", "pickupDetails");
        this.setKey("dropoffDetails", "dropoffDetails");
        this.setKey("customerDetails", "customerDetails");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            if (aField.equals("pickupDetails")) {
                ot = new ReverseModelTransformer(new pickupDetailsTaxiDataReverseProxy());
            } else if (aField.equals("dropoffDetails")) {
                ot = new ReverseModelTransformer(new dropoffDetailsTaxiDataReverseProxy());
            } else if (aField.equals("customerDetails")) {
                // customerDetailsTaxiDataReverseProxy keys name, email, uuid and phone number on
                // top of the user-token keys, and dropoffDetailsTaxiDataReverseProxy keys
                // longitude, latitude and nickname in the same way.
                ot = new ReverseModelTransformer(new customerDetailsTaxiDataReverseProxy());
            }
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }
}
