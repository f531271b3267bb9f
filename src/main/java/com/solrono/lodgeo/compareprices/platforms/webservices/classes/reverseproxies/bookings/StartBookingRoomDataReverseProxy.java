/*
 * Builds one room entry of a start-booking dictionary, both for the room list in
 * StartBookingDataReverseProxy and, through inheritance, for FinalizeBookingRoomDataReverseProxy.
 * The constructor keys thirteen room and rate fields. getObjectTransformer nests surcharges under
 * BookingRoomSurchargeDataReverseProxy and extraInfos under a bare ReverseModelProxy, each built
 * once the base lookup returns null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

/**
 * Reverse proxy dedicated to generate dictionary representing a start booking room data
 */
public class StartBookingRoomDataReverseProxy extends ReverseModelProxy {

    /**
     * Build a {@link StartBookingRoomDataReverseProxy}
     */
    public StartBookingRoomDataReverseProxy() {
        this.setKey("roomTypeCode", "roomTypeCode");
        this.setKey("roomName", "roomName");
        this.setKey("numberOfRooms", "numberOfRooms");
        this.setKey("rateCode", "rateCode");
        this.setKey("maxOccupancy", "maxOccupancy");
        this.setKey("offerOccupancy", "offerOccupancy");
        this.setKey("isPrepaid", "isPrepaid");
        this.setKey("rateDescription", "rateDescription");
        this.setKey("preselectedRooms", "preselectedRooms");
        this.setKey("cancellationPolicy", "cancellationPolicy");
        this.setKey("mealPlan", "mealPlan");
        // The field extraInfos is the name matched in getObjectTransformer; extraInfo, without the
        // s, is the second argument.
        this.setKey("extraInfos", "extraInfo");
        this.setKey("mobileRates", "mobileRates");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            if (aField.equals("surcharges")) {
                // Surcharge elements go through BookingRoomSurchargeDataReverseProxy, which keys
                // the description and currency and converts the currency with CurrencyTransformer.
                ot = new ReverseModelTransformer(new BookingRoomSurchargeDataReverseProxy());
            } else if (aField.equals("extraInfos")) {
                // A ReverseModelProxy with no keys set here converts each extra-info element, so
                // what it outputs comes entirely from that base class.
                ot = new ReverseModelTransformer(new ReverseModelProxy());
            }
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }
}
