package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import com.solrono.lodgeo.compareprices.platforms.webservices.interfaces.WebServiceConst;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * {@link HotelJsonParser} parse json result from webservices call regarding hotels.
 * The searches answer {"numberOfHotels", "quickSearch", "missingOTAs", "hotels": [...]}, the
 * availabilities {"numberOfViews", "availableRooms": [...]} and the details one hotel. The list
 * goes to "result" and the other keys to the top level; the flat fields of hotels, supplier
 * details and offers are nested the way the proxies and HotelHolder read them. The maps are
 * edited in place.
 */

public class HotelJsonParser extends LJsonParser {
    public HotelJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        HashMap<String, Object> raw = (HashMap<String, Object>) super.parse(input);
        ArrayList<HashMap<String, Object>> result;

        switch (this.getWsMethodKey()) {
            case WebServiceConst.HOTEL_QUICK_SEARCH_HOTELS_BY_DESTINATION_KEY:
            case WebServiceConst.HOTEL_QUICK_SEARCH_HOTELS_BY_LOCATION_KEY:
            case WebServiceConst.HOTEL_LONG_SEARCH_HOTELS_BY_DESTINATION_KEY:
            case WebServiceConst.HOTEL_LONG_SEARCH_HOTELS_BY_LOCATION_KEY:
            case WebServiceConst.HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY:
            case WebServiceConst.HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY:
            case WebServiceConst.HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY:
            case WebServiceConst.HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY:
                result = this.liftList(raw, "hotels", "numberOfHotels", "quickSearch", "missingOTAs");
                if (result != null) {
                    for (HashMap<String, Object> hotel : result) {
                        this.parseHotel(hotel);
                    }
                }
                break;

            // One hotel map under "result"; an error answer loses "result", as in liftList, so it gives no hotel.
            case WebServiceConst.HOTEL_GET_HOTEL_KEY:
                if (raw.get("result") instanceof HashMap && ((HashMap<String, Object>) raw.get("result")).containsKey("hotelId")) {
                    this.parseHotel((HashMap<String, Object>) raw.get("result"));
                } else {
                    raw.remove("result");
                }
                break;

            case WebServiceConst.HOTEL_GET_HOTEL_AVAILABILITIES_KEY:
                result = this.liftList(raw, "availableRooms", "numberOfViews");
                if (result != null) {
                    for (HashMap<String, Object> supplierHotelDetails : result) {
                        this.parseSupplierHotelDetails(supplierHotelDetails);
                    }
                }
                break;
            default:
                break;
        }
        return raw;
    }

    /**
     * Puts the list held under listKey in "result" and moves the topKeys to the top level. An
     * answer without that list, such as an error answer, loses "result" and keeps only the code
     * and message; null is returned then.
     */
    private ArrayList<HashMap<String, Object>> liftList(HashMap<String, Object> raw, String listKey, String... topKeys) {
        if (!(raw.get("result") instanceof HashMap) || !(((HashMap<String, Object>) raw.get("result")).get(listKey) instanceof ArrayList)) {
            raw.remove("result");
            return null;
        }
        HashMap<String, Object> result = (HashMap<String, Object>) raw.get("result");
        for (String topKey : topKeys) {
            if (result.containsKey(topKey)) {
                raw.put(topKey, result.remove(topKey));
            }
        }
        ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) result.remove(listKey);
        raw.put("result", list);
        return list;
    }

    private void parseHotel(HashMap<String, Object> hotel) {
        // The address always gets its coordinates, which HotelHolder reads without a check.
        // Example: {"hotelAddress":"Strand","latitude":51.5,"longitude":-0.12,"city":"London",
        // "countryCode":"GB"} becomes {"address":{"hotelAddress":"Strand","coordinates":
        // {"latitude":51.5,"longitude":-0.12},"city":{"city":"London"},"country":{"countryCode":"GB"}}}.
        HashMap<String, Object> address = new HashMap<>();
        if (hotel.containsKey("hotelAddress")) {
            address.put("hotelAddress", hotel.remove("hotelAddress"));
        }
        HashMap<String, Object> coordinates = new HashMap<>();
        coordinates.put("latitude", hotel.remove("latitude"));
        coordinates.put("longitude", hotel.remove("longitude"));
        address.put("coordinates", coordinates);

        HashMap<String, Object> city = new HashMap<>();
        if (hotel.containsKey("city")) {
            city.put("city", hotel.remove("city"));
        }
        if (hotel.containsKey("postalCode")) {
            city.put("postalCode", hotel.remove("postalCode"));
        }
        if (!city.isEmpty()) {
            address.put("city", city);
        }
        if (hotel.containsKey("countryCode")) {
            HashMap<String, Object> country = new HashMap<>();
            country.put("countryCode", hotel.remove("countryCode"));
            address.put("country", country);
        }
        hotel.put("address", address);

        // The supplier of the best price becomes "chosenSupplier", a HashMap as HotelHolder casts it.
        if (hotel.containsKey("supplierId")) {
            HashMap<String, Object> chosenSupplier = new HashMap<>();
            chosenSupplier.put("supplierId", hotel.remove("supplierId"));
            chosenSupplier.put("supplierType", hotel.remove("supplierType"));
            hotel.put("chosenSupplier", chosenSupplier);
        }

        if (hotel.get("supplierDetails") instanceof ArrayList) {
            for (HashMap<String, Object> supplierHotelDetails : (ArrayList<HashMap<String, Object>>) hotel.get("supplierDetails")) {
                this.parseSupplierHotelDetails(supplierHotelDetails);
            }
        }
        this.parseRooms(hotel);
    }

    /**
     * Example: {"supplierId":2,"supplierType":"OTA","minPrice":120.0,"maxPrice":180.0,
     * "numberOfReviews":312,"supplierRating":8.4,"hotelId":1001,"rooms":[...]} becomes
     * {"supplier":{"supplierId":2,"supplierType":"OTA"},"rate":{"minPrice":120.0,"maxPrice":180.0},
     * "review":{"numberOfReviews":312,"supplierRating":8.4},"hotel":{"hotelId":1001,"rooms":[...]}}.
     * The rate, review and hotel sections are made only when one of their fields is present.
     */
    private void parseSupplierHotelDetails(HashMap<String, Object> supplierHotelDetails) {
        HashMap<String, Object> supplier = new HashMap<>();
        supplier.put("supplierId", supplierHotelDetails.remove("supplierId"));
        supplier.put("supplierType", supplierHotelDetails.remove("supplierType"));
        supplierHotelDetails.put("supplier", supplier);

        HashMap<String, Object> rate = new HashMap<>();
        if (supplierHotelDetails.containsKey("minPrice")) {
            rate.put("minPrice", supplierHotelDetails.remove("minPrice"));
        }
        if (supplierHotelDetails.containsKey("maxPrice")) {
            rate.put("maxPrice", supplierHotelDetails.remove("maxPrice"));
        }
        if (!rate.isEmpty()) {
            supplierHotelDetails.put("rate", rate);
        }

        HashMap<String, Object> review = new HashMap<>();
        if (supplierHotelDetails.containsKey("numberOfReviews")) {
            review.put("numberOfReviews", supplierHotelDetails.remove("numberOfReviews"));
        }
        if (supplierHotelDetails.containsKey("supplierRating")) {
            review.put("supplierRating", supplierHotelDetails.remove("supplierRating"));
        }
        if (!review.isEmpty()) {
            supplierHotelDetails.put("review", review);
        }

        // The bookable rooms go into the supplier's own "hotel", where BookingDataUtils reads them.
        if (supplierHotelDetails.containsKey("rooms")) {
            HashMap<String, Object> hotel = new HashMap<>();
            hotel.put("hotelId", supplierHotelDetails.remove("hotelId"));
            hotel.put("rooms", supplierHotelDetails.remove("rooms"));
            this.parseRooms(hotel);
            supplierHotelDetails.put("hotel", hotel);
        }
    }

    /**
     * In each offer of each room, rateKey, rateCode and rateDescription go into "rate" and
     * supplierId and supplierType into "supplier".
     */
    private void parseRooms(HashMap<String, Object> hotel) {
        if (!(hotel.get("rooms") instanceof ArrayList)) {
            return;
        }
        for (HashMap<String, Object> room : (ArrayList<HashMap<String, Object>>) hotel.get("rooms")) {
            if (!(room.get("offers") instanceof ArrayList)) {
                continue;
            }
            for (HashMap<String, Object> offer : (ArrayList<HashMap<String, Object>>) room.get("offers")) {
                HashMap<String, Object> rate = new HashMap<>();
                rate.put("rateKey", offer.remove("rateKey"));
                rate.put("rateCode", offer.remove("rateCode"));
                rate.put("rateDescription", offer.remove("rateDescription"));
                offer.put("rate", rate);

                if (offer.containsKey("supplierId")) {
                    HashMap<String, Object> supplier = new HashMap<>();
                    supplier.put("supplierId", offer.remove("supplierId"));
                    supplier.put("supplierType", offer.remove("supplierType"));
                    offer.put("supplier", supplier);
                }
            }
        }
    }
}
