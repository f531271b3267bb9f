// Stand-in for the app's backend (api.example/lodgeo): the booking routes (start, finalize, list, single reservation,
// cancel), with the reservations kept in memory. The hotel suppliers' booking systems are plain stand-ins here: a
// booking is checked against the offers HotelRoutes gives for the stay and against the rooms already booked, and
// finalize takes the card transaction id that PaymentRoutes issued (no 3-D Secure step).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Wire format: a reservation is one flat map (hotel, address and supplier fields at the top level, the booked rooms
 * under "roomData", dates in epoch seconds), which the app's BookingJsonParser nests; a cancel answers one flat item
 * per cancelled room, with that room's fields at the top level.
 */
public class BookingRoutes implements BackendServer.RouteGroup {

    static final int EXPIRED_TOKEN = 13;

    static final int INVALID_NUMBER_OF_ROOMS = 26;

    static final int INVALID_ARRIVAL_DATE_FORMAT = 27;

    static final int INVALID_DEPARTURE_DATE_FORMAT = 28;

    static final int ROOM_NO_MORE_AVAILABLE = 30;

    static final int PRICE_DOES_NOT_MATCH = 31;

    static final int INVALID_RESERVATION_ID = 34;

    /** ReservationCancelStatus: COMPLETELY_CANCELLED, PARTIALLY_CANCELLED, NO_CANCELLATION. */
    static final int COMPLETELY_CANCELLED = -1;

    static final int PARTIALLY_CANCELLED = 0;

    static final int NO_CANCELLATION = 1;

    /** The names of the card types (CreditCardType ordinals) the payment stand-in takes, after UNKNOWN's. */
    private static final String[] PAYMENT_TYPES = {"Card", "Visa", "Master Card", "American Express"};

    /** The hotel's check-in and check-out hours (its policy says "from 3 pm" and "until 12 pm"). */
    private static final int CHECK_IN_HOUR = 15;

    private static final int CHECK_OUT_HOUR = 12;

    /** Reservation id to the reservation, flat as sent; imageURL and reviewAlreadyPosted are added when answering. */
    private final Map<Integer, Map<String, Object>> reservations = new LinkedHashMap<>();

    private int nextReservationId = 5001;

    private int nextRoomReservationId = 9001;

    private BackendServer server;

    @Override
    public void install(BackendServer aServer) {
        this.server = aServer;
        aServer.route("POST", "/lodgeo/startBooking", this::startBooking);
        aServer.route("POST", "/lodgeo/finalizeBooking", this::finalizeBooking);
        aServer.route("POST", "/lodgeo/retrieveReservations", this::retrieveReservations);
        aServer.route("POST", "/lodgeo/retrieveSingleReservation", this::retrieveSingleReservation);
        aServer.route("POST", "/lodgeo/cancelBooking", this::cancelBooking);
    }

    /** The reservation of that id held for that user (confirmed or not), or null. */
    public Map<String, Object> reservation(Integer aReservationId, Integer aUserId) {
        Map<String, Object> reservation = this.reservations.get(aReservationId);
        return reservation != null && equal(reservation.get("userId"), aUserId) ? reservation : null;
    }

    /** startBooking: checks each sent room against the offers for the stay and creates a pending reservation. */
    @SuppressWarnings("unchecked")
    private Object startBooking(BackendServer.Call aCall) {
        Map<String, Object> error = this.tokenError(aCall, true);
        if (error != null) {
            return error;
        }
        Date arrival = HotelRoutes.parseDate(aCall.getString("arrivalDate"));
        Date departure = HotelRoutes.parseDate(aCall.getString("departureDate"));
        if (arrival == null) {
            return BackendServer.error(INVALID_ARRIVAL_DATE_FORMAT, "The arrival date must be MM/dd/yyyy");
        }
        if (departure == null || !departure.after(arrival)) {
            return BackendServer.error(INVALID_DEPARTURE_DATE_FORMAT, "The departure date must be MM/dd/yyyy and after the arrival");
        }
        HotelRoutes hotels = this.server.group(HotelRoutes.class);
        Integer hotelId = aCall.getInt("hotelId");
        Integer supplierId = aCall.getInt("supplierId");
        Map<String, Object> hotel = hotelId == null ? null : hotels.hotel(hotelId);
        if (hotel == null) {
            return BackendServer.error(HotelRoutes.UNKNOWN_HOTEL, "No hotel with id " + hotelId);
        }
        List<Map<String, Object>> roomDatas = aCall.get("startBookingRoomData") instanceof List
                ? (List<Map<String, Object>>) aCall.get("startBookingRoomData") : new ArrayList<Map<String, Object>>();
        if (roomDatas.isEmpty()) {
            return BackendServer.error(INVALID_NUMBER_OF_ROOMS, "No room to book");
        }
        // A new start replaces the user's unconfirmed reservation for that hotel, supplier and stay, freeing its rooms.
        this.reservations.values().removeIf(candidate -> !candidate.containsKey("lodgeoConfirmationNumber")
                && equal(candidate.get("userId"), aCall.getInt("userId")) && candidate.get("hotelId").equals(hotelId)
                && equal(candidate.get("supplierId"), supplierId) && candidate.get("arrivalDate").equals(seconds(arrival, 0))
                && candidate.get("departureDate").equals(seconds(departure, 0)));
        List<Map<String, Object>> rooms = new ArrayList<>();
        Map<Object, Integer> asked = new HashMap<>();
        double price = 0;
        for (Map<String, Object> roomData : roomDatas) {
            Integer numberOfRooms = roomData.get("numberOfRooms") instanceof Number ? ((Number) roomData.get("numberOfRooms")).intValue() : null;
            if (numberOfRooms == null || numberOfRooms < 1) {
                return BackendServer.error(INVALID_NUMBER_OF_ROOMS, "At least one room must be booked");
            }
            // The rate code (or the rate key the app sends when the code is empty) names the offer; a room group has
            // no room type code (-1), so the offer's own one is booked.
            Map<String, Object> offer = null;
            for (Map<String, Object> candidate : hotels.offers(hotelId, arrival, departure, numberOfRooms, aCall.getString("currency"))) {
                if (candidate.get("supplierId").equals(supplierId) && (candidate.get("rateCode").equals(roomData.get("rateCode"))
                        || candidate.get("rateKey").equals(roomData.get("rateCode")))) {
                    offer = candidate;
                }
            }
            Object roomTypeCode = offer == null ? null : offer.get("roomTypeCode");
            int wanted = numberOfRooms + (asked.containsKey(roomTypeCode) ? asked.get(roomTypeCode) : 0);
            if (offer == null || this.booked(hotelId, roomTypeCode, arrival, departure) + wanted > availableRooms(hotel, roomTypeCode)) {
                return BackendServer.error(ROOM_NO_MORE_AVAILABLE, "The rate " + roomData.get("rateCode") + " is no more available");
            }
            asked.put(roomTypeCode, wanted);
            if (!(roomData.get("price") instanceof Number)
                    || Math.abs(((Number) roomData.get("price")).doubleValue() - (Double) offer.get("price")) > 0.005) {
                return BackendServer.error(PRICE_DOES_NOT_MATCH, "The price of " + offer.get("roomName") + " is now " + offer.get("price"));
            }
            price += (Double) offer.get("price");
            Map<String, Object> room = new LinkedHashMap<>(offer);
            room.remove("hotelId");
            room.remove("supplierId");
            room.put("roomTypeId", roomTypeCode);
            room.put("roomDescription", offer.get("rateDescription"));
            room.put("numberOfGuests", offer.get("maxOccupancy"));
            room.put("preselectedRooms", numberOfRooms);
            if (roomData.get("extraInfo") instanceof List) {
                room.put("extraInfo", roomData.get("extraInfo"));
            }
            room.put("isCancelled", false);
            rooms.add(room);
        }
        Map<String, Object> reservation = new LinkedHashMap<>();
        reservation.put("reservationId", this.nextReservationId++);
        if (aCall.getInt("userId") != null) {
            reservation.put("userId", aCall.getInt("userId"));
        }
        reservation.put("hotelId", hotelId);
        reservation.put("hotelName", hotel.get("hotelName"));
        reservation.put("hotelStars", hotel.get("hotelStars"));
        reservation.put("hotelAddress", hotel.get("hotelAddress"));
        reservation.put("latitude", hotel.get("latitude"));
        reservation.put("longitude", hotel.get("longitude"));
        Map<String, Object> city = this.server.find("cities", "cityId", hotel.get("cityId"));
        reservation.put("city", city.get("cityName"));
        reservation.put("postalCode", city.get("postalCode"));
        Map<String, Object> country = this.server.find("countries", "countryCode", hotel.get("countryCode"));
        reservation.put("country", ((Map<String, Object>) country.get("names")).get("en"));
        Map<String, Object> supplier = this.server.find("suppliers", "supplierId", supplierId);
        if (supplier != null) {
            reservation.putAll(supplier);
        }
        reservation.put("supplierId", supplierId);
        reservation.put("arrivalDate", seconds(arrival, 0));
        reservation.put("departureDate", seconds(departure, 0));
        reservation.put("checkInTime", seconds(arrival, CHECK_IN_HOUR));
        reservation.put("checkOutTime", seconds(departure, CHECK_OUT_HOUR));
        if (aCall.getInt("numberOfGuests") != null) {
            reservation.put("numberOfGuests", aCall.getInt("numberOfGuests"));
        }
        reservation.put("numberOfNights", (int) Math.round((departure.getTime() - arrival.getTime()) / 86400000.0));
        reservation.put("price", Math.round(price * 100) / 100.0);
        reservation.put("priceInRequestedCurrency", Math.round(price * 100) / 100.0);
        // The three currency keys all reach Reservation.setCurrency: they are kept equal.
        reservation.put("currencyCode", rooms.get(0).get("currencyCode"));
        reservation.put("hotelCurrencyCode", rooms.get(0).get("currencyCode"));
        reservation.put("isPaid", false);
        reservation.put("cancelAllowed", true);
        reservation.put("apiCancellable", true);
        reservation.put("cancelStatus", NO_CANCELLATION);
        List<Map<String, Object>> paymentTypes = new ArrayList<>();
        for (int i = 1; i < PAYMENT_TYPES.length; i++) {
            paymentTypes.add(paymentType(i));
        }
        reservation.put("acceptedPaymentTypes", paymentTypes);
        for (Map<String, Object> room : rooms) {
            room.put("roomReservationId", this.nextRoomReservationId++);
        }
        reservation.put("roomData", rooms);
        this.reservations.put((Integer) reservation.get("reservationId"), reservation);
        return this.answer(reservation, null);
    }

    /**
     * finalizeBooking: the pending reservation of that user for the sent hotel, supplier and stay (the app sends these
     * dates formatted in UTC) is confirmed with the paid transaction and the guest's names.
     */
    @SuppressWarnings("unchecked")
    private Object finalizeBooking(BackendServer.Call aCall) {
        Map<String, Object> error = this.tokenError(aCall, true);
        if (error != null) {
            return error;
        }
        Integer userId = aCall.getInt("userId");
        Map<String, Object> transaction = this.server.group(PaymentRoutes.class).transaction(aCall.getString("transactionId"), userId);
        if (transaction == null) {
            return BackendServer.error(PaymentRoutes.CREDIT_CARD_NOT_FOUND, "No unused card transaction " + aCall.getString("transactionId"));
        }
        SimpleDateFormat utc = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> reservation = null;
        for (Map<String, Object> candidate : this.reservations.values()) {
            if (!candidate.containsKey("lodgeoConfirmationNumber") && equal(candidate.get("userId"), userId)
                    && candidate.get("hotelId").equals(aCall.getInt("hotelId")) && candidate.get("supplierId").equals(aCall.getInt("supplierId"))
                    && utc.format(new Date((Long) candidate.get("arrivalDate") * 1000)).equals(aCall.getString("arrivalDate"))
                    && utc.format(new Date((Long) candidate.get("departureDate") * 1000)).equals(aCall.getString("departureDate"))) {
                reservation = candidate;
            }
        }
        if (reservation == null) {
            return BackendServer.error(INVALID_RESERVATION_ID, "No pending reservation for this hotel, supplier and stay");
        }
        Map<String, Object> guest = aCall.getMap("personalDetails");
        if (guest == null && userId != null) {
            guest = this.server.group(UserRoutes.class).account(userId);
        }
        List<Object> roomDatas = aCall.get("bookingRoomData") instanceof List ? (List<Object>) aCall.get("bookingRoomData") : new ArrayList<>();
        List<Map<String, Object>> rooms = (List<Map<String, Object>>) reservation.get("roomData");
        for (int i = 0; i < rooms.size(); i++) {
            Map<String, Object> room = rooms.get(i);
            Object roomsDetails = i < roomDatas.size() ? ((Map<String, Object>) roomDatas.get(i)).get("roomsDetails") : null;
            Map<String, Object> roomGuest = guest;
            if (roomsDetails instanceof List && !((List<Object>) roomsDetails).isEmpty()) {
                room.put("roomsDetails", roomsDetails);
                Object first = ((Map<String, Object>) ((List<Object>) roomsDetails).get(0)).get("guest");
                roomGuest = first instanceof Map ? (Map<String, Object>) first : guest;
            }
            if (roomGuest != null) {
                room.put("firstName", roomGuest.get("firstName"));
                room.put("lastName", roomGuest.get("lastName"));
            }
            room.put("itineraryNumber", "IT-" + room.get("roomReservationId"));
            room.put("confirmationNumber", "CN-" + room.get("roomReservationId"));
            room.put("refundable", room.get("cancelAllowed"));
            room.put("numberOfAdults", room.get("offerOccupancy"));
        }
        Map<String, Object> paymentType = aCall.getMap("paymentType");
        reservation.put("paymentType", paymentType != null ? paymentType : paymentType((Integer) transaction.get("cardType")));
        reservation.put("isPaid", true);
        reservation.put("bookedDate", System.currentTimeMillis() / 1000);
        reservation.put("lodgeoConfirmationNumber", "LG-" + reservation.get("reservationId"));
        transaction.put("reservationId", reservation.get("reservationId"));
        return this.answer(reservation, null);
    }

    /** retrieveReservations: the user's confirmed reservations, past (-1), future (1) or all (0), oldest booking first. */
    private Object retrieveReservations(BackendServer.Call aCall) {
        Map<String, Object> error = this.tokenError(aCall, false);
        if (error != null) {
            return error;
        }
        Integer requested = aCall.getInt("requestedReservations");
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> reservation : this.reservations.values()) {
            boolean future = (Long) reservation.get("departureDate") > now;
            if (reservation.containsKey("lodgeoConfirmationNumber") && aCall.getInt("userId").equals(reservation.get("userId"))
                    && (requested == null || requested == 0 || (requested > 0) == future)) {
                answer.add(this.answer(reservation, aCall.getInt("imageCategoryId")));
            }
        }
        return answer;
    }

    /** retrieveSingleReservation: the reservation of that id (the app sends no user nor token here). */
    private Object retrieveSingleReservation(BackendServer.Call aCall) {
        Map<String, Object> reservation = this.reservations.get(aCall.getInt("reservationId"));
        if (reservation == null) {
            return BackendServer.error(INVALID_RESERVATION_ID, "No reservation with id " + aCall.getInt("reservationId"));
        }
        return this.answer(reservation, null);
    }

    /** cancelBooking: cancels the sent rooms of the user's reservation, or all of them when none is sent; none once all are. */
    @SuppressWarnings("unchecked")
    private Object cancelBooking(BackendServer.Call aCall) {
        Map<String, Object> error = this.tokenError(aCall, false);
        if (error != null) {
            return error;
        }
        Map<String, Object> reservation = this.reservations.get(aCall.getInt("reservationId"));
        if (reservation == null || !aCall.getInt("userId").equals(reservation.get("userId"))
                || reservation.get("cancelStatus").equals(COMPLETELY_CANCELLED)) {
            return BackendServer.error(INVALID_RESERVATION_ID, "No cancellable reservation with id " + aCall.getInt("reservationId"));
        }
        List<Map<String, Object>> rooms = (List<Map<String, Object>>) reservation.get("roomData");
        List<Map<String, Object>> cancelled = new ArrayList<>();
        if (aCall.get("roomReservations") instanceof List && !((List<Object>) aCall.get("roomReservations")).isEmpty()) {
            for (Map<String, Object> sent : (List<Map<String, Object>>) aCall.get("roomReservations")) {
                Map<String, Object> found = null;
                for (Map<String, Object> room : rooms) {
                    if (room.get("roomReservationId").equals(sent.get("roomReservationId"))) {
                        found = room;
                    }
                }
                if (found == null) {
                    return BackendServer.error(INVALID_RESERVATION_ID, "No room reservation with id " + sent.get("roomReservationId"));
                }
                cancelled.add(found);
            }
        } else {
            cancelled.addAll(rooms);
        }
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> room : cancelled) {
            if (Boolean.FALSE.equals(room.get("isCancelled"))) {
                room.put("isCancelled", true);
                room.put("cancellationConfirmationNumber", "CX-" + room.get("roomReservationId"));
                answer.add(room);
            }
        }
        boolean all = true;
        for (Map<String, Object> room : rooms) {
            all &= Boolean.TRUE.equals(room.get("isCancelled"));
        }
        reservation.put("cancelStatus", all ? COMPLETELY_CANCELLED : PARTIALLY_CANCELLED);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> room : answer) {
            Map<String, Object> item = this.answer(reservation, null);
            item.remove("roomData");
            for (String key : new String[] {"roomDescription", "numberOfGuests", "lastName", "firstName", "cancellationPolicy",
                    "itineraryNumber", "confirmationNumber"}) {
                item.put(key, room.get(key));
            }
            items.add(item);
        }
        return items;
    }

    /** The error for a call whose userId and securedToken are not a live session (none sent is a guest when allowed). */
    private Map<String, Object> tokenError(BackendServer.Call aCall, boolean aGuestAllowed) {
        if (aGuestAllowed && aCall.get("userId") == null && aCall.get("securedToken") == null) {
            return null;
        }
        if (this.server.group(UserRoutes.class).isValidToken(aCall.getInt("userId"), aCall.getString("securedToken"))) {
            return null;
        }
        return BackendServer.error(EXPIRED_TOKEN, "Expired token");
    }

    /** The rooms of that type booked (and not cancelled) in the hotel for nights of that stay. */
    @SuppressWarnings("unchecked")
    private int booked(int aHotelId, Object aRoomTypeCode, Date anArrival, Date aDeparture) {
        int booked = 0;
        for (Map<String, Object> reservation : this.reservations.values()) {
            if (reservation.get("hotelId").equals(aHotelId) && (Long) reservation.get("arrivalDate") < aDeparture.getTime() / 1000
                    && anArrival.getTime() / 1000 < (Long) reservation.get("departureDate")) {
                for (Map<String, Object> room : (List<Map<String, Object>>) reservation.get("roomData")) {
                    if (room.get("roomTypeCode").equals(aRoomTypeCode) && Boolean.FALSE.equals(room.get("isCancelled"))) {
                        booked += (Integer) room.get("numberOfRooms");
                    }
                }
            }
        }
        return booked;
    }

    /** A copy of the reservation with the picture of the hotel and whether its user has reviewed the hotel. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(Map<String, Object> aReservation, Integer anImageCategoryId) {
        Map<String, Object> answer = new LinkedHashMap<>(aReservation);
        int hotelId = (Integer) aReservation.get("hotelId");
        HotelRoutes hotels = this.server.group(HotelRoutes.class);
        answer.put("imageURL", ((List<String>) hotels.hotel(hotelId).get("pictures")).get(0)
                + "?imageCategoryId=" + (anImageCategoryId == null ? 8 : anImageCategoryId));
        answer.put("reviewAlreadyPosted", hotels.reviewPosted(hotelId, (Integer) aReservation.get("userId")));
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static int availableRooms(Map<String, Object> aHotel, Object aRoomTypeCode) {
        for (Map<String, Object> room : (List<Map<String, Object>>) aHotel.get("rooms")) {
            if (room.get("roomTypeCode").equals(aRoomTypeCode)) {
                return (Integer) room.get("availableRooms");
            }
        }
        return 0;
    }

    /** The payment type of a card type (CreditCardType ordinal). */
    private static Map<String, Object> paymentType(int aCardType) {
        Map<String, Object> paymentType = new LinkedHashMap<>();
        paymentType.put("paymentTypeName", PAYMENT_TYPES[aCardType < PAYMENT_TYPES.length ? aCardType : 0]);
        paymentType.put("paymentTypeCode", aCardType);
        paymentType.put("prePayment", true);
        return paymentType;
    }

    /** The epoch seconds of that day (device time zone) at that hour. */
    private static long seconds(Date aDay, int anHour) {
        return aDay.getTime() / 1000 + anHour * 3600L;
    }

    private static boolean equal(Object aValue, Object anOther) {
        return aValue == null ? anOther == null : aValue.equals(anOther);
    }
}
