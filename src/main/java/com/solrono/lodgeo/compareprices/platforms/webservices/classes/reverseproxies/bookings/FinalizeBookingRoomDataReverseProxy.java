/*
 * Builds one room entry of a finalize-booking dictionary, used for each element of the
 * bookingRoomDatas field in FinalizeBookingDataReverseProxy. It keeps every key of
 * StartBookingRoomDataReverseProxy and adds supplier type, rate key, rates, currency and room
 * details. The parent's lookup runs first, so surcharges and extraInfos keep their nested proxies.
 * Only when that lookup returns null does roomsDetails get a
 * RoomOfferBedListingElementReverseProxy and currency get the shared CurrencyTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels.RoomOfferBedListingElementReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

/**
 * Reverse proxy dedicated to generate dictionary representing a final booking room data
 */
public class FinalizeBookingRoomDataReverseProxy extends StartBookingRoomDataReverseProxy {

    /**
     * Build a {@link FinalizeBookingRoomDataReverseProxy}
     */
    public FinalizeBookingRoomDataReverseProxy() {
        this.setKey("supplierType", "supplierType");
        this.setKey("rateKey", "rateKey");
        this.setKey("chargeableRate", "chargeableRate");
        this.setKey("maxNightlyRate", "maxNightlyRate");
        // The field is named currency but its second argument is currencyCode; the currency branch
        // below matches the field name, not currencyCode.
        this.setKey("currency", "currencyCode");
        this.setKey("roomsDetails", "roomsDetails");
        this.setKey("breakfastIncluded", "breakfastIncluded");

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            if (aField.equals("roomsDetails")) {
                ot = new ReverseModelTransformer(new RoomOfferBedListingElementReverseProxy());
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
