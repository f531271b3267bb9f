/*
 * Checks, without a server, the mapping steps the hotel jobs depend on. HotelJsonParser is fed
 * JSON under each kind of request key and its reshaped maps are walked; HotelHolder, Hotel and the
 * hotel and room proxies are built from hand-written maps and checked for renamed keys, decoded
 * names, rounded and clamped stars, and copying. The last test sends similar-hotel criteria
 * through their reverse proxy to see which keys and formats the request body carries. The helpers
 * parse and map let the JSON be written with single quotes and read back along a key path.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.solrono.lodgeo.compareprices.application.hotel.HotelHolder;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.DestinationCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchSimilarHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Room;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOffer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelDetails;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;
import com.solrono.lodgeo.compareprices.domains.classes.payments.RateType;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.RoomProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels.SearchSimilarHotelsCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.interfaces.WebServiceConst;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.HotelJsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the hotel jobs rest on: HotelJsonParser's reshaping per kind of key, HotelHolder's readings, Hotel's name,
 * stars and copy, the hotel and room proxies, and what the search criteria send.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelRulesTest {

    /**
     * Runs the parser for the given request key over JSON written with single quotes, which are
     * swapped for double quotes first. Test JSON therefore cannot contain an apostrophe inside a
     * value.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> parse(String aKey, String aJson) throws Exception {
        return (Map<String, Object>) new HotelJsonParser(aKey).parse(new ByteArrayInputStream(aJson.replace('\'', '"').getBytes(StandardCharsets.UTF_8)));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object aValue, String... aPath) {
        Object value = aValue;
        for (String key : aPath) {
            value = key.matches("\\d+") ? ((List<?>) value).get(Integer.parseInt(key)) : ((Map<?, ?>) value).get(key);
        }
        return (Map<String, Object>) value;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchAnswersGiveTheHotelListWithNestedAddressAndSuppliers() throws Exception {
        // The flat hotel fields in this answer must come back nested under address, chosenSupplier
        // and the split supplier details.
        Map<String, Object> raw = parse(WebServiceConst.HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY,
                "{'numberOfHotels':1,'quickSearch':true,'missingOTAs':false,'hotels':[{'hotelId':1,'hotelAddress':'Strand',"
                        + "'latitude':51.5,'longitude':-0.12,'city':'London','postalCode':'WC2','countryCode':'GB','supplierId':2,"
                        + "'supplierType':'OTA','supplierDetails':[{'supplierId':6,'minPrice':10.0,'maxPrice':20.0,'supplierRating':8.0}]}]}");

        // The top-level counts and flags stay where they were.
        assertEquals(1, raw.get("numberOfHotels"));
        assertEquals(true, raw.get("quickSearch"));
        assertEquals(false, raw.get("missingOTAs"));
        // The hotels list is moved to the result key.
        Map<String, Object> hotel = ((List<Map<String, Object>>) raw.get("result")).get(0);
        assertEquals(51.5, map(hotel, "address", "coordinates").get("latitude"));
        assertEquals("Strand", map(hotel, "address").get("hotelAddress"));
        assertEquals("WC2", map(hotel, "address", "city").get("postalCode"));
        assertEquals("GB", map(hotel, "address", "country").get("countryCode"));
        // The flat keys are moved, not copied: neither remains on the hotel.
        assertFalse(hotel.containsKey("latitude") || hotel.containsKey("supplierId"));
        // The chosen supplier is a map built from the flat supplierId and supplierType.
        assertTrue(hotel.get("chosenSupplier") instanceof HashMap);
        assertEquals(2, map(hotel, "chosenSupplier").get("supplierId"));
        // Each supplier detail is split in three: supplier id, prices under rate, rating under
        // review.
        Map<String, Object> details = map(hotel, "supplierDetails", "0");
        assertEquals(6, map(details, "supplier").get("supplierId"));
        assertEquals(20.0, map(details, "rate").get("maxPrice"));
        assertEquals(8.0, map(details, "review").get("supplierRating"));
    }

    @Test
    public void detailsAndAvailabilityAnswersNestTheRoomsOffersRatesAndSuppliers() throws Exception {
        Map<String, Object> details = parse(WebServiceConst.HOTEL_GET_HOTEL_KEY,
                "{'hotelId':1,'latitude':48.8,'longitude':2.3,'rooms':[{'roomTypeCode':1,'offers':[{'rateCode':'C','rateKey':'K',"
                        + "'supplierId':2,'price':1.0}]}]}");
        // Rate and supplier fields of each room offer are nested the same way at every depth.
        Map<String, Object> offer = map(details, "result", "rooms", "0", "offers", "0");
        assertEquals(2.3, map(details, "result", "address", "coordinates").get("longitude"));
        assertEquals("C", map(offer, "rate").get("rateCode"));
        assertEquals("K", map(offer, "rate").get("rateKey"));
        assertEquals(2, map(offer, "supplier").get("supplierId"));
        assertFalse(offer.containsKey("rateCode"));

        Map<String, Object> availabilities = parse(WebServiceConst.HOTEL_GET_HOTEL_AVAILABILITIES_KEY,
                "{'numberOfViews':3,'availableRooms':[{'supplierId':7,'hotelId':1,'minPrice':5.0,'rooms':[{'offers':[{'rateKey':'K'}]}]}]}");
        assertEquals(3, availabilities.get("numberOfViews"));
        // Each available-rooms entry is split into supplier, rate and hotel, and the hotel part
        // keeps its rooms reshaped.
        Map<String, Object> supplier = map(availabilities, "result", "0");
        assertEquals(7, map(supplier, "supplier").get("supplierId"));
        assertEquals(5.0, map(supplier, "rate").get("minPrice"));
        assertEquals(1, map(supplier, "hotel").get("hotelId"));
        assertEquals("K", map(supplier, "hotel", "rooms", "0", "offers", "0", "rate").get("rateKey"));
    }

    @Test
    public void errorAnswersKeepOnlyTheCodeAndMessage() throws Exception {
        String error = "{'exceptionCode':7,'exceptionMessage':'No hotel'}";
        // An error body is read the same way under a search key, the availability key and the
        // details key.
        for (String key : new String[]{WebServiceConst.HOTEL_QUICK_SEARCH_HOTELS_BY_DESTINATION_KEY, WebServiceConst.HOTEL_GET_HOTEL_AVAILABILITIES_KEY,
                WebServiceConst.HOTEL_GET_HOTEL_KEY}) {
            Map<String, Object> raw = parse(key, error);
            assertEquals(7, raw.get("exceptionCode"));
            // Nothing is wrapped under result, so callers can tell an error answer by the absent
            // result.
            assertFalse(raw.containsKey("result"));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void holderReadsTheRawMapUntilTheHotelIsBuilt() throws Exception {
        // A map already shaped the way the parser leaves it, with the id given as a string.
        Map<String, Object> hotelMap = (Map<String, Object>) new JsonParser().parseText(("{'hotelId':'7','hotelName':'Caf&eacute;',"
                + "'hotelStars':3.5,'imageURL':'https://img.example/7.jpg','hotelAmenities':['WLAN'],'chosenSupplier':{'supplierId':2},"
                + "'address':{'coordinates':{'latitude':48.8,'longitude':2.3}},'minPrice':99.0,'supplierDetails':[{'supplier':{'supplierId':2}}]}")
                .replace('\'', '"'));
        HotelHolder holder = new HotelHolder(hotelMap);

        // Before the hotel is built, the getters read the raw map: the string id is read as an
        // integer, the name is not yet decoded and the stars are not yet rounded.
        assertEquals(Integer.valueOf(7), holder.getId());
        assertEquals("Caf&eacute;", holder.getName());
        assertEquals(3.5, holder.getNumberOfStars(), 0);
        assertEquals(2.3, holder.getAddress().getCoordinates().getLongitude(), 0);
        assertEquals(Integer.valueOf(2), holder.getChosenSupplier().getId());
        assertEquals("https://img.example/7.jpg", holder.getPicture(0).toString());
        assertEquals("WLAN", holder.getAmenitiesFlat().get(0));
        // The raw map has supplier details, yet the holder reports none until the hotel is built.
        assertFalse(holder.hasSupplierdetails());
        assertNull(holder.getSupplierDetails());

        // Builds the hotel from the map and drops the map, after which every getter reads the
        // hotel.
        holder.createHotelIfNeeded();
        assertNull(holder.getHotelMap());
        assertEquals("Caf\u00e9", holder.getName());
        // 3.5 stars round up to 4.0 once the Hotel applies its rule.
        assertEquals(4.0, holder.getNumberOfStars(), 0);
        assertEquals(99.0, holder.getMinPrice(), 0);
        assertEquals(1, holder.getSupplierDetails().size());
        assertEquals(Integer.valueOf(2), holder.getChosenSupplier().getId());
    }

    @Test
    public void hotelDecodesItsNameClampsItsStarsAndCopiesItsRoomsAndSupplierDetails() throws Exception {
        Hotel hotel = new Hotel();
        hotel.setId(3);
        // The name is stored with HTML entities and read back decoded.
        hotel.setName("Ch&acirc;teau &amp; Spa");
        // Stars above five are clamped to 5; below zero to 0; otherwise rounded, so 2.49 gives 2.
        hotel.setNumberOfStars(7.2);
        hotel.setRooms(new ArrayList<Room>());
        hotel.addSupplierDetail(new SupplierHotelDetails());
        hotel.getSupplierDetail(0).addPicture(new URL("https://img.example/1.jpg"));
        assertEquals("Ch\u00e2teau & Spa", hotel.getName());
        assertEquals(5.0, hotel.getNumberOfStars(), 0);
        hotel.setNumberOfStars(-0.6);
        assertEquals(0.0, hotel.getNumberOfStars(), 0);
        hotel.setNumberOfStars(2.49);
        assertEquals(2.0, hotel.getNumberOfStars(), 0);

        // The copy gets its own rooms list and its own supplier detail pictures, so adding to them
        // leaves the original unchanged, yet the copy still equals the original.
        Hotel copy = hotel.copy();
        copy.addRoom(new Room());
        copy.getSupplierDetail(0).addPicture(new URL("https://img.example/2.jpg"));
        assertEquals(hotel, copy);
        assertEquals("Ch\u00e2teau & Spa", copy.getName());
        assertTrue(hotel.getRooms().isEmpty());
        assertEquals(1, hotel.getSupplierDetail(0).getPictures().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hotelAndRoomProxiesMapTheirRenamedKeys() throws Exception {
        // Each key in this map has a different name from the Hotel field it fills; the proxy maps
        // them.
        Hotel hotel = (Hotel) new MappingModelFactory(new HotelProxy()).newModel(new JsonParser().parseText(("{'hotelId':4,"
                + "'hotelName':'A','distance':1.5,'pictureURLs':['https://img.example/1.jpg','https://img.example/2.jpg'],"
                + "'rateType':'PAY_LATER','reviewAlreadyPosted':true,'mobileExclusive':true,'totalNumberOfRooms':12,"
                + "'detailedDescription':'D','chosenSupplier':{'supplierId':6}}").replace('\'', '"')));
        assertEquals(Integer.valueOf(4), hotel.getId());
        assertEquals(1.5, hotel.getUserToDestinationDistance(), 0);
        assertEquals(2, hotel.getPictures().size());
        // The rate type string becomes the RateType constant of the same name.
        assertEquals(RateType.PAY_LATER, hotel.getRateType());
        assertTrue(hotel.getUserReviewAlreadyPosted() && hotel.getIsMobileExclusive());
        assertEquals(Integer.valueOf(12), hotel.getNumberOfRooms());
        assertEquals("D", hotel.getDescription());
        assertEquals(Integer.valueOf(6), hotel.getChosenSupplier().getId());

        // Room keys are renamed too, and the nested offers, rate and extra info are mapped into
        // their own objects.
        Room room = (Room) new MappingModelFactory(new RoomProxy()).newModel(new JsonParser().parseText(("{'roomTypeId':3,"
                + "'roomName':'Single','numberOfRooms':4,'offers':[{'offerOccupancy':2,'preselectedRooms':1,'breakfastIncluded':true,"
                + "'rate':{'rateCode':'C'},'extraInfo':[{'key':'k','value':'v'}]}]}").replace('\'', '"')));
        assertEquals(Integer.valueOf(3), room.getType());
        assertEquals("Single", room.getName());
        assertEquals(Integer.valueOf(4), room.getNumberOfAvailableRooms());
        RoomOffer offer = room.getOffer(0);
        assertEquals(Integer.valueOf(2), offer.getOccupancy());
        assertEquals(Integer.valueOf(1), offer.getPreselectedRooms());
        assertTrue(offer.getIsBreakfastIncluded());
        assertEquals("C", offer.getRate().getCode());
        assertEquals("k", offer.getExtraInfos().get(0).getKey());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchCriteriaSendMonthDayYearDatesAndNoDestination() throws Exception {
        // Dates are parsed year first here so the body's month-first format is visibly a
        // conversion.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SearchSimilarHotelsCriteria criteria = new SearchSimilarHotelsCriteria();
        criteria.setArrivalDate(format.parse("2030-07-25"));
        criteria.setDepartureDate(format.parse("2030-08-02"));
        // A Destination object is set only to show that the body leaves it out.
        criteria.setDestination(new Destination());
        DestinationCriteria destination = new DestinationCriteria();
        destination.setCityId(1);
        criteria.setDestinationInputData(destination);
        criteria.setHotelId(5);
        criteria.setMaxPrice(300.0);

        // Builds the request body the similar-hotel searches send.
        Map<String, Object> body = new ReverseMappingModelFactory(new SearchSimilarHotelsCriteriaReverseProxy()).newMap(criteria);
        assertEquals("07/25/2030", body.get("arrivalDate"));
        assertEquals("08/02/2030", body.get("departureDate"));
        assertFalse(body.containsKey("destination"));
        assertEquals(1, ((Map<String, Object>) body.get("destinationInputData")).get("cityId"));
        assertEquals(5, body.get("hotelId"));
        assertEquals(300.0, body.get("maxPrice"));
        // The unset minimum price is left out rather than sent as null.
        assertFalse(body.containsKey("minPrice"));
        // imageCategoryId is sent as 8 though these criteria never set it.
        assertEquals(8, body.get("imageCategoryId"));
    }
}
