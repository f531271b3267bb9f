// Stand-in for the app's backend (api.example/lodgeo): the hotel routes (destination, location and similar-hotel
// searches, hotel details, room availability per supplier), answered from the hotels and rates of backend/data.json.
// The hotel suppliers (OTAs) are plain stand-ins here: each supplier's offers are synthesised from the hotel's nightly
// rate for that supplier and the room's rate factor. User reviews are kept in memory, seeded from the data file.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wire format (flat fields; the app's HotelJsonParser nests them):
 * searches {"numberOfHotels", "quickSearch", "missingOTAs", "hotels": [hotel]}, details {hotel},
 * availabilities {"numberOfViews", "availableRooms": [{supplierId, supplierType, minPrice, maxPrice, ..., rooms}]}.
 */
public class HotelRoutes implements BackendServer.RouteGroup {

    /** The radius, in km, of a location and a similar-hotel search (the app sends none), and of a name search sent none. */
    public static final double RADIUS_KM = 5.0;

    /** The suppliers that answer a quick search; the others are only in a long one. */
    public static final List<Integer> QUICK_SUPPLIERS = Arrays.asList(2, 6);

    /** The app's ResultCode.UNABLE_PROCESS_REQUEST_2, given for an unknown hotel id. */
    static final int UNKNOWN_HOTEL = 7;

    static final int NO_SEARCH_RULE_FOUND = 18;

    static final int INVALID_NUMBER_OF_ROOMS = 26;

    static final int INVALID_ARRIVAL_DATE_FORMAT = 27;

    static final int INVALID_DEPARTURE_DATE_FORMAT = 28;

    private static final String DATE_FORMAT = "MM/dd/yyyy";

    /** Hotel id to its user reviews, each held with the "userId" of its author (null for the seeds). */
    private final Map<Integer, List<Map<String, Object>>> reviews = new HashMap<>();

    /** Hotel id to the number of availability requests received for it. */
    private final Map<Integer, Integer> views = new HashMap<>();

    private int nextReviewId = 1;

    private BackendServer server;

    @Override
    @SuppressWarnings("unchecked")
    public void install(BackendServer aServer) {
        this.server = aServer;
        for (Map<String, Object> hotel : aServer.data("hotels")) {
            if (hotel.get("reviews") instanceof List) {
                for (Map<String, Object> review : (List<Map<String, Object>>) hotel.get("reviews")) {
                    this.addReview((Integer) hotel.get("hotelId"), null, review);
                }
            }
        }
        aServer.route("POST", "/lodgeo/hotelListSearch", call -> this.search(call, false));
        aServer.route("POST", "/lodgeo/searchByLocation", call -> this.search(call, true));
        aServer.route("POST", "/lodgeo/similarOffers", this::similarOffers);
        aServer.route("POST", "/lodgeo/getDetailsForSpecifiedProperty", this::details);
        aServer.route("POST", "/lodgeo/getAvailabilityForSpecifiedProperty", this::availabilities);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // What other route groups use

    /** The hotel entry of the data file (shared: read it, do not change it), or null for an unknown id. */
    public Map<String, Object> hotel(int aHotelId) {
        for (Map<String, Object> hotel : this.server.data("hotels")) {
            if (Integer.valueOf(aHotelId).equals(hotel.get("hotelId"))) {
                return hotel;
            }
        }
        return null;
    }

    /**
     * Every offer of every supplier of the hotel for that stay, aRooms rooms of one type, priced in aCurrency (the
     * hotel's own currency when null or unknown); a room type with fewer than aRooms available rooms has no offer. An
     * unknown hotel or a departure not after the arrival gives an empty list. Each offer is a new flat map:
     * hotelId, supplierId, supplierType, roomTypeCode, roomName, maxOccupancy, offerOccupancy, numberOfRooms, rateCode,
     * rateKey, rateDescription, price (the whole stay, all rooms), chargeableRate, maxNightlyRate, currencyCode,
     * isPrepaid, cancelAllowed, cancellationPolicy, mealPlan, breakfastIncluded, mobileExclusive,
     * extraInfo [{key, value}], nightlyRates [{date (epoch seconds), rate}] and preselectedRooms (0).
     */
    public List<Map<String, Object>> offers(int aHotelId, Date anArrival, Date aDeparture, int aRooms, String aCurrency) {
        synchronized (this.server) {
            Map<String, Object> hotel = this.hotel(aHotelId);
            int nights = nights(anArrival, aDeparture);
            if (hotel == null || nights < 1) {
                return new ArrayList<>();
            }
            return this.offers(hotel, anArrival, nights, aRooms, this.currency(aCurrency, hotel));
        }
    }

    /** The user reviews of the hotel, oldest first, in the keys the app's UserReviewProxy reads. */
    public List<Map<String, Object>> reviews(int aHotelId) {
        synchronized (this.server) {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> review : this.reviewsOf(aHotelId)) {
                Map<String, Object> copy = new LinkedHashMap<>(review);
                copy.remove("userId");
                answer.add(copy);
            }
            return answer;
        }
    }

    /**
     * Stores a user review of the hotel (keys as UserReviewProxy reads them: reviewText, rating, recommendedHotel,
     * reasonForStay, reviewDate in epoch seconds, ...); an "id" is given when it has none. Details then show it.
     */
    public void addReview(int aHotelId, Integer aUserId, Map<String, Object> aReview) {
        synchronized (this.server) {
            Map<String, Object> review = new LinkedHashMap<>(aReview);
            if (review.get("id") == null) {
                review.put("id", this.nextReviewId++);
            }
            review.put("userId", aUserId);
            this.reviewsOf(aHotelId).add(review);
        }
    }

    /** True when that user has posted a review of the hotel. */
    public boolean reviewPosted(int aHotelId, Integer aUserId) {
        synchronized (this.server) {
            for (Map<String, Object> review : this.reviewsOf(aHotelId)) {
                if (aUserId != null && aUserId.equals(review.get("userId"))) {
                    return true;
                }
            }
            return false;
        }
    }

    /** An amount in aFrom converted to aTo with the "rates" of the data file (units per US dollar), unrounded. */
    public double convert(double anAmount, String aFrom, String aTo) {
        Double from = this.rate(aFrom);
        Double to = this.rate(aTo);
        if (from == null || to == null || aFrom.equals(aTo)) {
            return anAmount;
        }
        return anAmount / from * to;
    }

    /** A date as the app sends it (MM/dd/yyyy, device time zone), or null when it does not parse. */
    public static Date parseDate(String aText) {
        if (aText == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(aText);
        } catch (ParseException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Routes

    /** hotelListSearch (by destination) and searchByLocation. */
    private Object search(BackendServer.Call aCall, boolean aByLocation) {
        Stay stay = new Stay(aCall);
        if (stay.error != null) {
            return stay.error;
        }
        List<Map<String, Object>> candidates = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        if (aByLocation) {
            Map<String, Object> center = aCall.getMap("geographicalCoordinates");
            if (center == null || !(center.get("centerLatitude") instanceof Number) || !(center.get("centerLongitude") instanceof Number)) {
                return BackendServer.error(NO_SEARCH_RULE_FOUND, "No center to search around");
            }
            this.near(((Number) center.get("centerLatitude")).doubleValue(), ((Number) center.get("centerLongitude")).doubleValue(),
                    null, candidates, distances);
        } else {
            Map<String, Object> destination = aCall.getMap("destinationInputData");
            if (destination == null) {
                return BackendServer.error(NO_SEARCH_RULE_FOUND, "No destination to search in");
            }
            Map<String, Object> city = this.cityDestination(destination.get("cityId"));
            for (Map<String, Object> hotel : this.server.data("hotels")) {
                if (inDestination(hotel, destination)) {
                    candidates.add(hotel);
                    distances.add(city == null ? null : distance(city, hotel));
                }
            }
        }
        return this.searchAnswer(candidates, distances, stay, null, null);
    }

    /** similarOffers: the other hotels within RADIUS_KM of the sent hotel whose price is within [minPrice, maxPrice]. */
    private Object similarOffers(BackendServer.Call aCall) {
        Stay stay = new Stay(aCall);
        if (stay.error != null) {
            return stay.error;
        }
        Integer hotelId = aCall.getInt("hotelId");
        Map<String, Object> reference = hotelId == null ? null : this.hotel(hotelId);
        if (reference == null) {
            return BackendServer.error(UNKNOWN_HOTEL, "No hotel with id " + hotelId);
        }
        List<Map<String, Object>> candidates = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        this.near(number(reference.get("latitude")), number(reference.get("longitude")), hotelId, candidates, distances);
        return this.searchAnswer(candidates, distances, stay, aCall.getDouble("minPrice"), aCall.getDouble("maxPrice"));
    }

    /** getDetailsForSpecifiedProperty: the hotel with its rooms and their offers for one night, one room. */
    @SuppressWarnings("unchecked")
    private Object details(BackendServer.Call aCall) {
        Integer hotelId = aCall.getInt("hotelId");
        Map<String, Object> hotel = hotelId == null ? null : this.hotel(hotelId);
        if (hotel == null) {
            return BackendServer.error(UNKNOWN_HOTEL, "No hotel with id " + hotelId);
        }
        // No dates are sent: the offers are the nightly prices of one room, in the hotel's currency.
        List<Map<String, Object>> offers = this.offers(hotel, null, 1, 1, (String) hotel.get("currency"));
        Map<String, Object> answer = this.hotelEntry(hotel, offers, (String) hotel.get("currency"), null, aCall.getInt("imageCategoryId"));
        answer.remove("imageURL");
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < ((List<Object>) hotel.get("pictures")).size(); i++) {
            pictures.add(picture(hotel, i, aCall.getInt("imageCategoryId")));
        }
        answer.put("pictureURLs", pictures);
        answer.put("photosDisclaimer", "Pictures are supplied by the hotel and its suppliers.");
        answer.put("detailedDescription", hotel.get("description"));
        int numberOfRooms = 0;
        for (Map<String, Object> room : (List<Map<String, Object>>) hotel.get("rooms")) {
            numberOfRooms += (Integer) room.get("availableRooms");
        }
        answer.put("totalNumberOfRooms", numberOfRooms);
        answer.put("numberOfReviews", hotel.get("numberOfReviews"));
        answer.put("supplierRatingsAverage", supplierRatingsAverage(aCall.get("supplierReviews"), number(hotel.get("totalReviewsRating"))));
        List<Map<String, Object>> userReviews = this.reviews(hotelId);
        answer.put("userReviews", userReviews);
        answer.put("numberOfUserReviews", userReviews.size());
        answer.put("reviewAlreadyPosted", this.reviewPosted(hotelId, aCall.getInt("userId")));
        for (Map<String, Object> details : (List<Map<String, Object>>) answer.get("supplierDetails")) {
            details.put("hotelDescription", hotel.get("description"));
            details.put("hotelPolicy", "Check-in from 3 pm, check-out until 12 pm.");
            details.put("checkInInstructions", "Show the booking confirmation at the front desk.");
        }
        answer.put("rooms", rooms(hotel, offers));
        return answer;
    }

    /** getAvailabilityForSpecifiedProperty: one entry per supplier with its rooms and offers for the sent stay. */
    private Object availabilities(BackendServer.Call aCall) {
        Integer hotelId = aCall.getInt("hotelId");
        Map<String, Object> hotel = hotelId == null ? null : this.hotel(hotelId);
        if (hotel == null) {
            return BackendServer.error(UNKNOWN_HOTEL, "No hotel with id " + hotelId);
        }
        Integer rooms = aCall.getInt("numberOfRooms");
        Integer persons = aCall.getInt("numberOfPersons");
        Stay stay = new Stay(aCall, rooms, persons);
        if (stay.error != null) {
            return stay.error;
        }
        String currency = this.currency(aCall.getString("currency"), hotel);
        Map<Integer, List<Map<String, Object>>> bySupplier = new TreeMap<>();
        for (Map<String, Object> offer : this.offers(hotel, stay.arrival, stay.nights, stay.rooms, currency)) {
            if (stay.fits(offer)) {
                offer.remove("hotelId");
                List<Map<String, Object>> offers = bySupplier.get(offer.get("supplierId"));
                if (offers == null) {
                    offers = new ArrayList<>();
                    bySupplier.put((Integer) offer.get("supplierId"), offers);
                }
                offers.add(offer);
            }
        }
        List<Map<String, Object>> availableRooms = new ArrayList<>();
        for (Map.Entry<Integer, List<Map<String, Object>>> entry : bySupplier.entrySet()) {
            Map<String, Object> cheapest = cheapest(entry.getValue());
            // The cheapest offer of each supplier is the one to book, for all the asked rooms.
            cheapest.put("preselectedRooms", stay.rooms);
            Map<String, Object> details = this.supplierDetails(hotel, entry.getKey(), entry.getValue());
            details.put("hotelId", hotelId);
            details.put("hotelDescription", hotel.get("description"));
            details.put("rooms", rooms(hotel, entry.getValue()));
            availableRooms.add(details);
        }
        Integer views = this.views.get(hotelId);
        this.views.put(hotelId, views == null ? 1 : views + 1);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("numberOfViews", this.views.get(hotelId));
        answer.put("availableRooms", availableRooms);
        return answer;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Answers

    /** The searches' answer: the candidates that have an offer for the stay (and within the price range, if any). */
    private Map<String, Object> searchAnswer(List<Map<String, Object>> someHotels, List<Double> someDistances, Stay aStay,
                                             Double aMinPrice, Double aMaxPrice) {
        List<Map<String, Object>> hotels = new ArrayList<>();
        boolean missingOTAs = false;
        for (int i = 0; i < someHotels.size(); i++) {
            Map<String, Object> hotel = someHotels.get(i);
            String currency = this.currency(aStay.currency, hotel);
            List<Map<String, Object>> offers = new ArrayList<>();
            for (Map<String, Object> offer : this.offers(hotel, aStay.arrival, aStay.nights, aStay.rooms, currency)) {
                if (!aStay.fits(offer)) {
                    continue;
                }
                if (aStay.quick && !QUICK_SUPPLIERS.contains(offer.get("supplierId"))) {
                    missingOTAs = true;
                } else {
                    offers.add(offer);
                }
            }
            if (offers.isEmpty()) {
                continue;
            }
            Map<String, Object> entry = this.hotelEntry(hotel, offers, currency, someDistances.get(i), aStay.imageCategoryId);
            double price = (Double) entry.get("minPrice");
            if ((aMinPrice == null || price >= aMinPrice) && (aMaxPrice == null || price <= aMaxPrice)) {
                hotels.add(entry);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("numberOfHotels", hotels.size());
        answer.put("quickSearch", aStay.quick);
        // A quick answer leaves out the slower suppliers: true tells that a long search would bring more.
        answer.put("missingOTAs", missingOTAs);
        answer.put("hotels", hotels);
        return answer;
    }

    /** A hotel with its best price (minPrice, chosen supplier), the usual price and one summary per supplier. */
    private Map<String, Object> hotelEntry(Map<String, Object> aHotel, List<Map<String, Object>> someOffers, String aCurrency,
                                           Double aDistance, Integer anImageCategoryId) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("hotelId", aHotel.get("hotelId"));
        entry.put("hotelName", aHotel.get("hotelName"));
        entry.put("hotelStars", aHotel.get("hotelStars"));
        entry.put("currency", aCurrency);
        entry.put("imageURL", picture(aHotel, 0, anImageCategoryId));
        entry.put("hotelAddress", aHotel.get("hotelAddress"));
        entry.put("latitude", aHotel.get("latitude"));
        entry.put("longitude", aHotel.get("longitude"));
        Map<String, Object> city = this.server.find("cities", "cityId", aHotel.get("cityId"));
        if (city != null) {
            entry.put("city", city.get("cityName"));
            entry.put("postalCode", city.get("postalCode"));
        }
        entry.put("countryCode", aHotel.get("countryCode"));
        entry.put("hotelAmenities", aHotel.get("hotelAmenities"));
        entry.put("totalReviewsRating", aHotel.get("totalReviewsRating"));
        if (aDistance != null) {
            entry.put("distance", round(aDistance));
        }
        entry.put("rateType", "PAY_NOW");
        entry.put("mobileExclusive", false);
        Map<Integer, List<Map<String, Object>>> bySupplier = new TreeMap<>();
        for (Map<String, Object> offer : someOffers) {
            List<Map<String, Object>> offers = bySupplier.get(offer.get("supplierId"));
            if (offers == null) {
                offers = new ArrayList<>();
                bySupplier.put((Integer) offer.get("supplierId"), offers);
            }
            offers.add(offer);
        }
        List<Map<String, Object>> supplierDetails = new ArrayList<>();
        Map<String, Object> best = null;
        double usualPrice = 0;
        for (Map.Entry<Integer, List<Map<String, Object>>> supplier : bySupplier.entrySet()) {
            Map<String, Object> details = this.supplierDetails(aHotel, supplier.getKey(), supplier.getValue());
            supplierDetails.add(details);
            if (best == null || (Double) details.get("minPrice") < (Double) best.get("minPrice")) {
                best = details;
            }
            usualPrice = Math.max(usualPrice, (Double) details.get("minPrice"));
        }
        entry.put("minPrice", best.get("minPrice"));
        entry.put("usualPrice", usualPrice);
        entry.put("supplierId", best.get("supplierId"));
        entry.put("supplierType", best.get("supplierType"));
        entry.put("supplierDetails", supplierDetails);
        return entry;
    }

    /** One supplier's summary for a hotel: its price range and its share of the hotel's reviews. */
    private Map<String, Object> supplierDetails(Map<String, Object> aHotel, int aSupplierId, List<Map<String, Object>> someOffers) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("supplierId", aSupplierId);
        details.put("supplierType", this.supplierType(aSupplierId));
        details.put("hotelStars", aHotel.get("hotelStars"));
        double minPrice = Double.MAX_VALUE;
        double maxPrice = 0;
        for (Map<String, Object> offer : someOffers) {
            minPrice = Math.min(minPrice, (Double) offer.get("price"));
            maxPrice = Math.max(maxPrice, (Double) offer.get("price"));
        }
        details.put("minPrice", minPrice);
        details.put("maxPrice", maxPrice);
        details.put("numberOfReviews", (Integer) aHotel.get("numberOfReviews") / ((Map<?, ?>) aHotel.get("nightlyRates")).size());
        details.put("supplierRating", aHotel.get("totalReviewsRating"));
        return details;
    }

    /** The hotel's room types that have one of the offers, each with those offers (without the room fields). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rooms(Map<String, Object> aHotel, List<Map<String, Object>> someOffers) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> room : (List<Map<String, Object>>) aHotel.get("rooms")) {
            List<Map<String, Object>> offers = new ArrayList<>();
            for (Map<String, Object> offer : someOffers) {
                if (room.get("roomTypeCode").equals(offer.get("roomTypeCode"))) {
                    Map<String, Object> copy = new LinkedHashMap<>(offer);
                    copy.remove("hotelId");
                    copy.remove("roomTypeCode");
                    copy.remove("roomName");
                    offers.add(copy);
                }
            }
            if (!offers.isEmpty()) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("roomTypeCode", room.get("roomTypeCode"));
                answer.put("roomName", room.get("roomName"));
                answer.put("numberOfGuests", room.get("numberOfGuests"));
                answer.put("availableRooms", room.get("availableRooms"));
                answer.put("offers", offers);
                rooms.add(answer);
            }
        }
        return rooms;
    }

    /** The offers of a known hotel; anArrival may be null (no nightly rates then) and aCurrency must be known. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> offers(Map<String, Object> aHotel, Date anArrival, int aNights, int aRooms, String aCurrency) {
        List<Map<String, Object>> offers = new ArrayList<>();
        Map<Integer, Double> rates = new TreeMap<>();
        for (Map.Entry<String, Object> rate : ((Map<String, Object>) aHotel.get("nightlyRates")).entrySet()) {
            rates.put(Integer.valueOf(rate.getKey()), number(rate.getValue()));
        }
        Object hotelId = aHotel.get("hotelId");
        String stay = anArrival == null ? "" : "-" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(anArrival) + "-" + aNights;
        for (Map.Entry<Integer, Double> rate : rates.entrySet()) {
            int supplierId = rate.getKey();
            for (Map<String, Object> room : (List<Map<String, Object>>) aHotel.get("rooms")) {
                if (aRooms > (Integer) room.get("availableRooms")) {
                    continue;
                }
                Object roomTypeCode = room.get("roomTypeCode");
                double nightly = round(this.convert(rate.getValue() * number(room.get("rateFactor")) * aRooms,
                        (String) aHotel.get("currency"), aCurrency));
                double price = round(nightly * aNights);
                Map<String, Object> offer = new LinkedHashMap<>();
                offer.put("hotelId", hotelId);
                offer.put("supplierId", supplierId);
                offer.put("supplierType", this.supplierType(supplierId));
                offer.put("roomTypeCode", roomTypeCode);
                offer.put("roomName", room.get("roomName"));
                offer.put("maxOccupancy", room.get("numberOfGuests"));
                offer.put("offerOccupancy", (Integer) room.get("numberOfGuests") * aRooms);
                offer.put("numberOfRooms", aRooms);
                offer.put("rateCode", "S" + supplierId + "-R" + roomTypeCode);
                offer.put("rateKey", hotelId + "-" + supplierId + "-" + roomTypeCode + stay);
                offer.put("rateDescription", room.get("roomName") + ", room only");
                offer.put("price", price);
                offer.put("chargeableRate", price);
                offer.put("maxNightlyRate", nightly);
                offer.put("currencyCode", aCurrency);
                offer.put("isPrepaid", true);
                offer.put("cancelAllowed", true);
                offer.put("cancellationPolicy", "Free cancellation until 2 days before arrival.");
                offer.put("mealPlan", "Room only");
                offer.put("breakfastIncluded", false);
                offer.put("mobileExclusive", false);
                Map<String, Object> extraInfo = new LinkedHashMap<>();
                extraInfo.put("key", "supplierRoomId");
                extraInfo.put("value", supplierId + "-" + hotelId + "-" + roomTypeCode);
                offer.put("extraInfo", new ArrayList<>(Collections.singletonList(extraInfo)));
                if (anArrival != null) {
                    List<Map<String, Object>> nightlyRates = new ArrayList<>();
                    Calendar night = Calendar.getInstance();
                    night.setTime(anArrival);
                    for (int i = 0; i < aNights; i++) {
                        Map<String, Object> nightlyRate = new LinkedHashMap<>();
                        nightlyRate.put("date", night.getTimeInMillis() / 1000);
                        nightlyRate.put("rate", nightly);
                        nightlyRates.add(nightlyRate);
                        night.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    offer.put("nightlyRates", nightlyRates);
                }
                offer.put("preselectedRooms", 0);
                offers.add(offer);
            }
        }
        return offers;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Helpers

    /** The stay a search or an availability request asks for, or the error its dates or rooms give. */
    private static final class Stay {
        Date arrival;
        int nights;
        int rooms = 1;
        int persons = 1;
        String currency;
        boolean quick;
        Integer imageCategoryId;
        Map<String, Object> error;

        Stay(BackendServer.Call aCall) {
            this(aCall, aCall.getMap("roomOccupancy") == null ? null : toInteger(aCall.getMap("roomOccupancy").get("numberOfRooms")),
                    aCall.getMap("roomOccupancy") == null ? null : toInteger(aCall.getMap("roomOccupancy").get("numberOfPersons")));
        }

        Stay(BackendServer.Call aCall, Integer aRooms, Integer aPersons) {
            this.arrival = parseDate(aCall.getString("arrivalDate"));
            Date departure = parseDate(aCall.getString("departureDate"));
            this.currency = aCall.getString("currency");
            // A long search, or one that asks for the suppliers missing from a quick one, answers from all suppliers.
            this.quick = Boolean.TRUE.equals(aCall.get("quickSearch")) && !Boolean.TRUE.equals(aCall.get("missingOTAs"));
            this.imageCategoryId = aCall.getInt("imageCategoryId");
            if (aRooms != null) {
                this.rooms = aRooms;
            }
            this.persons = aPersons != null ? aPersons : this.rooms;
            if (this.arrival == null) {
                this.error = BackendServer.error(INVALID_ARRIVAL_DATE_FORMAT, "The arrival date must be " + DATE_FORMAT);
            } else if (departure == null || nights(this.arrival, departure) < 1) {
                this.error = BackendServer.error(INVALID_DEPARTURE_DATE_FORMAT, "The departure date must be " + DATE_FORMAT + " and after the arrival");
            } else if (this.rooms < 1) {
                this.error = BackendServer.error(INVALID_NUMBER_OF_ROOMS, "At least one room must be asked for");
            } else {
                this.nights = nights(this.arrival, departure);
            }
        }

        /** True when the offer's rooms hold the persons. */
        boolean fits(Map<String, Object> anOffer) {
            return (Integer) anOffer.get("offerOccupancy") >= this.persons;
        }
    }

    /** The hotels within RADIUS_KM of the point (but the excluded one), nearest first, with their distances. */
    private void near(double aLatitude, double aLongitude, Integer anExcludedHotelId, List<Map<String, Object>> someHotels,
                      List<Double> someDistances) {
        Map<Double, List<Map<String, Object>>> byDistance = new TreeMap<>();
        for (Map<String, Object> hotel : this.server.data("hotels")) {
            double distance = distance(aLatitude, aLongitude, number(hotel.get("latitude")), number(hotel.get("longitude")));
            if (distance <= RADIUS_KM && !hotel.get("hotelId").equals(anExcludedHotelId)) {
                if (!byDistance.containsKey(distance)) {
                    byDistance.put(distance, new ArrayList<Map<String, Object>>());
                }
                byDistance.get(distance).add(hotel);
            }
        }
        for (Map.Entry<Double, List<Map<String, Object>>> entry : byDistance.entrySet()) {
            for (Map<String, Object> hotel : entry.getValue()) {
                someHotels.add(hotel);
                someDistances.add(entry.getKey());
            }
        }
    }

    /** A hotel is in a destination when its id is listed, else when it is in the city, else in the region. */
    @SuppressWarnings("unchecked")
    private boolean inDestination(Map<String, Object> aHotel, Map<String, Object> aDestination) {
        if (aDestination.get("hotelIds") instanceof List && !((List<Object>) aDestination.get("hotelIds")).isEmpty()) {
            for (Object hotelId : (List<Object>) aDestination.get("hotelIds")) {
                if (aHotel.get("hotelId").equals(toInteger(hotelId))) {
                    return true;
                }
            }
            return false;
        }
        if (aDestination.get("cityId") != null) {
            return aHotel.get("cityId").equals(toInteger(aDestination.get("cityId")));
        }
        return aDestination.get("regionId") != null && this.inRegion(aHotel, toInteger(aDestination.get("regionId")));
    }

    /** A REGION holds the hotels of the city the data file places in it; another destination's id, its own hotels. */
    boolean inRegion(Map<String, Object> aHotel, Integer aRegionId) {
        Map<String, Object> region = this.server.find("destinations", "destinationId", aRegionId);
        return region != null && "REGION".equals(region.get("destinationType"))
                ? aHotel.get("cityId").equals(region.get("cityId")) : aHotel.get("destinationId").equals(aRegionId);
    }


    /** The CITY destination of that city, whose point the distances of a destination search are measured from. */
    private Map<String, Object> cityDestination(Object aCityId) {
        for (Map<String, Object> destination : this.server.data("destinations")) {
            if ("CITY".equals(destination.get("destinationType")) && destination.get("cityId").equals(toInteger(aCityId))) {
                return destination;
            }
        }
        return null;
    }

    private String supplierType(int aSupplierId) {
        Map<String, Object> supplier = this.server.find("suppliers", "supplierId", aSupplierId);
        return supplier == null ? "OTA" : (String) supplier.get("supplierType");
    }

    private Double rate(String aCode) {
        Map<String, Object> rate = this.server.find("rates", "code", aCode);
        return rate == null ? null : number(rate.get("rate"));
    }

    /** The asked currency, or the hotel's own when none or an unknown one is asked. */
    private String currency(String aCode, Map<String, Object> aHotel) {
        return aCode != null && this.rate(aCode) != null ? aCode : (String) aHotel.get("currency");
    }

    private List<Map<String, Object>> reviewsOf(int aHotelId) {
        List<Map<String, Object>> list = this.reviews.get(aHotelId);
        if (list == null) {
            list = new ArrayList<>();
            this.reviews.put(aHotelId, list);
        }
        return list;
    }

    /** The average of the supplier review scores the client holds, weighted by their numbers; else the hotel's rating. */
    @SuppressWarnings("unchecked")
    private static double supplierRatingsAverage(Object someSupplierReviews, double aDefault) {
        double sum = 0;
        double count = 0;
        if (someSupplierReviews instanceof List) {
            for (Object item : (List<Object>) someSupplierReviews) {
                Map<String, Object> review = (Map<String, Object>) item;
                if (review.get("reviewScore") instanceof Number && review.get("numberOfReviews") instanceof Number) {
                    sum += number(review.get("reviewScore")) * number(review.get("numberOfReviews"));
                    count += number(review.get("numberOfReviews"));
                }
            }
        }
        return count > 0 ? round(sum / count) : aDefault;
    }

    @SuppressWarnings("unchecked")
    private static String picture(Map<String, Object> aHotel, int anIndex, Integer anImageCategoryId) {
        return ((List<String>) aHotel.get("pictures")).get(anIndex) + "?imageCategoryId=" + (anImageCategoryId == null ? 8 : anImageCategoryId);
    }

    private static Map<String, Object> cheapest(List<Map<String, Object>> someOffers) {
        Map<String, Object> cheapest = someOffers.get(0);
        for (Map<String, Object> offer : someOffers) {
            if ((Double) offer.get("price") < (Double) cheapest.get("price")) {
                cheapest = offer;
            }
        }
        return cheapest;
    }

    private static int nights(Date anArrival, Date aDeparture) {
        if (anArrival == null || aDeparture == null) {
            return 0;
        }
        return (int) Math.round((aDeparture.getTime() - anArrival.getTime()) / 86400000.0);
    }

    private static double distance(Map<String, Object> aPlace, Map<String, Object> aHotel) {
        return distance(number(aPlace.get("latitude")), number(aPlace.get("longitude")), number(aHotel.get("latitude")),
                number(aHotel.get("longitude")));
    }

    /** Great-circle distance in km. */
    static double distance(double aLatitude1, double aLongitude1, double aLatitude2, double aLongitude2) {
        double dLatitude = Math.toRadians(aLatitude2 - aLatitude1);
        double dLongitude = Math.toRadians(aLongitude2 - aLongitude1);
        double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2) + Math.cos(Math.toRadians(aLatitude1))
                * Math.cos(Math.toRadians(aLatitude2)) * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double round(double aValue) {
        return Math.round(aValue * 100) / 100.0;
    }

    private static double number(Object aValue) {
        return ((Number) aValue).doubleValue();
    }

    private static Integer toInteger(Object aValue) {
        if (aValue instanceof Number) {
            return ((Number) aValue).intValue();
        }
        try {
            return aValue == null ? null : Integer.valueOf(String.valueOf(aValue).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
