// Stand-in for the app's backend: the taxi routes under /lodgeo/careem/ (live.example), with a plain stand-in for the
// ride-hailing provider behind them. Products and taxi stands come from data.json (taxiProducts, taxiStands); prices
// and times are computed from the sent coordinates; bookings are kept in memory under the customer's e-mail.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaxiRoutes implements BackendServer.RouteGroup {

    /** ResultCode.UNABLE_PROCESS_REQUEST_2: a missing place or an unknown product. */
    public static final int UNABLE_PROCESS_REQUEST = 7;
    /** ResultCode.INVALID_EMAIL. */
    public static final int INVALID_EMAIL = 14;
    /** ResultCode.INVALID_RESERVATION_ID. */
    public static final int INVALID_RESERVATION_ID = 34;

    public static final String STATUS_CONFIRMED = "CONFIRMED";
    public static final String STATUS_CANCELLED = "CANCELLED";

    private static final double EARTH_RADIUS_KM = 6371.0;

    private final Map<String, Map<String, Object>> bookings = new LinkedHashMap<>();
    private BackendServer server;
    private int nextBookingNumber = 1001;

    @Override
    public void install(BackendServer aServer) {
        this.server = aServer;
        aServer.route("POST", "/lodgeo/careem/estimates/price", this::estimatePrice);
        aServer.route("POST", "/lodgeo/careem/estimates/time", this::estimateTime);
        aServer.route("POST", "/lodgeo/careem/createBooking", this::createBooking);
        aServer.route("POST", "/lodgeo/careem/bookingsByEmail", this::bookingsByEmail);
        aServer.route("POST", "/lodgeo/careem/cancelBooking", this::cancelBooking);
    }

    /** The rides booked so far, by booking id. */
    public Map<String, Map<String, Object>> getBookings() {
        return this.bookings;
    }

    private Object estimatePrice(BackendServer.Call aCall) {
        Double startLatitude = aCall.getDouble("startLatitude");
        Double startLongitude = aCall.getDouble("startLongitude");
        Double endLatitude = aCall.getDouble("endLatitude");
        Double endLongitude = aCall.getDouble("endLongitude");
        if (startLatitude == null || startLongitude == null || endLatitude == null || endLongitude == null) {
            return BackendServer.error(UNABLE_PROCESS_REQUEST, "Pickup and drop-off locations are required");
        }
        Map<String, Object> product = this.product(aCall.getInt("productId"));
        if (product == null) {
            return BackendServer.error(UNABLE_PROCESS_REQUEST, "Unknown product");
        }
        double km = distanceKm(startLatitude, startLongitude, endLatitude, endLongitude);
        double fare = fare(product, km);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("duration", (int) Math.round(minutes(product, km) * 60));
        answer.put("distance", (int) Math.round(km));
        answer.put("currencyCode", product.get("currencyCode"));
        answer.put("metric", "km");
        answer.put("lowEstimate", (int) Math.floor(fare));
        answer.put("highEstimate", (int) Math.ceil(fare * 1.25));
        return answer;
    }

    /** The time a car of the product takes from the nearest taxi stand to the pickup. */
    private Object estimateTime(BackendServer.Call aCall) {
        Double latitude = aCall.getDouble("latitude");
        Double longitude = aCall.getDouble("longitude");
        if (latitude == null || longitude == null) {
            return BackendServer.error(UNABLE_PROCESS_REQUEST, "Pickup location is required");
        }
        Integer productId = aCall.getInt("productId");
        Map<String, Object> product = productId == null ? this.server.data("taxiProducts").get(0) : this.product(productId);
        if (product == null) {
            return BackendServer.error(UNABLE_PROCESS_REQUEST, "Unknown product");
        }
        double nearestKm = Double.MAX_VALUE;
        for (Map<String, Object> stand : this.server.data("taxiStands")) {
            nearestKm = Math.min(nearestKm, distanceKm(((Number) stand.get("latitude")).doubleValue(),
                    ((Number) stand.get("longitude")).doubleValue(), latitude, longitude));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("productId", product.get("productId"));
        answer.put("eta", (int) Math.round(minutes(product, nearestKm) * 60));
        return answer;
    }

    private Object createBooking(BackendServer.Call aCall) {
        Map<String, Object> pickup = aCall.getMap("pickupDetails");
        Map<String, Object> dropoff = aCall.getMap("dropoffDetails");
        Map<String, Object> customer = aCall.getMap("customerDetails");
        Double[] places = pickup == null || dropoff == null ? null : new Double[] {number(pickup.get("latitude")),
                number(pickup.get("longitude")), number(dropoff.get("latitude")), number(dropoff.get("longitude"))};
        if (places == null || places[0] == null || places[1] == null || places[2] == null || places[3] == null) {
            return BackendServer.error(UNABLE_PROCESS_REQUEST, "Pickup and drop-off locations are required");
        }
        Object email = customer == null ? null : customer.get("email");
        if (!(email instanceof String) || !((String) email).contains("@")) {
            return BackendServer.error(INVALID_EMAIL, "A valid customer e-mail is required");
        }
        Map<String, Object> product = this.product(aCall.getInt("productId"));
        if (product == null) {
            return BackendServer.error(UNABLE_PROCESS_REQUEST, "Unknown product");
        }
        int number = this.nextBookingNumber++;
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> booking = new LinkedHashMap<>();
        booking.put("bookingId", "CRM-" + number);
        booking.put("reservationId", String.valueOf(700000 + number));
        booking.put("email", email);
        booking.put("status", STATUS_CONFIRMED);
        if (customer.get("uuid") != null) {
            booking.put("uuid", String.valueOf(customer.get("uuid")));
        }
        booking.put("createdBooking", aCall.getString("pickupTime") == null ? now : aCall.getString("pickupTime"));
        booking.put("createdRecordTime", now);
        booking.put("estimatePrice", String.valueOf((int) Math.floor(fare(product, distanceKm(places[0], places[1], places[2], places[3])))));
        booking.put("currencyCode", product.get("currencyCode"));
        this.bookings.put((String) booking.get("bookingId"), booking);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bookingId", booking.get("bookingId"));
        return answer;
    }

    private Object bookingsByEmail(BackendServer.Call aCall) {
        String email = aCall.getString("email");
        if (email == null || !email.contains("@")) {
            return BackendServer.error(INVALID_EMAIL, "A valid e-mail is required");
        }
        List<Map<String, Object>> rides = new ArrayList<>();
        for (Map<String, Object> booking : this.bookings.values()) {
            if (email.equalsIgnoreCase((String) booking.get("email"))) {
                rides.add(new LinkedHashMap<>(booking));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bookings", rides);
        return answer;
    }

    private Object cancelBooking(BackendServer.Call aCall) {
        Map<String, Object> booking = this.bookings.get(aCall.getString("bookingId"));
        if (booking == null) {
            return BackendServer.error(INVALID_RESERVATION_ID, "Unknown booking " + aCall.getString("bookingId"));
        }
        booking.put("status", STATUS_CANCELLED);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bookingId", booking.get("bookingId"));
        return answer;
    }

    private Map<String, Object> product(Integer aProductId) {
        return this.server.find("taxiProducts", "productId", aProductId);
    }

    /** Base fare, plus the rate per km over the distance, plus the rate per minute over the driving time. */
    private static double fare(Map<String, Object> aProduct, double aKm) {
        return number(aProduct.get("baseFare")) + number(aProduct.get("perKm")) * aKm
                + number(aProduct.get("perMinute")) * minutes(aProduct, aKm);
    }

    private static double minutes(Map<String, Object> aProduct, double aKm) {
        return aKm / number(aProduct.get("speedKmh")) * 60;
    }

    /** Great-circle (haversine) distance in km. */
    private static double distanceKm(double aLatitude1, double aLongitude1, double aLatitude2, double aLongitude2) {
        double dLatitude = Math.toRadians(aLatitude2 - aLatitude1);
        double dLongitude = Math.toRadians(aLongitude2 - aLongitude1);
        double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2) + Math.cos(Math.toRadians(aLatitude1))
                * Math.cos(Math.toRadians(aLatitude2)) * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
        return 2 * EARTH_RADIUS_KM * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double number(Object aValue) {
        if (aValue instanceof Number) {
            return ((Number) aValue).doubleValue();
        }
        try {
            return aValue == null ? null : Double.valueOf(String.valueOf(aValue).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
