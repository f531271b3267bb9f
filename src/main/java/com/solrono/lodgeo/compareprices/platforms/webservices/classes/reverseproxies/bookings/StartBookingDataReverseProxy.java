/*
 * Builds the dictionary that starts a booking: the BookingDataReverseProxy keys plus
 * startBookingRoomDatas, whose elements go through a ReverseModelTransformer over
 * StartBookingRoomDataReverseProxy. Transformers come from the parent chain first, so the stay
 * dates keep their MM/dd/yyyy DateTransformer. This class fills in only what that chain leaves
 * null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

/**
 * Reverse proxy dedicated to generate dictionary representing a start booking
 */
public class StartBookingDataReverseProxy extends BookingDataReverseProxy {

    /**
     * Build a {@link StartBookingDataReverseProxy}
     */
    public StartBookingDataReverseProxy() {
        this.setKey("startBookingRoomDatas", "startBookingRoomData");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            if (aField.equals("startBookingRoomDatas")) {
                ot = new ReverseModelTransformer(new StartBookingRoomDataReverseProxy());
            } else if (aField.equals("currency")) {
                ot = CurrencyTransformer.getSharedInstance();
            }
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }
}
