/*
 * Builds a StartBookingTaxiData from a product id, booking type, pickup time string and pickup,
 * drop-off and passenger details, or yields null when a required piece is missing.
 */
package com.solrono.lodgeo.compareprices.application.taxi.utils;

import com.solrono.lodgeo.compareprices.domains.classes.data.CustomerTaxiDetails;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.data.dropoffTaxiDetails;
import com.solrono.lodgeo.compareprices.domains.classes.data.pickupTaxiDetails;

public class BookingTaxiDataUtils {

    public static StartBookingTaxiData getStartBookingData(Integer productId, String bookingType, String date,
                                                           pickupTaxiDetails pickup, dropoffTaxiDetails dropoff,
                                                           CustomerTaxiDetails passengers){

        // bookingType and date are not checked and may be stored as null; callers must handle the
        // null return.
        if(productId == null || pickup == null || passengers == null || dropoff == null){
            return null;
        }
        StartBookingTaxiData startBookingData = new StartBookingTaxiData();
        startBookingData.setBookingType(bookingType);
        startBookingData.setProductId(productId);
        startBookingData.setPickupDetails(pickup);
        // The date string becomes the pickup time, not a separate booking date.
        startBookingData.setPickupTime(date);
        startBookingData.setDropoffDetails(dropoff);
        startBookingData.setCustomerDetails(passengers);
        return startBookingData;
    }
}
