/*
 * Runs each hotel search and detail job end to end through the injected IHotelService against a
 * local BackendServer, then checks the results the app builds from its answers. setUp starts the
 * server before injecting the service, and tearDown stops it after every test, so each test gets a
 * fresh server. The helpers stay and inParis build the criteria the searches share, and ids and
 * offers reduce a HotelsResult to the values the assertions compare. Each call hands its answer to
 * a TestListener, whose result() supplies it for checking.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import android.support.v4.app.FragmentActivity;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.application.hotel.HotelHolder;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.DestinationCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.GPSCoordinatesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelAvailabilitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelDetailsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.RoomOccupancyCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchSimilarHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Room;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOffer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelDetails;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelAvailabilitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The hotel jobs run from the start: the app's IHotelService over HTTP to the backend stand-in, for a stay
 * of two nights, one room for two persons.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {

    /**
     * Started anew for every test; it serves the answers that the injected service's requests
     * reach.
     */
    private BackendServer server;

    /**
     * Obtained through the dependency injector rather than constructed, so the tests exercise the
     * same wiring the app uses.
     */
    private IHotelService service;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
        // Brings up a FragmentActivity under Robolectric before the service is injected, so the
        // injection happens with an activity already set up.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        this.service = DependencyInjectorHelper.inject(IHotelService.class);
    }

    @After
    public void tearDown() {
        // Stops the server after every test, including failing ones, so the next test's start does
        // not meet a server still running.
        this.server.stop();
    }

    /**
     * Fills any search criteria with the shared stay: two nights, one room for two persons,
     * English, in the given currency code. The quick flag also sets missingOTAs to its opposite,
     * so a quick search always asks with missing OTAs and a long one never does. It returns the
     * same object it was given, keeping the subtype, so similar-hotel criteria can be filled and
     * then extended.
     */
    private static <T extends SearchHotelsCriteria> T stay(T aCriteria, boolean aQuick, String aCurrency) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        aCriteria.setArrivalDate(format.parse("07/25/2030"));
        aCriteria.setDepartureDate(format.parse("07/27/2030"));
        aCriteria.setCurrency(CurrencyManager.getSharedInstance().getCurrency(aCurrency));
        aCriteria.setLanguageId("en");
        RoomOccupancyCriteria occupancy = new RoomOccupancyCriteria();
        occupancy.setNumberOfRooms(1);
        occupancy.setNumberOfPersons(2);
        aCriteria.setRoomOccupancy(occupancy);
        aCriteria.setQuickSearch(aQuick);
        aCriteria.setMissingOTAs(!aQuick);
        return aCriteria;
    }

    /**
     * A destination search on city 1 in euros; the region case later clears this city id before
     * setting a region.
     */
    private static SearchHotelsCriteria inParis(boolean aQuick) throws Exception {
        SearchHotelsCriteria criteria = stay(new SearchHotelsCriteria(), aQuick, "EUR");
        DestinationCriteria destination = new DestinationCriteria();
        destination.setCityId(1);
        criteria.setDestinationInputData(destination);
        return criteria;
    }

    /**
     * Hotel ids in result order, so list equality checks both membership and ranking.
     */
    private static List<Integer> ids(HotelsResult aResult) {
        List<Integer> ids = new ArrayList<>();
        for (HotelHolder holder : aResult.getHotels()) {
            ids.add(holder.getId());
        }
        return ids;
    }

    /**
     * Sums every hotel's supplier details, counting the offers across the whole result.
     */
    private static int offers(HotelsResult aResult) {
        int count = 0;
        for (HotelHolder holder : aResult.getHotels()) {
            count += holder.getHotel().getSupplierDetails().size();
        }
        return count;
    }

    @Test
    public void destinationSearchesGiveTheCityHotelsQuickThenWithAllSuppliers() throws Exception {
        TestListener<HotelsResult> quickListener = new TestListener<>();
        this.service.quickSearchHotelsByDestination(inParis(true), quickListener);
        HotelsResult quick = quickListener.result();

        // All five hotels in the city come back, in this order, on the quick search.
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004, 1005), ids(quick));
        assertEquals(Integer.valueOf(5), quick.getNumberOfHotels());
        // Both flags echo what stay put in the criteria for a quick search.
        assertTrue(quick.getQuickSearch() && quick.getMissingOTAs());
        HotelHolder lutetia = quick.getHotel(0);
        assertEquals("Hotel Lutetia", lutetia.getName());
        assertEquals(5.0, lutetia.getNumberOfStars(), 0);
        // Quick suppliers 2 (410/night) and 6 (425/night), two nights.
        assertEquals(820.0, lutetia.getMinPrice(), 1e-9);
        // 850 is supplier 6's 425 a night over two nights; the chosen supplier is the one at the
        // minimum price.
        assertEquals(850.0, lutetia.getUsualPrice(), 1e-9);
        assertEquals(Integer.valueOf(2), lutetia.getChosenSupplier().getId());
        assertEquals(48.8512, lutetia.getAddress().getCoordinates().getLatitude(), 1e-9);
        assertEquals("EUR", lutetia.getCurrency().getCode());
        assertTrue(lutetia.getAmenitiesFlat().contains("SPA"));
        assertTrue(lutetia.hasSupplierdetails());

        TestListener<HotelsResult> longListener = new TestListener<>();
        this.service.longSearchHotelsByDestination(inParis(false), longListener);
        HotelsResult all = longListener.result();

        assertFalse(all.getQuickSearch() || all.getMissingOTAs());
        // With all suppliers, supplier 7 undercuts the quick ones: 798 for the stay, 399 a night.
        assertEquals(Integer.valueOf(7), all.getHotel(0).getChosenSupplier().getId());
        assertEquals(798.0, all.getHotel(0).getMinPrice(), 1e-9);
        // The long search adds six supplier offers over the quick one's nine, four of them at the
        // first hotel.
        assertEquals(9, offers(quick));
        assertEquals(15, offers(all));
        Hotel hotel = all.getHotel(0).getHotel();
        assertEquals("Hotel Lutetia", hotel.getName());
        assertEquals("Paris", hotel.getAddress().getCity().getName());
        assertEquals(Integer.valueOf(7), hotel.getChosenSupplier().getId());
        assertEquals(4, hotel.getSupplierDetails().size());

        assertTrue(all.containsHotel(hotel));
        // removeHotel takes the hotel by its Hotel object, and only that entry leaves; the other
        // four keep their order.
        all.removeHotel(hotel);
        assertFalse(all.containsHotel(hotel));
        assertEquals(Arrays.asList(1002, 1003, 1004, 1005), ids(all));

        // Ile-de-France (2760), a REGION destination that the keyword search offers, holds the Paris hotels.
        SearchHotelsCriteria region = inParis(false);
        // The city id is cleared first, so the search goes by region alone.
        region.getDestinationInputData().setCityId(null);
        region.getDestinationInputData().setRegionId(2760);
        TestListener<HotelsResult> regionListener = new TestListener<>();
        this.service.longSearchHotelsByDestination(region, regionListener);
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004, 1005), ids(regionListener.result()));
    }

    @Test
    public void locationSearchesGiveTheHotelsWithinTheRadiusNearestFirst() throws Exception {
        GPSCoordinatesCriteria center = new GPSCoordinatesCriteria();
        center.setCenterLatitude(48.8566);
        center.setCenterLongitude(2.3522);
        // The same center is searched quick in euros and long in pounds, to check that the
        // currency changes prices but not membership or order.
        SearchHotelsCriteria quickCriteria = stay(new SearchHotelsCriteria(), true, "EUR");
        quickCriteria.setGeographicalCoordinates(center);
        SearchHotelsCriteria longCriteria = stay(new SearchHotelsCriteria(), false, "GBP");
        longCriteria.setGeographicalCoordinates(center);

        TestListener<HotelsResult> quickListener = new TestListener<>();
        this.service.quickSearchHotelsByLocation(quickCriteria, quickListener);
        TestListener<HotelsResult> longListener = new TestListener<>();
        // Both searches are started before either result is read.
        this.service.longSearchHotelsByLocation(longCriteria, longListener);

        // 1005, at La Defense, is 9 km away.
        assertEquals(Arrays.asList(1002, 1001, 1004, 1003), ids(quickListener.result()));
        HotelsResult all = longListener.result();
        // Ordered by distance from the center rather than by the destination order of the previous
        // test.
        assertEquals(Arrays.asList(1002, 1001, 1004, 1003), ids(all));
        // Distances of the nearest and farthest kept hotels, 1.44 and about 4.53, checked to 0.01.
        assertEquals(1.44, all.getHotel(0).getUserToDestinationDistance(), 0.01);
        assertEquals(4.53, all.getHotel(3).getUserToDestinationDistance(), 0.01);
        // Supplier 7's 399 EUR a night in GBP, two nights.
        assertEquals("GBP", all.getHotel(1).getCurrency().getCode());
        // The nightly price is converted and rounded to cents before doubling, so rounding happens
        // per night: about 333.74 a night, 667.48 for the stay.
        assertEquals(Math.round(399 / 0.92 * 0.7695346373 * 100) / 100.0 * 2, all.getHotel(1).getMinPrice(), 1e-9);
    }

    @Test
    public void similarSearchesGiveTheOtherHotelsNearbyWithinThePriceRange() throws Exception {
        // Quick is set here, yet the same criteria object goes to the quick and the long calls
        // alike.
        SearchSimilarHotelsCriteria criteria = stay(new SearchSimilarHotelsCriteria(), true, "EUR");
        // The reference hotel, which never appears among its own similar hotels.
        criteria.setHotelId(1001);
        criteria.setMinPrice(200.0);
        criteria.setMaxPrice(800.0);
        List<TestListener<HotelsResult>> listeners = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            listeners.add(new TestListener<HotelsResult>());
        }
        this.service.quickSearchSimilarHotelsByDestination(criteria, listeners.get(0));
        this.service.quickSearchSimilarHotelsByLocation(criteria, listeners.get(1));
        this.service.longSearchSimilarHotelsByDestination(criteria, listeners.get(2));
        this.service.longSearchSimilarHotelsByLocation(criteria, listeners.get(3));

        // 1004 costs 190 (184 with all suppliers) for the stay; 1005 is 8 km from 1001.
        for (TestListener<HotelsResult> listener : listeners) {
            HotelsResult result = listener.result();
            assertEquals(Arrays.asList(1002, 1003), ids(result));
            for (HotelHolder holder : result.getHotels()) {
                // Every kept hotel's stay price lies inside the requested range, bounds included.
                assertTrue(holder.getMinPrice() >= 200.0 && holder.getMinPrice() <= 800.0);
            }
        }
    }

    @Test
    public void getHotelGivesTheDetailsWithTheNameDecodedAndTheStarsRounded() {
        HotelDetailsCriteria criteria = new HotelDetailsCriteria();
        criteria.setHotelId(1005);
        criteria.setLanguageId("en");
        TestListener<HotelResult> listener = new TestListener<>();
        this.service.getHotel(criteria, listener);
        Hotel hotel = listener.result().getHotel();

        // The hotel name comes back decoded to plain accented characters.
        assertEquals("H\u00f4tel R\u00e9gence D\u00e9fense", hotel.getName());
        assertEquals(4.0, hotel.getNumberOfStars(), 0);
        assertEquals(2, hotel.getPictures().size());
        assertEquals(3, hotel.getSupplierDetails().size());
        // Detail requests carry no stay, so prices are for one night and one room.
        assertEquals(2, hotel.getRooms().size());
        // One night, one room: supplier 6 at 175.
        assertEquals(175.0, hotel.getMinPrice(), 1e-9);
        // Index 1 is the second room; it has an offer from each of the three suppliers.
        assertEquals(3, hotel.getRoom(1).getOffers().size());
        assertEquals(Integer.valueOf(0), hotel.getNumberOfUserReviews());

        criteria.setHotelId(4242);
        TestListener<HotelResult> unknown = new TestListener<>();
        this.service.getHotel(criteria, unknown);
        // An unknown hotel does not fail the call; the result simply holds no hotel.
        assertNull(unknown.result().getHotel());
    }

    @Test
    public void getHotelAvailabilitiesGivesOneEntryPerSupplierAndAnErrorForAnUnknownHotel() throws Exception {
        // Availability criteria do not extend SearchHotelsCriteria, so the stay is set here field
        // by field.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        HotelAvailabilitiesCriteria criteria = new HotelAvailabilitiesCriteria();
        criteria.setHotelId(1002);
        criteria.setArrivalDate(format.parse("07/25/2030"));
        criteria.setDepartureDate(format.parse("07/27/2030"));
        criteria.setCurrency(CurrencyManager.getSharedInstance().getCurrency("EUR"));
        criteria.setNumberOfRooms(1);
        criteria.setNumberOfPersons(2);
        TestListener<HotelAvailabilitiesResult> listener = new TestListener<>();
        this.service.getHotelAvailabilities(criteria, listener);
        HotelAvailabilitiesResult result = listener.result();

        // The view count is returned along with the availabilities.
        assertEquals(Integer.valueOf(1), result.getNumberOfViews());
        List<Integer> suppliers = new ArrayList<>();
        for (SupplierHotelDetails details : result.getAvailableRooms()) {
            suppliers.add(details.getSupplier().getId());
        }
        // One entry per supplier offering the hotel, in supplier id order.
        assertEquals(Arrays.asList(2, 6, 7), suppliers);
        SupplierHotelDetails seven = result.getAvailableRooms().get(2);
        // Supplier 7's minimum is 630 for the two nights, and it equals the first room's offer
        // price.
        assertEquals(630.0, seven.getRate().getMinPrice(), 1e-9);
        // The single room does not hold two persons.
        List<Room> rooms = seven.getHotel().getRooms();
        assertEquals(Arrays.asList(1, 2), Arrays.asList(rooms.get(0).getType(), rooms.get(1).getType()));
        RoomOffer classic = rooms.get(0).getOffer(0);
        assertEquals(630.0, classic.getPrice(), 1e-9);
        assertEquals("EUR", classic.getCurrency().getCode());
        assertEquals("S7-R1", classic.getRate().getCode());
        // One nightly rate per night of the stay.
        assertEquals(2, classic.getNightlyRates().size());
        // Only the room that fits the two persons is preselected, one of it; the second room's
        // offer costs 1008 and has none preselected.
        assertEquals(Integer.valueOf(1), classic.getPreselectedRooms());
        assertEquals(1008.0, rooms.get(1).getOffer(0).getPrice(), 1e-9);
        assertEquals(Integer.valueOf(0), rooms.get(1).getOffer(0).getPreselectedRooms());

        criteria.setHotelId(999);
        TestListener<HotelAvailabilitiesResult> unknown = new TestListener<>();
        this.service.getHotelAvailabilities(criteria, unknown);
        // Unlike getHotel, an unknown hotel here gives an error code and no available rooms.
        assertEquals(Integer.valueOf(ResultCode.UNABLE_PROCESS_REQUEST_2), unknown.result().getCode());
        assertNull(unknown.result().getAvailableRooms());
    }
}
