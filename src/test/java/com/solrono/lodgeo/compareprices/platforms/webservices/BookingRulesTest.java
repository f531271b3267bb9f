/*
 * Tests, without a server, the mapping rules the booking and card jobs depend on. JSON fixtures
 * are written with single quotes and turned into maps; models are built from them through
 * MappingModelFactory and the hotel or card proxies, data objects are turned back into maps
 * through reverse proxies, and the booking and payment parsers reshape raw responses. The path
 * helper walks the resulting nested maps and lists so each assertion can name the exact place a
 * value was moved to. The time-zone test changes the JVM default zone and restores it in a finally
 * block so other tests keep their zone.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.bookings.utils.BookingDataUtils;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.RoomOccupancyCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.FinalizeBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingRoomData;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments.CreditCardProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.FinalizeBookingDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.StartBookingDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.BookingJsonParser;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.LJsonParser;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.PaymentJsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the booking and card jobs rest on: which offers BookingDataUtils books and the room-group fallback, the
 * reshaping of BookingJsonParser and PaymentJsonParser, the UTC dates of finalize, the card type of CreditCardProxy.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

    /** JSON written with single quotes. */
    private static Object json(String aText) throws Exception {
        // Every single quote becomes a double quote, so fixture values cannot contain an
        // apostrophe.
        return new JsonParser().parse(new ByteArrayInputStream(aText.replace('\'', '"').getBytes("UTF-8")));
    }

    /** The "result" the parser makes of that JSON (single quotes). */
    private static <T> T result(LJsonParser aParser, String aText) throws Exception {
        // The parser wraps its output in a map and the reshaped payload sits under "result".
        return path(aParser.parse(new ByteArrayInputStream(aText.replace('\'', '"').getBytes("UTF-8"))), "result");
    }

    @SuppressWarnings("unchecked")
    private static <T> T path(Object aMap, Object... aKeys) {
        Object value = aMap;
        for (Object key : aKeys) {
            value = key instanceof Integer ? ((List<Object>) value).get((Integer) key) : ((Map<String, Object>) value).get(key);
        }
        return (T) value;
    }

    private static Hotel hotel(String aHotel) throws Exception {
        // Goes through HotelProxy, so the fixture uses the web-service key names rather than the
        // model's field names.
        return (Hotel) new MappingModelFactory(new HotelProxy()).newModel(json(aHotel));
    }

    /** BookingDataUtils' start data for supplier 2, two nights for three persons. */
    private static StartBookingData startData(Hotel aHotel) throws Exception {
        // Parses in the default zone at the time of the call; the time-zone test builds its own
        // formatter after changing the zone.
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SearchHotelsCriteria criteria = new SearchHotelsCriteria();
        criteria.setArrivalDate(day.parse("07/25/2030"));
        criteria.setDepartureDate(day.parse("07/27/2030"));
        RoomOccupancyCriteria occupancy = new RoomOccupancyCriteria();
        // Only the number of persons is set, with no room count; the start data's guest count
        // comes from it.
        occupancy.setNumberOfPersons(3);
        criteria.setRoomOccupancy(occupancy);
        Supplier supplier = new Supplier();
        supplier.setId(2);
        return BookingDataUtils.getStartBookingData(criteria, aHotel, supplier);
    }

    @Test
    public void startBookingDataTakesThePreselectedOffersOfTheChosenSupplierWithTheRateKeyWhenNoCode() throws Exception {
        StartBookingData data = startData(hotel("{'hotelId':1002,'supplierDetails':["
                + "{'supplier':{'supplierId':6},'hotel':{'rooms':[{'roomTypeCode':9,'offers':[{'preselectedRooms':1,'rate':{'rateCode':'X'}}]}]}},"
                + "{'supplier':{'supplierId':2},'hotel':{'rooms':["
                + "{'roomTypeCode':1,'roomName':'Double','numberOfGuests':2,'offers':[{'preselectedRooms':0,'rate':{'rateCode':'A'}},"
                + "{'preselectedRooms':2,'price':400.0,'offerOccupancy':4,'rate':{'rateCode':'','rateKey':'K2','rateDescription':'Flex'},"
                + "'extraInfo':[{'key':'supplierRoomId','value':'2-1'}]}]},"
                + "{'roomTypeCode':3,'offers':[{'preselectedRooms':1,'price':80.0,'rate':{'rateCode':'C3'}}]}]}}]}"));

        // Nobody is connected in this test, so the start data has no user id.
        assertNull(data.getUserId());
        assertEquals(Integer.valueOf(1002), data.getHotelId());
        assertEquals(Integer.valueOf(2), data.getSupplierId());
        assertEquals(Integer.valueOf(3), data.getNumberOfGuests());
        // Supplier 6's preselected offer is ignored, and of supplier 2's rooms the offer with zero
        // preselected rooms is skipped, leaving room type 1 and room type 3.
        assertEquals(2, data.getStartBookingRoomDatas().size());
        StartBookingRoomData room = data.getStartBookingRoomData(0);
        assertEquals(Integer.valueOf(1), room.getRoomTypeCode());
        // The rate code is empty, so the rate key "K2" is sent as the rate code instead.
        assertEquals("K2", room.getRateCode());
        // The room count comes from the offer's preselected rooms, 2 here, and the occupancy and
        // price from the same offer.
        assertEquals(Integer.valueOf(2), room.getNumberOfRooms());
        assertEquals(Integer.valueOf(4), room.getOfferOccupancy());
        assertEquals(400.0, room.getPrice(), 0);
        assertEquals(1, room.getExtraInfos().size());
        assertEquals("C3", data.getStartBookingRoomData(1).getRateCode());
    }

    @Test
    public void withoutRoomsThePreselectedRoomGroupIsBookedAsOneRoomWithItsCodeAddedToItsExtraInfo() throws Exception {
        Hotel hotel = hotel("{'hotelId':1002,'supplierDetails':[{'supplier':{'supplierId':2},'hotel':{'roomGroups':["
                + "{'groupName':'A','groupRoomCode':'GA','isGroupPreselected':false,'rooms':[{'offers':[{'preselectedRooms':1}]}]},"
                + "{'groupName':'B','groupRoomCode':'GB','isGroupPreselected':true,'price':150.0,'extraInfo':[{'key':'k','value':'v'}],"
                + "'rooms':[{'numberOfGuests':2,'offers':[{'preselectedRooms':1,'offerOccupancy':2,'rate':{'rateCode':'RC'}}]}]}]}}]}");
        StartBookingData data = startData(hotel);

        assertEquals(1, data.getStartBookingRoomDatas().size());
        StartBookingRoomData room = data.getStartBookingRoomData(0);
        // A room group has no room type code of its own, so -1 is sent.
        assertEquals(Integer.valueOf(-1), room.getRoomTypeCode());
        // Group A is skipped even though its offer has a preselected room, because only the group
        // flagged as preselected is booked; the group name is used as the room name.
        assertEquals("B", room.getRoomName());
        assertEquals(Integer.valueOf(1), room.getNumberOfRooms());
        // The price is the group's, 150, not an offer's.
        assertEquals(150.0, room.getPrice(), 0);
        assertEquals("RC", room.getRateCode());
        // The group's own extra info comes first, then "actualSupplierRoomId" holding the group's
        // room code.
        assertEquals(2, room.getExtraInfos().size());
        assertEquals("actualSupplierRoomId", room.getExtraInfos().get(1).getKey());
        assertEquals("GB", room.getExtraInfos().get(1).getValue());

        // The extra info went into the group's own list, and is not added a second time.
        assertEquals(2, hotel.getSupplierDetail(0).getHotel().getRoomGroup(1).getExtraInfos().size());
        assertEquals(2, startData(hotel).getStartBookingRoomData(0).getExtraInfos().size());
    }

    @Test
    public void bookingJsonParserNestsTheFlatReservationIntoUserHotelSupplierAndRooms() throws Exception {
        String reservation = "{'reservationId':5001,'userId':42,'securedToken':'t','hotelId':1002,'hotelName':'Louvre','imageURL':'u',"
                + "'hotelAddress':'Place X','latitude':48.8,'longitude':2.3,'city':'Paris','postalCode':'75001','country':'France',"
                + "'supplierId':7,'supplierType':'OTA','supplierTermsAndConditions':'T','price':630.0,'currencyCode':'EUR','currency':'EUR',"
                + "'numberOfGuests':2,'roomDescription':'Double room','firstName':'Grace','lastName':'Hopper','itineraryNumber':'IT-1',"
                + "'roomData':[{'roomReservationId':9001,'roomTypeCode':1,'roomName':'Double','numberOfRooms':1,'rateCode':'S7',"
                + "'firstName':'Ada','lastName':'Lovelace','extraInfo':[{'key':'k','value':'v'}],'unknown':1}]}";
        // The key given to the parser selects which reshaping is applied to the flat reservation.
        Map<String, Object> one = result(new BookingJsonParser("BOOKING_GET_RESERVATION_KEY"), reservation);

        // Flat fields are moved, not copied: the token is dropped and hotel and supplier fields
        // leave the top level.
        assertFalse(one.containsKey("securedToken") || one.containsKey("hotelName") || one.containsKey("supplierId"));
        assertEquals(42, (int) path(one, "user", "userId"));
        assertEquals("Louvre", path(one, "hotel", "hotelName"));
        // The flat "currencyCode" ends up as the hotel's "hotelCurrencyCode".
        assertEquals("EUR", path(one, "hotel", "hotelCurrencyCode"));
        assertEquals(48.8, (double) path(one, "hotel", "address", "coordinates", "hotelLatitude"), 0);
        assertEquals("75001", path(one, "hotel", "address", "city", "postalCode"));
        assertEquals("France", path(one, "hotel", "address", "country", "country"));
        assertEquals(7, (int) path(one, "hotel", "chosenSupplier", "supplierId"));
        assertEquals("T", path(one, "hotel", "supplierDetails", 0, "supplier", "supplierTermsAndConditions"));
        Map<String, Object> room = path(one, "hotel", "rooms", 0);
        // Keys the parser does not know are dropped from the room.
        assertFalse(room.containsKey("unknown"));
        // The reservation's price is placed on the room's first offer.
        assertEquals(630.0, (double) path(room, "offers", 0, "price"), 0);
        assertEquals("S7", path(room, "offers", 0, "rate", "rateCode"));
        assertEquals("Ada", path(room, "offers", 0, "bedListings", 0, "guest", "firstName"));
        assertEquals(9001, (int) path(room, "offers", 0, "bookedDetails", "reservationId"));
        assertEquals("v", path(room, "offers", 0, "extraInfos", 0, "value"));

        // Started bookings get no guest listing; a cancel item's room is built from its flat fields.
        Map<String, Object> started = result(new BookingJsonParser("BOOKING_START_BOOKING_KEY"), reservation);
        assertFalse(((Map<?, ?>) path(started, "hotel", "rooms", 0, "offers", 0)).containsKey("bedListings"));
        // The cancel answer is a list, so the fixture is wrapped in brackets and its first item
        // taken.
        Map<String, Object> cancelled = path(result(new BookingJsonParser("BOOKING_CANCEL_BOOKING_KEY"), "[" + reservation + "]"), 0);
        // The cancel item's hotel has exactly one room, made from the flat description, itinerary
        // number and reservation id.
        assertEquals(1, ((List<?>) path(cancelled, "hotel", "rooms")).size());
        assertEquals("Double room", path(cancelled, "hotel", "rooms", 0, "roomDescription"));
        assertEquals("IT-1", path(cancelled, "hotel", "rooms", 0, "offers", 0, "bookedDetails", "itineraryNumber"));
        assertEquals(5001, (int) path(cancelled, "hotel", "rooms", 0, "offers", 0, "bookedDetails", "reservationId"));
        assertEquals(2, (int) path(cancelled, "hotel", "rooms", 0, "numberOfGuests"));
        // The guest count moves into that room and is removed from the item's top level.
        assertFalse(cancelled.containsKey("numberOfGuests"));
    }

    @Test
    public void finalizeSendsItsDatesInUtcWhereStartSendsThemInTheDeviceTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // In July, Auckland is 12 hours ahead of UTC, so local midnight of 25 July is noon of 24
        // July in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland"));
        try {
            SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            FinalizeBookingData finalize = new FinalizeBookingData();
            finalize.setArrivalDate(day.parse("07/25/2030"));
            StartBookingData start = new StartBookingData();
            start.setArrivalDate(finalize.getArrivalDate());

            // Finalize formats in UTC: local midnight of 25 July in Auckland gives "07/24/2030".
            assertEquals("07/24/2030", new ReverseMappingModelFactory(new FinalizeBookingDataReverseProxy()).newMap(finalize).get("arrivalDate"));
            // Start formats the same Date in the device zone and keeps "07/25/2030".
            assertEquals("07/25/2030", new ReverseMappingModelFactory(new StartBookingDataReverseProxy()).newMap(start).get("arrivalDate"));
        } finally {
            // Restores the previous default zone even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void paymentJsonParserNestsTheAddressOfListedCardsOnly() throws Exception {
        String cards = "[{'cardId':'c-1','addressLine1':'1 rue X','addressLine2':'','city':'Lyon','postCode':'69001','country':'FR',"
                + "'stateCode':'ARA'},{'cardId':'c-2','cardName':'Pro'}]";
        List<Map<String, Object>> listed = result(new PaymentJsonParser("PAYMENT_GET_CREDIT_CARDS_KEY"), cards);

        // The first card keeps only two keys, its id and the new "address", so all six address
        // fields were moved under it.
        assertEquals(2, listed.get(0).size());
        assertEquals("1 rue X", path(listed, 0, "address", "streetLine1"));
        // The flat "city" and "postCode" become "city" and "zipcode" inside the address's city
        // map.
        assertEquals("Lyon", path(listed, 0, "address", "city", "city"));
        assertEquals("69001", path(listed, 0, "address", "city", "zipcode"));
        assertEquals("FR", path(listed, 0, "address", "country", "code"));
        assertEquals("ARA", path(listed, 0, "address", "country", "stateCode"));
        // A card with none of the address fields gets no address map.
        assertFalse(listed.get(1).containsKey("address"));

        String saved = "{'cardId':'c-1','addressLine1':'1 rue X'}";
        Map<String, Object> one = result(new PaymentJsonParser("PAYMENT_SAVE_CREDIT_CARD_KEY"), saved);
        // With the save-card key the card stays flat and its address fields are not moved.
        assertEquals("1 rue X", one.get("addressLine1"));
    }

    @Test
    public void creditCardProxyTurnsTheTypeOrdinalIntoTheTypeWithItsIconAndLabel() throws Exception {
        MappingModelFactory factory = new MappingModelFactory(new CreditCardProxy());
        // The numeric type 3 becomes AMERICAN_EXPRESS, "default" becomes isDefault, and the expiry
        // date is read as seconds.
        CreditCard amex = (CreditCard) factory.newModel(json("{'cardId':'c-1','cardType':3,'default':true,'expiryDate':1893456000}"));
        assertEquals(CreditCardType.AMERICAN_EXPRESS, amex.getType());
        assertEquals(R.drawable.card_logo_americanexpress, amex.getTypeIconRes());
        assertEquals(R.string.credit_card_type_american_express, amex.getTypeLabelRes());
        assertTrue(amex.getIsDefault());
        // 1893456000 seconds × 1000 = 1893456000000 milliseconds.
        assertEquals(1893456000000L, amex.getExpiryDate().getTime());

        // The type may also arrive as a string: "2" becomes MASTER_CARD, with its own icon.
        CreditCard master = (CreditCard) factory.newModel(json("{'cardType':'2'}"));
        assertEquals(CreditCardType.MASTER_CARD, master.getType());
        assertEquals(R.drawable.card_logo_mastercard, master.getTypeIconRes());
    }
}
