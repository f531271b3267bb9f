/*
 * Exercises ITaxisService against a BackendServer started for each test: price and time estimates,
 * booking a ride, listing a rider's rides, and cancelling one. Two further tests skip the server.
 * They feed fixed JSON into BookingTaxiJsonParser, and into a MappingModelFactory built on
 * UserTaxiResultProxy, to pin down the shape of the bookings list after parsing and how rides and
 * error codes are mapped. The helpers estimatePrice, book and rides build the request data and
 * read the result from a TestListener. book and rides share EMAIL, so the rides listed are the
 * ones booked.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.application.taxi.utils.BookingTaxiDataUtils;
import com.solrono.lodgeo.compareprices.domains.classes.data.CustomerTaxiDetails;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.data.dropoffTaxiDetails;
import com.solrono.lodgeo.compareprices.domains.classes.data.pickupTaxiDetails;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.CancelTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiResponse;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimateTimeTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxi;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.cancelBookingTaxiData;
import com.solrono.lodgeo.compareprices.domains.interfaces.taxis.ITaxisService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis.UserTaxiResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.BookingTaxiJsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.TaxiRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Taxi rides through ITaxisService against the backend stand-in, and the parsing and mapping
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxiJobsTest {

    /**
     * The rider email used both to book and to list rides; the listing is looked up by this
     * address.
     */
    private static final String EMAIL = "rider@example.com";

    private BackendServer server;
    private ITaxisService taxis;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
        this.taxis = DependencyInjectorHelper.inject(ITaxisService.class);
    }

    @After
    public void tearDown() {
        this.server.stop();
        // Also clears the server.url system property, so a value set while one test ran does not
        // reach the next.
        System.clearProperty("server.url");
    }

    @Test
    public void estimatePriceGrowsWithDistance() {
        // Both trips start at the same point and the second ends farther away, so its distance,
        // duration and low estimate must all be larger.
        StimatePriceTaxiResponse near = this.estimatePrice(48.8584, 2.2945);
        StimatePriceTaxiResponse far = this.estimatePrice(49.0097, 2.5479);

        assertEquals("EUR", near.getCurrencyCode());
        assertTrue(far.getDistance() > near.getDistance());
        assertTrue(far.getDuration() > near.getDuration());
        assertTrue(far.getLowEstimate() > near.getLowEstimate());
    }

    @Test
    public void estimateTimeNeedsPickup() {
        StimateTimeTaxiData data = new StimateTimeTaxiData();
        data.setProductId(1);
        TestListener<CommonResult> withoutPickup = new TestListener<>();
        this.taxis.estimateTimeTaxi(data, withoutPickup);
        // Without pickup coordinates, the server answers with its own UNABLE_PROCESS_REQUEST code.
        // The same data object, once given coordinates, must then get OK.
        assertEquals(TaxiRoutes.UNABLE_PROCESS_REQUEST, withoutPickup.result().getCode().intValue());

        data.setLatitude(48.8566);
        data.setLongitude(2.3522);
        TestListener<CommonResult> withPickup = new TestListener<>();
        this.taxis.estimateTimeTaxi(data, withPickup);
        assertEquals(ResultCode.OK, withPickup.result().getCode().intValue());
    }

    @Test
    public void startBookingDataNeedsProductPickupDropoffAndCustomer() {
        pickupTaxiDetails pickup = new pickupTaxiDetails();
        dropoffTaxiDetails dropoff = new dropoffTaxiDetails();
        CustomerTaxiDetails customer = new CustomerTaxiDetails();

        // The product id and pickup time are copied into the data, while the three detail objects
        // are kept as they are; the identity check with == proves they are not copies.
        StartBookingTaxiData data = BookingTaxiDataUtils.getStartBookingData(2, null, "1800000000", pickup, dropoff, customer);
        assertEquals(Integer.valueOf(2), data.getProductId());
        assertEquals("1800000000", data.getPickupTime());
        assertTrue(data.getPickupDetails() == pickup && data.getDropoffDetails() == dropoff && data.getCustomerDetails() == customer);

        // A null product id, pickup, dropoff or customer each makes the method return null. The
        // second argument and the pickup time may be null.
        assertNull(BookingTaxiDataUtils.getStartBookingData(null, null, null, pickup, dropoff, customer));
        assertNull(BookingTaxiDataUtils.getStartBookingData(2, null, null, null, dropoff, customer));
        assertNull(BookingTaxiDataUtils.getStartBookingData(2, null, null, pickup, null, customer));
        assertNull(BookingTaxiDataUtils.getStartBookingData(2, null, null, pickup, dropoff, null));
    }

    @Test
    public void createTaxiBookingGivesBookingId() {
        String bookingId = this.book();

        assertNotNull(bookingId);
        // The server stores bookings by booking id, so the stored entry must hold the email the
        // booking was made with.
        Map<String, Object> stored = this.server.group(TaxiRoutes.class).getBookings().get(bookingId);
        assertEquals(EMAIL, stored.get("email"));
    }

    @Test
    public void listedRideShowsCancellation() {
        // The server is new for each test, so after this one booking, the first listed ride is
        // that booking in confirmed state.
        String bookingId = this.book();
        UserTaxi ride = this.rides().get(0);
        assertEquals(bookingId, ride.getBookingId());
        assertEquals(TaxiRoutes.STATUS_CONFIRMED, ride.getStatus());

        cancelBookingTaxiData cancel = new cancelBookingTaxiData();
        cancel.setBookingId(bookingId);
        TestListener<CancelTaxiResult> cancelled = new TestListener<>();
        // After the cancel, the cancel result echoes the booking id, and listing again shows the
        // same ride as cancelled.
        this.taxis.cancelTaxiBooking(cancel, cancelled);
        assertEquals(bookingId, cancelled.result().getCanceltaxiData().getBookingId());
        assertEquals(TaxiRoutes.STATUS_CANCELLED, this.rides().get(0).getStatus());

        // An id the server never issued is refused, and the refusal shows up as
        // INVALID_RESERVATION_ID in the result code.
        cancel.setBookingId("CRM-0");
        TestListener<CancelTaxiResult> unknown = new TestListener<>();
        this.taxis.cancelTaxiBooking(cancel, unknown);
        assertEquals(ResultCode.INVALID_RESERVATION_ID, unknown.result().getCode().intValue());
    }

    /** The "bookings" reshape looks at the top level, where LJsonParser never leaves it: rides stay flat. */
    @Test
    @SuppressWarnings("unchecked")
    public void bookingsParserKeepsRidesFlat() throws Exception {
        // The bookings list sits at the top level of this JSON. After parsing it is found under
        // result.bookings, and each ride keeps only its own keys, with no estimatepriceData added.
        String json = "{\"bookings\":[{\"bookingId\":\"CRM-7\",\"status\":\"CONFIRMED\"}]}";
        Map<String, Object> parsed = (Map<String, Object>) new BookingTaxiJsonParser("WEB_TAXIS_BOOKINGS_TAXI")
                .parse(new ByteArrayInputStream(json.getBytes("UTF-8")));

        Map<String, Object> ride = ((List<Map<String, Object>>) ((Map<String, Object>) parsed.get("result")).get("bookings")).get(0);
        assertEquals("CRM-7", ride.get("bookingId"));
        assertNull(ride.get("estimatepriceData"));
    }

    /** The shape LJsonParser gives: every ride of result.bookings becomes a UserTaxi; an error fills the code. */
    @Test
    public void ridesProxyMapsEveryRideAndErrors() throws Exception {
        // The JSON is already in the result.bookings shape, parsed with the plain JsonParser and
        // mapped by the proxy. The second ride has only a bookingId, and it must still be mapped
        // as a ride.
        String json = "{\"result\":{\"bookings\":[{\"bookingId\":\"CRM-1\",\"reservationId\":\"701\",\"email\":\"" + EMAIL
                + "\",\"status\":\"CANCELLED\",\"uuid\":\"u1\",\"createdBooking\":\"1\",\"createdRecordTime\":\"2\","
                + "\"estimatePrice\":\"16\",\"currencyCode\":\"EUR\"},{\"bookingId\":\"CRM-2\"}]}}";
        MappingModelFactory factory = new MappingModelFactory(new UserTaxiResultProxy());
        UserTaxiResult result = (UserTaxiResult) factory.newModel(new JsonParser().parse(new ByteArrayInputStream(json.getBytes("UTF-8"))));

        List<UserTaxi> rides = result.getUserData().getBookings();
        assertEquals(2, rides.size());
        UserTaxi ride = rides.get(0);
        // Joining all nine fields into one string checks every field mapping in a single
        // assertion, and on failure the message shows which field is wrong.
        assertEquals("CRM-1|701|" + EMAIL + "|CANCELLED|u1|1|2|16|EUR", ride.getBookingId() + "|" + ride.getReservationId() + "|"
                + ride.getEmail() + "|" + ride.getStatus() + "|" + ride.getUuid() + "|" + ride.getCreatedBooking() + "|"
                + ride.getCreatedRecordTime() + "|" + ride.getEstimatePrice() + "|" + ride.getCurrencyCode());
        assertEquals("CRM-2", rides.get(1).getBookingId());

        // An exceptionCode in the body becomes the result code and exceptionMessage becomes its
        // message. The code here must come out as ResultCode.INVALID_EMAIL.
        UserTaxiResult failed = (UserTaxiResult) factory.newModel(new JsonParser().parse(
                new ByteArrayInputStream("{\"exceptionCode\":14,\"exceptionMessage\":\"bad\",\"result\":{}}".getBytes("UTF-8"))));
        assertEquals(ResultCode.INVALID_EMAIL, failed.getCode().intValue());
        assertEquals("bad", failed.getMessage());
    }

    /**
     * Every estimate uses product 1 and the same start point, so only the end point varies between
     * calls. Any result code other than OK fails the calling test here.
     */
    private StimatePriceTaxiResponse estimatePrice(double anEndLatitude, double anEndLongitude) {
        StimatePriceTaxiData data = new StimatePriceTaxiData();
        data.setProductId(1);
        data.setStartLatitude(48.8566);
        data.setStartLongitude(2.3522);
        data.setEndLatitude(anEndLatitude);
        data.setEndLongitude(anEndLongitude);
        TestListener<StimatePriceTaxiResult> listener = new TestListener<>();
        this.taxis.estimatePriceTaxi(data, listener);
        StimatePriceTaxiResult result = listener.result();
        assertEquals(ResultCode.OK, result.getCode().intValue());
        return result.getEstimatepriceData();
    }

    /**
     * Books product 2 with pickup time null and second argument "NOW", using fixed coordinates and
     * the shared EMAIL, and returns the booking id the server issued.
     */
    private String book() {
        pickupTaxiDetails pickup = new pickupTaxiDetails();
        pickup.setLatitude(48.8566);
        pickup.setLongitude(2.3522);
        dropoffTaxiDetails dropoff = new dropoffTaxiDetails();
        dropoff.setLatitude(48.8584);
        dropoff.setLongitude(2.2945);
        dropoff.setNickname("Hotel");
        CustomerTaxiDetails customer = new CustomerTaxiDetails();
        customer.setName("Ann Rider");
        customer.setEmail(EMAIL);
        customer.setUuid("u1");
        TestListener<ReservationTaxiResult> listener = new TestListener<>();
        this.taxis.createTaxiBooking(BookingTaxiDataUtils.getStartBookingData(2, "NOW", null, pickup, dropoff, customer), listener);
        return listener.result().getReservationtaxi().getBookingId();
    }

    /**
     * Lists the rides booked under EMAIL as UserTaxi objects, after the service has mapped them.
     */
    private List<UserTaxi> rides() {
        UserTaxiData data = new UserTaxiData();
        data.setEmail(EMAIL);
        TestListener<UserTaxiResult> listener = new TestListener<>();
        this.taxis.getTaxisBookings(data, listener);
        return listener.result().getUserData().getBookings();
    }
}
