// Stand-in for the app's backend (api.example/lodgeo): the review route. A review is stored through HotelRoutes, so
// the hotel's details then show it (userReviews) and tell its author that it is posted (reviewAlreadyPosted).
package backend;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wire format: the app reads the answer as a raw map; it is {"result": review} with the review as the hotel details
 * give it (reviewDate in epoch seconds, its id), or an error map.
 */
public class ReviewRoutes implements BackendServer.RouteGroup {

    static final int EXPIRED_TOKEN = 13;

    static final int INVALID_REVIEW_DATE_FORMAT = 29;

    /** The ratings a review may carry; "rating" is their average. */
    private static final String[] RATINGS = {"cleanRating", "friendlyRating", "goodRating", "foodRating", "serviceRating"};

    private BackendServer server;

    @Override
    public void install(BackendServer aServer) {
        this.server = aServer;
        aServer.route("POST", "/lodgeo/saveUserReview", this::saveUserReview);
    }

    private Object saveUserReview(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        if (!this.server.group(UserRoutes.class).isValidToken(userId, aCall.getString("securedToken"))) {
            return BackendServer.error(EXPIRED_TOKEN, "Expired token");
        }
        HotelRoutes hotels = this.server.group(HotelRoutes.class);
        Integer hotelId = aCall.getInt("hotelId");
        if (hotelId == null || hotels.hotel(hotelId) == null) {
            return BackendServer.error(HotelRoutes.UNKNOWN_HOTEL, "No hotel with id " + hotelId);
        }
        Date reviewDate = HotelRoutes.parseDate(aCall.getString("reviewDate"));
        if (reviewDate == null) {
            return BackendServer.error(INVALID_REVIEW_DATE_FORMAT, "The review date must be MM/dd/yyyy");
        }
        Map<String, Object> review = new LinkedHashMap<>();
        for (String key : new String[] {"reviewText", "reasonForStay", "recommendedHotel"}) {
            if (aCall.get(key) != null) {
                review.put(key, aCall.get(key));
            }
        }
        double sum = 0;
        int count = 0;
        for (String rating : RATINGS) {
            Double value = aCall.getDouble(rating);
            if (value != null) {
                review.put(rating, value);
                sum += value;
                count++;
            }
        }
        if (count > 0) {
            review.put("rating", Math.round(sum / count * 10) / 10.0);
        }
        review.put("reviewDate", reviewDate.getTime() / 1000);
        hotels.addReview(hotelId, userId, review);
        List<Map<String, Object>> reviews = hotels.reviews(hotelId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", reviews.get(reviews.size() - 1));
        return answer;
    }
}
