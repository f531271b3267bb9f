/*
 * Reshapes taxi booking responses after the base JSON parser has built its HashMap. Only the
 * WEB_TAXIS_BOOKINGS_TAXI method key triggers changes. For that key, each map in the "bookings"
 * list has seven identifying and status fields moved into a nested "estimatepriceData" map, with
 * list elements mutated in place. Other keys return the parsed map unchanged.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import android.util.Log;

import com.solrono.lodgeo.compareprices.platforms.webservices.interfaces.WebServiceConst;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class BookingTaxiJsonParser extends LJsonParser {

    public BookingTaxiJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream anInput) throws Exception {
        //perform default parsing
        HashMap<String, Object> finalResult = (HashMap<String, Object>) super.parse(anInput);
        // Logs the whole parsed map at debug level, so response contents reach the Android log.
        Log.d("APP", "PARSER DATA " + finalResult);

        //perform required customizations for available (and only parsed) methods
        switch (this.getWsMethodKey()) {
            // A String switch throws NullPointerException if the method key is null.
            case WebServiceConst.WEB_TAXIS_BOOKINGS_TAXI:
                this.parseReservationsResult(finalResult, this.getWsMethodKey());
                break;
        }

        return finalResult;
    }

    private void parseReservationsResult(HashMap<String, Object> finalResult, String wsMethodKey) {
        // A missing, non-list or empty "bookings" value leaves the map untouched.
        if (!(finalResult.get("bookings") instanceof ArrayList)) {
            return;
        }
        Log.d("APP", "BOOKINGS TAXI finalResult " + finalResult);
        ArrayList<HashMap<String, Object>> result = (ArrayList<HashMap<String, Object>>) finalResult.get("bookings");
        if ((result == null) || (result.size() <= 0)) {
            return;
        }


        for (int i = 0; i < result.size(); i++) {
            HashMap<String, Object> resultItem = result.get(i);
            this.parseReservationResult(resultItem, wsMethodKey);
            result.set(i, resultItem);
        }
    }

    private void parseReservationResult(HashMap<String, Object> resultData, String wsMethodKey) {
        if (resultData == null) {
            return;
        }

        // Create "estimatepriceData" section
        HashMap<String, Object> taxiData = new HashMap<String, Object>();
        // Keys absent from the booking are still added with null values, since remove returns null
        // and HashMap accepts null; all other booking fields stay at the top level.
        taxiData.put("bookingId", resultData.remove("bookingId"));
        taxiData.put("reservationId", resultData.remove("reservationId"));
        taxiData.put("email", resultData.remove("email"));
        taxiData.put("status", resultData.remove("status"));
        taxiData.put("uuid", resultData.remove("uuid"));
        taxiData.put("createdBooking", resultData.remove("createdBooking"));
        taxiData.put("createdRecordTime", resultData.remove("createdRecordTime"));
        resultData.put("estimatepriceData", taxiData);
        Log.d("APP", "BOOKINGS TAXI resultData " + resultData);

    }
}
