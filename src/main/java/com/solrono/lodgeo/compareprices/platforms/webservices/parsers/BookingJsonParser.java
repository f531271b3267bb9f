/*
 * Reshapes the flat reservation maps built by the base JSON parser into nested sections for
 * booking-related web-service methods. parse first lets LJsonParser build a HashMap. Then,
 * depending on the method key, it reshapes either the single map under "result" or, through
 * parseReservationsResult, each map in a "result" list. Both routes end in parseReservationResult,
 * which mutates the map in place. Most fields are moved with remove into new "user" and "hotel"
 * sections, while a few shared values are copied with get so that later steps can still read them.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import com.solrono.lodgeo.compareprices.platforms.webservices.interfaces.WebServiceConst;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class BookingJsonParser extends LJsonParser {

    /**
     * The key chosen here decides which reshaping parse runs; keys not listed in its switch get
     * the base parser's map back unchanged.
     */
    public BookingJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream anInput) throws Exception {
        //perform default parsing
        HashMap<String, Object> finalResult = (HashMap<String, Object>) super.parse(anInput);
        HashMap<String, Object> result;

        //perform required customizations for available (and only parsed) methods
        switch (this.getWsMethodKey()) {
            // A String switch throws NullPointerException if getWsMethodKey() returns null, so a
            // key is required; start, finalize and get-reservation responses carry one reservation
            // map under "result".
            case WebServiceConst.BOOKING_START_BOOKING_KEY:
            case WebServiceConst.BOOKING_FINALIZE_BOOKING_KEY:
            case WebServiceConst.BOOKING_GET_RESERVATION_KEY:
                result = (HashMap<String, Object>) finalResult.get("result");
                // A response without "result" is returned as parsed; a "result" that is not a
                // HashMap makes the cast above throw ClassCastException.
                if (result == null) {
                    break;
                }
                this.parseReservationResult(result, this.getWsMethodKey());
                finalResult.put("result", result);
                break;

            // Get-reservations and cancel responses carry a list of reservation maps under
            // "result", so the whole response is passed and the list is checked there.
            case WebServiceConst.BOOKING_GET_RESERVATIONS_KEY:
            case WebServiceConst.BOOKING_CANCEL_BOOKING_KEY:
                this.parseReservationsResult(finalResult, this.getWsMethodKey());
                break;
        }

        return finalResult;
    }

    /**
     * Reshapes every element of the "result" list in place; when "result" is missing, not an
     * ArrayList or empty, the map is left unchanged.
     */
    private void parseReservationsResult(HashMap<String, Object> finalResult, String wsMethodKey) {
        if (!(finalResult.get("result") instanceof ArrayList)) {
            return;
        }
        ArrayList<HashMap<String, Object>> result = (ArrayList<HashMap<String, Object>>) finalResult.get("result");
        if ((result == null) || (result.size() <= 0)) {
            return;
        }


        for (int i = 0; i < result.size(); i++) {
            HashMap<String, Object> resultItem = result.get(i);
            this.parseReservationResult(resultItem, wsMethodKey);
            // parseReservationResult mutates the element itself, so this stores the same reference
            // back at index i.
            result.set(i, resultItem);
        }
    }

    /**
     * Turns one flat reservation map into nested "user" and "hotel" sections added to resultData.
     * Fields not consumed here, such as reservationId, price, currencyCode, hotelCurrencyCode and
     * currency, stay at the top level. wsMethodKey selects how rooms are found and whether guest
     * names become bed listings.
     */
    private void parseReservationResult(HashMap<String, Object> resultData, String wsMethodKey) {
        if (resultData == null) {
            return;
        }

        // Remove the "securedToken" information
        resultData.remove("securedToken");

        // Create "user" section
        HashMap<String, Object> userData = new HashMap<String, Object>();
        // remove returns null for an absent key and HashMap accepts null values, so this section
        // and the ones below always get their keys, possibly holding null.
        userData.put("userId", resultData.remove("userId"));
        resultData.put("user", userData);

        // Create "hotel" section
        HashMap<String, Object> hotelData = new HashMap<String, Object>();

        //fill "hotel" section
        hotelData.put("hotelId", resultData.remove("hotelId"));
        hotelData.put("hotelName", resultData.remove("hotelName"));
        hotelData.put("hotelPhone", resultData.remove("hotelPhone"));
        hotelData.put("hotelStars", resultData.remove("hotelStars"));
        hotelData.put("imageURL", resultData.remove("imageURL"));
        hotelData.put("reviewAlreadyPosted", resultData.remove("reviewAlreadyPosted"));
        // Copied with get rather than moved, preferring "hotelCurrencyCode" over "currency"; if
        // neither exists, the key is left out of "hotel".
        if (resultData.containsKey("hotelCurrencyCode")) {
            hotelData.put("hotelCurrencyCode", resultData.get("hotelCurrencyCode"));
        } else if (resultData.containsKey("currency")) {
            hotelData.put("hotelCurrencyCode", resultData.get("currency"));
        }

        //set "address" section and put it in "hotel" section
        HashMap<String, Object> addressData = new HashMap<String, Object>();
        addressData.put("hotelAddress", resultData.remove("hotelAddress"));

        //set "coordinates" section and put it in "address" section
        HashMap<String, Object> gpsCoordinatesData = new HashMap<String, Object>();
        // Either the prefixed or the plain coordinate key is moved; if both exist, only the
        // prefixed one is moved and the plain one stays at the top level.
        if (resultData.containsKey("hotelLongitude")) {
            gpsCoordinatesData.put("hotelLongitude", resultData.remove("hotelLongitude"));
        } else if (resultData.containsKey("longitude")) {
            gpsCoordinatesData.put("hotelLongitude", resultData.remove("longitude"));
        }
        if (resultData.containsKey("hotelLatitude")) {
            gpsCoordinatesData.put("hotelLatitude", resultData.remove("hotelLatitude"));
        } else if (resultData.containsKey("latitude")) {
            gpsCoordinatesData.put("hotelLatitude", resultData.remove("latitude"));
        }
        addressData.put("coordinates", gpsCoordinatesData);

        //set "city" section and put it in "address" section
        HashMap<String, Object> cityData = new HashMap<String, Object>();
        cityData.put("city", resultData.remove("city"));
        cityData.put("postalCode", resultData.remove("postalCode"));
        addressData.put("city", cityData);

        //set "country" section and put it in "address" section
        HashMap<String, Object> countryData = new HashMap<String, Object>();
        countryData.put("country", resultData.remove("country"));
        addressData.put("country", countryData);

        //put "address" section into the "hotel" section
        hotelData.put("address", addressData);

        //set "chosenSupplier" section and put it in "hotel" section
        HashMap<String, Object> chosenSupplierData = new HashMap<String, Object>();
        // These supplier fields are read with get because the supplierDetails block below removes
        // the same keys; running that block first would leave "chosenSupplier" holding nulls. As
        // written, both sections end up with the same values.
        chosenSupplierData.put("supplierId", resultData.get("supplierId"));
        chosenSupplierData.put("supplierType", resultData.get("supplierType"));
        chosenSupplierData.put("supplierPhone", resultData.get("supplierPhone"));
        if (resultData.containsKey("supplierTermsAndConditions")) {
            chosenSupplierData.put("supplierTermsAndConditions", resultData.get("supplierTermsAndConditions"));
        } else if (resultData.containsKey("termsAndConditions")) {
            chosenSupplierData.put("supplierTermsAndConditions", resultData.get("termsAndConditions"));
        }
        hotelData.put("chosenSupplier", chosenSupplierData);

        //set "supplierDetails" array and put it in "hotel" section
        ArrayList<HashMap<String, Object>> supplierHotelDetailsData = new ArrayList<HashMap<String, Object>>();
        // "supplierDetails" always holds exactly one entry, built from the top-level supplier
        // fields.
        HashMap<String, Object> supplierHotelDetailData = new HashMap<String, Object>();

        HashMap<String, Object> supplierData = new HashMap<String, Object>();
        supplierData.put("supplierId", resultData.remove("supplierId"));
        supplierData.put("supplierType", resultData.remove("supplierType"));
        supplierData.put("supplierPhone", resultData.remove("supplierPhone"));
        if (resultData.containsKey("supplierTermsAndConditions")) {
            supplierData.put("supplierTermsAndConditions", resultData.remove("supplierTermsAndConditions"));
        } else if (resultData.containsKey("termsAndConditions")) {
            supplierData.put("supplierTermsAndConditions", resultData.remove("termsAndConditions"));
        }
        supplierHotelDetailData.put("supplier", supplierData);

        supplierHotelDetailData.put("supplierOccupancyChargesDisclaimer", resultData.remove("supplierOccupancyChargesDisclaimer"));

        supplierHotelDetailsData.add(supplierHotelDetailData);
        hotelData.put("supplierDetails", supplierHotelDetailsData);

        // Set and populate the "rooms" array
        ArrayList<HashMap<String, Object>> rawRoomsData = null;

        // A cancel response carries one room's fields at the top level, so they are gathered into
        // a one-element list. Other methods take the first present of "roomData", "rooms" or
        // "roomReservations", in that order. wsMethodKey cannot be null here, because parse
        // already switched on it.
        if (wsMethodKey.equals(WebServiceConst.BOOKING_CANCEL_BOOKING_KEY)) {
            HashMap<String, Object> rawRoomData = new HashMap<String, Object>();
            rawRoomData.put("roomDescription", resultData.remove("roomDescription"));
            rawRoomData.put("numberOfGuests", resultData.remove("numberOfGuests"));
            rawRoomData.put("lastName", resultData.remove("lastName"));
            rawRoomData.put("firstName", resultData.remove("firstName"));
            rawRoomData.put("cancellationPolicy", resultData.remove("cancellationPolicy"));
            rawRoomData.put("itineraryNumber", resultData.remove("itineraryNumber"));
            rawRoomData.put("confirmationNumber", resultData.remove("confirmationNumber"));
            rawRoomsData = new ArrayList<HashMap<String, Object>>();
            rawRoomsData.add(rawRoomData);
        } else if (resultData.containsKey("roomData")) {
            rawRoomsData = (ArrayList<HashMap<String, Object>>) resultData.remove("roomData");
        } else if (resultData.containsKey("rooms")) {
            rawRoomsData = (ArrayList<HashMap<String, Object>>) resultData.remove("rooms");
        } else if (resultData.containsKey("roomReservations")) {
            rawRoomsData = (ArrayList<HashMap<String, Object>>) resultData.remove("roomReservations");
        }

        // With no rooms, "hotel" is attached without a "rooms" key.
        if ((rawRoomsData == null) || (rawRoomsData.isEmpty())) {
            resultData.put("hotel", hotelData);
            return;
        }

        ArrayList<HashMap<String, Object>> roomsData = new ArrayList<HashMap<String, Object>>();

        // Each raw room becomes one room holding exactly one offer, and fields are removed from
        // the raw room as they are used.
        for (HashMap<String, Object> rawRoomData : rawRoomsData) {
            //set room info
            HashMap<String, Object> roomData = new HashMap<String, Object>();
            roomData.put("roomName", rawRoomData.remove("roomName"));
            roomData.put("roomDescription", rawRoomData.remove("roomDescription"));
            roomData.put("roomTypeCode", rawRoomData.remove("roomTypeCode"));
            roomData.put("roomTypeId", rawRoomData.remove("roomTypeId"));
            // Read with get because the offer below removes "numberOfRooms"; the room and its
            // offer both keep the value.
            roomData.put("numberOfRooms", rawRoomData.get("numberOfRooms"));
            roomData.put("numberOfGuests", rawRoomData.remove("numberOfGuests"));

            //set room's "offers" section
            ArrayList<HashMap<String, Object>> offersData = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> offerData = new HashMap<String, Object>();

            offerData.put("breakfastIncluded", rawRoomData.remove("breakfastIncluded"));
            offerData.put("mealPlan", rawRoomData.remove("mealPlan"));
            offerData.put("numberOfRooms", rawRoomData.remove("numberOfRooms"));
            offerData.put("preselectedRooms", rawRoomData.remove("preselectedRooms"));
            offerData.put("offerOccupancy", rawRoomData.remove("offerOccupancy"));
            offerData.put("maxOccupancy", rawRoomData.remove("maxOccupancy"));
            // A room's own price wins over the reservation-level one, which is only copied so
            // every room can fall back to it. Example: a top-level price of 100 and currencyCode
            // EUR, with a room carrying price 90, gives an offer with price 90 and currencyCode
            // EUR.
            if (rawRoomData.containsKey("price")) {
                offerData.put("price", rawRoomData.remove("price"));
            } else if (resultData.containsKey("price")) {
                offerData.put("price", resultData.get("price"));
            }
            if (rawRoomData.containsKey("currencyCode")) {
                offerData.put("currencyCode", rawRoomData.remove("currencyCode"));
            } else if (resultData.containsKey("currencyCode")) {
                offerData.put("currencyCode", resultData.get("currencyCode"));
            }
            offerData.put("priceInRequestedCurrency", rawRoomData.remove("priceInRequestedCurrency"));
            offerData.put("chargeableRate", rawRoomData.remove("chargeableRate"));
            offerData.put("maxNightlyRate", rawRoomData.remove("maxNightlyRate"));
            offerData.put("isPrepaid", rawRoomData.remove("isPrepaid"));
            offerData.put("cancelAllowed", rawRoomData.remove("cancelAllowed"));
            offerData.put("cancellationPolicy", rawRoomData.remove("cancellationPolicy"));
            offerData.put("mobileExclusive", rawRoomData.remove("mobileExclusive"));
            offerData.put("mobileExclusiveDescription", rawRoomData.remove("mobileExclusiveDescription"));
            // Reassigning the variable does not touch the map already placed in "supplierDetails";
            // this new map holds only the room's supplierType.
            supplierData = new HashMap<String, Object>();
            supplierData.put("supplierType", rawRoomData.remove("supplierType"));
            offerData.put("supplier", supplierData);
            HashMap<String, Object> rateData = new HashMap<String, Object>();
            rateData.put("rateKey", rawRoomData.remove("rateKey"));
            rateData.put("rateCode", rawRoomData.remove("rateCode"));
            rateData.put("rateDescription", rawRoomData.remove("rateDescription"));
            offerData.put("rate", rateData);
            // "roomsDetails" is renamed to "bedListings". Without it, get-reservation(s) responses
            // build a single listing from the room's guest name, and other methods get no
            // "bedListings" key.
            if (rawRoomData.containsKey("roomsDetails")) {
                offerData.put("bedListings", rawRoomData.remove("roomsDetails"));
            } else if (WebServiceConst.BOOKING_GET_RESERVATIONS_KEY.equals(wsMethodKey) || WebServiceConst.BOOKING_GET_RESERVATION_KEY.equals(wsMethodKey)) {
                ArrayList<HashMap<String, Object>> bedListingData = new ArrayList<HashMap<String, Object>>();

                HashMap<String, Object> bedListingElementData = new HashMap<String, Object>();
                HashMap<String, Object> bedListingElementGuestData = new HashMap<String, Object>();
                bedListingElementGuestData.put("lastName", rawRoomData.remove("lastName"));
                bedListingElementGuestData.put("firstName", rawRoomData.remove("firstName"));
                bedListingElementData.put("guest", bedListingElementGuestData);

                bedListingData.add(bedListingElementData);

                offerData.put("bedListings", bedListingData);
            }

            //set booked details
            HashMap<String, Object> bookedDetailsData = new HashMap<String, Object>();
            // The room-level reservation id wins; otherwise the top-level reservationId is copied,
            // so every room without its own id shares it.
            if (rawRoomData.containsKey("roomReservationId")) {
                bookedDetailsData.put("reservationId", rawRoomData.remove("roomReservationId"));
            } else {
                bookedDetailsData.put("reservationId", resultData.get("reservationId"));
            }
            bookedDetailsData.put("itineraryNumber", rawRoomData.remove("itineraryNumber"));
            bookedDetailsData.put("minutesBeforeCheckInForCancelling", rawRoomData.remove("minutesBeforeCheckInForCancelling"));
            bookedDetailsData.put("refundable", rawRoomData.remove("refundable"));
            bookedDetailsData.put("confirmationNumber", rawRoomData.remove("confirmationNumber"));
            bookedDetailsData.put("numberOfAdults", rawRoomData.remove("numberOfAdults"));
            bookedDetailsData.put("cancellationConfirmationNumber", rawRoomData.remove("cancellationConfirmationNumber"));
            bookedDetailsData.put("isCancelled", rawRoomData.remove("isCancelled"));
            offerData.put("bookedDetails", bookedDetailsData);
            offerData.put("surcharges", rawRoomData.remove("surcharges"));
            offerData.put("nightlyRates", rawRoomData.remove("nightlyRates"));
            // The source key "extraInfo" is stored under the plural "extraInfos".
            offerData.put("extraInfos", rawRoomData.remove("extraInfo"));
            offersData.add(offerData);
            //put "offers" into the room
            roomData.put("offers", offersData);

            //put current room data into rooms array
            roomsData.add(roomData);
        }

        //put "room" array into "hotel" section
        hotelData.put("rooms", roomsData);

        //put "hotel" section in result table
        resultData.put("hotel", hotelData);
    }
}
