package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

/**
 * Proxy dedicated to generate dictionary representing a booking room surcharge data
 */
public class BookingRoomSurchargeDataReverseProxy extends ReverseModelProxy {

    /**
     * Build a {@link BookingRoomSurchargeDataReverseProxy}
     */
    public BookingRoomSurchargeDataReverseProxy() {
        // The description and the currency get a key in this constructor.
        this.setKey("surchargeDescription", "surchargeDescription");
        this.setKey("currency", "currency");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            // A "currency" field gets the shared CurrencyTransformer; other fields use whatever
            // the parent returns.
            if (aField.equals("currency")) {
                ot = CurrencyTransformer.getSharedInstance();
            }
            if (ot != null) {
                // Caches the shared instance under the field name.
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }
}
