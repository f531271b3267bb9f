/*
 * Runs the hotel review flow end to end against a local BackendServer, with every service taken
 * from DependencyInjectorHelper. A user signs in, and the hotel details show that this user has
 * posted no review. A review is then saved through IReviewService, and the hotel details fetched
 * again show it as this user's. setUp starts a new server for each test, and tearDown disconnects
 * the user before stopping the server, so no signed-in user carries over to the next test.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelDetailsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.SaveUserReviewData;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelResult;
import com.solrono.lodgeo.compareprices.domains.classes.reviews.UserReview;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.domains.interfaces.reviews.IReviewService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The hotel review job run from the start for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest {

    /**
     * Each test gets its own server, which records the requests it receives; the test reads them
     * back through getCalls.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
    }

    @After
    public void tearDown() {
        DependencyInjectorHelper.inject(IUserManager.class).disconnectUser();
        this.server.stop();
    }

    /**
     * Fetches hotel 1003 through IHotelService for the given user id. getUserReviewAlreadyPosted
     * is answered for that user, and a null id asks on behalf of nobody.
     */
    private Hotel hotel(Integer aUserId) {
        HotelDetailsCriteria criteria = new HotelDetailsCriteria();
        criteria.setHotelId(1003);
        criteria.setUserId(aUserId);
        TestListener<HotelResult> listener = new TestListener<>();
        DependencyInjectorHelper.inject(IHotelService.class).getHotel(criteria, listener);
        return listener.result().getHotel();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSavedReviewShowsInTheHotelDetailsAsPostedByItsAuthor() throws Exception {
        LoggedUser user = BookingJobsTest.signIn("ada@example.org");
        assertFalse(this.hotel(user.getId()).getUserReviewAlreadyPosted());
        SaveUserReviewData review = new SaveUserReviewData();
        review.setUserId(user.getId());
        review.setSecuredToken(user.getSecuredToken());
        review.setHotelId(1003);
        // The date is parsed as MM/dd/yyyy with the US locale so that the request body can be
        // compared against the same text further down.
        review.setReviewDate(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse("06/30/2016"));
        review.setReviewText("Quiet rooms near the tower.");
        review.setReasonForStay("LEISURE");
        review.setRecommendedHotel(true);
        review.setCleanRating(9.0);
        review.setServiceRating(8.0);
        TestListener<Map<String, Object>> listener = new TestListener<>();
        DependencyInjectorHelper.inject(IReviewService.class).saveReview(review, listener);
        // The saved review comes back under the result key of the raw response map.
        Map<String, Object> saved = (Map<String, Object>) listener.result().get("result");
        assertEquals("Quiet rooms near the tower.", saved.get("reviewText"));
        // The last recorded call is the save request, and its body must carry reviewDate in the
        // same MM/dd/yyyy form it was parsed from.
        List<BackendServer.Call> calls = this.server.getCalls();
        assertEquals("06/30/2016", calls.get(calls.size() - 1).body.get("reviewDate"));

        Hotel hotel = this.hotel(user.getId());
        assertTrue(hotel.getUserReviewAlreadyPosted());
        // Fetched again for the author, the hotel now counts one review and marks it as already
        // posted by this user.
        assertEquals(Integer.valueOf(1), hotel.getNumberOfUserReviews());
        UserReview shown = hotel.getUserReviews().get(0);
        assertEquals("Quiet rooms near the tower.", shown.getText());
        assertEquals(review.getReviewDate(), shown.getCreatedOn());
        // The shown rating is the mean of the two ratings given, (9.0 + 8.0) / 2 = 8.5. It is
        // compared with a small tolerance because it is a double.
        assertEquals(8.5, shown.getRating(), 1e-9);
        assertTrue(shown.getIsRecommended());
        // Asked without a user id, the same hotel reports no review posted, so the flag depends on
        // the user and not only on the hotel.
        assertFalse(this.hotel(null).getUserReviewAlreadyPosted());
    }
}
