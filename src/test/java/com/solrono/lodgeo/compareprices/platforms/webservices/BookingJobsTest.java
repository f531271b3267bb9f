/*
 * Runs the booking, my-bookings and cancel web-service jobs end to end against a BackendServer
 * that is started fresh for each test and stopped afterwards. setUp starts the server, builds an
 * activity before any service is injected, and registers and logs in a user who becomes the
 * connected user. Each test goes through startData, which fetches real availabilities and lets
 * BookingDataUtils build the start data, and then through book, which starts a booking, obtains a
 * card transaction and finalizes with the started room. The call helper turns each listener-based
 * service method into a direct call by handing it a TestListener and returning that listener's
 * result.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import android.support.v4.app.FragmentActivity;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.application.bookings.utils.BookingDataUtils;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.CancelledReservation;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.LoggedReservation;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.Reservation;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.ReservationCancelStatus;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.BookingsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelAvailabilitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.RoomOccupancyCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.CancelBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ClassicLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.data.CreditCardData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FinalizeBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FinalizeBookingPersonalDetailsData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FinalizeBookingRoomData;
import com.solrono.lodgeo.compareprices.domains.classes.data.RegisterUserData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReservationIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingRoomData;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOffer;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;
import com.solrono.lodgeo.compareprices.domains.classes.results.CancelBookingResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelAvailabilitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.classes.results.TransactionResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.UserResult;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;
import com.solrono.lodgeo.compareprices.domains.interfaces.bookings.IBookingService;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.domains.interfaces.payments.IPaymentService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The booking jobs (book a room, my bookings, cancel a booking) run from the start for a signed-in user: two nights at the
 * Hotel du Louvre (1002), one room for two persons, with supplier 7's preselected offer (Classic Double, 630 EUR).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * Parses to midnight in the JVM's default time zone, so the same Date has a different calendar
     * day in UTC whenever the default zone is not UTC.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Replaced in every setUp; the first test reads the calls it recorded to compare the dates
     * sent by start and finalize.
     */
    private BackendServer server;

    private IBookingService bookings;

    /**
     * Source of the id and secured token put into card data, bookings criteria and cancel data.
     */
    private LoggedUser user;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
        Robolectric.buildActivity(FragmentActivity.class).setup();
        this.bookings = DependencyInjectorHelper.inject(IBookingService.class);
        this.user = signIn("ada@example.org");
    }

    /** Registers and signs in that user, who becomes the connected user, so the app sends its id and token. */
    static LoggedUser signIn(String anEmail) {
        // Registration and login use the same email and password, so the login only succeeds for
        // the account just registered.
        IUserService users = DependencyInjectorHelper.inject(IUserService.class);
        RegisterUserData register = new RegisterUserData();
        register.setEmail(anEmail);
        register.setPassword("secret1");
        TestListener<UserResult> registered = new TestListener<>();
        users.register(register, registered);
        // Waits for the registration to answer before logging in, since the login needs the
        // account to exist.
        registered.await();
        ClassicLoginData login = new ClassicLoginData();
        login.setEmail(anEmail);
        login.setPassword("secret1");
        TestListener<LoggedUserResult> loggedIn = new TestListener<>();
        users.classicLogin(login, loggedIn);
        LoggedUser user = loggedIn.result().getUser();
        // startData never sets a user id, yet the first test expects the start data to carry this
        // user's id; without this step that id would stay null, as in BookingRulesTest where
        // nobody is connected.
        DependencyInjectorHelper.inject(IUserManager.class).setConnectedUser(user);
        return user;
    }

    @After
    public void tearDown() {
        // Clears the connected user so the next test starts without one and signs in again.
        DependencyInjectorHelper.inject(IUserManager.class).disconnectUser();
        this.server.stop();
    }

    /**
     * Blocks only as far as TestListener.result() does; the returned value is whatever the service
     * passed to the listener, including results that carry an error code.
     */
    private <T> T call(Call<T> aCall) {
        TestListener<T> listener = new TestListener<>();
        aCall.run(listener);
        return listener.result();
    }

    /**
     * Lets each test pass a lambda that forwards the listener to the service method; where Java
     * cannot infer T from the lambda, callers write it explicitly, as in
     * this.<ReservationResult>call(...).
     */
    private interface Call<T> {
        void run(TestListener<T> aListener);
    }

    /** The start data BookingDataUtils builds from supplier 7's availabilities. */
    private StartBookingData startData() throws Exception {
        HotelAvailabilitiesCriteria availabilities = new HotelAvailabilitiesCriteria();
        availabilities.setHotelId(1002);
        // Two nights: arrival 25 July, departure 27 July, both at local midnight.
        availabilities.setArrivalDate(DAY.parse("07/25/2030"));
        availabilities.setDepartureDate(DAY.parse("07/27/2030"));
        availabilities.setCurrency(CurrencyManager.getSharedInstance().getCurrency("EUR"));
        availabilities.setNumberOfRooms(1);
        availabilities.setNumberOfPersons(2);
        IHotelService hotels = DependencyInjectorHelper.inject(IHotelService.class);
        // The availabilities come from the server, so the offers and their preselection are the
        // server's, not built by the test.
        HotelAvailabilitiesResult result = this.call(l -> hotels.getHotelAvailabilities(availabilities, l));
        // The hotel is built by hand with only its id, currency and the fetched supplier details.
        Hotel hotel = new Hotel();
        hotel.setId(1002);
        hotel.setCurrency(CurrencyManager.getSharedInstance().getCurrency("EUR"));
        hotel.setSupplierDetails(result.getAvailableRooms());
        SearchHotelsCriteria criteria = new SearchHotelsCriteria();
        criteria.setArrivalDate(availabilities.getArrivalDate());
        criteria.setDepartureDate(availabilities.getDepartureDate());
        RoomOccupancyCriteria occupancy = new RoomOccupancyCriteria();
        occupancy.setNumberOfRooms(1);
        occupancy.setNumberOfPersons(2);
        criteria.setRoomOccupancy(occupancy);
        // Only the supplier with this id has its preselected offers turned into rooms;
        // BookingRulesTest shows another supplier's preselected offer being ignored.
        Supplier supplier = new Supplier();
        supplier.setId(7);
        return BookingDataUtils.getStartBookingData(criteria, hotel, supplier);
    }

    /**
     * The CVV is a parameter so the same card can be accepted with "123" or refused with "12a".
     */
    private CreditCardData card(String aCvvCode) {
        CreditCardData card = new CreditCardData();
        card.setUserId(this.user.getId());
        card.setSecuredToken(this.user.getSecuredToken());
        card.setCardType(CreditCardType.VISA);
        card.setCardNumber("4111111111111111");
        card.setCardHolder("ADA LOVELACE");
        card.setCvvCode(aCvvCode);
        return card;
    }

    /** Start, pay and finalize: the confirmed reservation. */
    private Reservation book(StartBookingData aStart) {
        Reservation pending = this.<ReservationResult>call(l -> this.bookings.startBooking(aStart, l)).getReservation();
        // A started reservation is not paid yet; payment only comes with finalize.
        assertFalse(pending.getIsPaid());
        IPaymentService payments = DependencyInjectorHelper.inject(IPaymentService.class);
        TransactionResult transaction = this.call(l -> payments.getTransactionForCreditCard(this.card("123"), l));
        // Finalize repeats the identity fields of the start data and adds the transaction id that
        // ties the payment to the booking.
        FinalizeBookingData finalize = new FinalizeBookingData();
        finalize.setUserId(aStart.getUserId());
        finalize.setSecuredToken(aStart.getSecuredToken());
        finalize.setHotelId(aStart.getHotelId());
        finalize.setSupplierId(aStart.getSupplierId());
        finalize.setArrivalDate(aStart.getArrivalDate());
        finalize.setDepartureDate(aStart.getDepartureDate());
        finalize.setNumberOfGuests(aStart.getNumberOfGuests());
        finalize.setTransactionId(transaction.getTransaction().getId());
        finalize.setHotelCurrencyCode("EUR");
        // Only the first started room is copied; its room type, rate, room count and price must
        // match what start sent.
        StartBookingRoomData started = aStart.getStartBookingRoomData(0);
        FinalizeBookingRoomData room = new FinalizeBookingRoomData();
        room.setRoomTypeCode(started.getRoomTypeCode());
        room.setRateCode(started.getRateCode());
        room.setNumberOfRooms(started.getNumberOfRooms());
        room.setPrice(started.getPrice());
        finalize.addBookingRoomData(room);
        FinalizeBookingPersonalDetailsData guest = new FinalizeBookingPersonalDetailsData();
        guest.setFirstName("Grace");
        guest.setLastName("Hopper");
        guest.setEmail("grace@example.org");
        finalize.setPersonalDetails(guest);
        Reservation confirmed = this.<ReservationResult>call(l -> this.bookings.finalizeBooking(finalize, l)).getReservation();
        // Finalize confirms the reservation start created rather than making a new one, so both
        // carry the same id.
        assertEquals(pending.getId(), confirmed.getId());
        return confirmed;
    }

    @Test
    public void bookingARoomStartsPaysAndFinalizesTheOfferAndRefusesAWrongPrice() throws Exception {
        StartBookingData start = this.startData();
        assertEquals(this.user.getId(), start.getUserId());
        // The server's preselected offer for supplier 7 has this rate code, so the start data
        // picked that offer.
        assertEquals("S7-R1", start.getStartBookingRoomData(0).getRateCode());

        Reservation reservation = this.book(start);
        SimpleDateFormat utc = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Only the startBooking and finalizeBooking calls end in "Booking": start sends the
        // arrival date as its local day, finalize sends the UTC day of the same instant, which in
        // a zone east of UTC is the previous day.
        for (BackendServer.Call call : this.server.getCalls()) {
            if (call.path.endsWith("Booking")) {
                assertEquals(call.path.endsWith("startBooking") ? "07/25/2030" : utc.format(DAY.parse("07/25/2030")), call.body.get("arrivalDate"));
            }
        }
        // The confirmation number is "LG-" followed by the reservation id.
        assertEquals("LG-" + reservation.getId(), reservation.getLodgeoConfirmationNumber());
        assertTrue(reservation.getIsPaid());
        assertEquals(630.0, reservation.getPrice(), 1e-9);
        assertEquals("EUR", reservation.getCurrency().getCode());
        assertEquals(CreditCardType.VISA, reservation.getPaymentType().getCode());
        // Check-in is the arrival day plus 15 hours: 15 × 3,600,000 ms = 54,000,000 ms, so 15:00
        // local on 25 July.
        assertEquals(DAY.parse("07/25/2030").getTime() + 15 * 3600000L, reservation.getCheckInTime().getTime());
        assertEquals("Hotel du Louvre", reservation.getHotel().getName());
        assertEquals(Integer.valueOf(7), reservation.getHotel().getChosenSupplier().getId());
        RoomOffer offer = reservation.getHotel().getRoom(0).getOffer(0);
        assertEquals("S7-R1", offer.getRate().getCode());
        // The offer's confirmation number is "CN-" followed by its own reservation id.
        assertEquals("CN-" + offer.getBookedDetails().getReservationId(), offer.getBookedDetails().getConfirmationNumber());

        IPaymentService payments = DependencyInjectorHelper.inject(IPaymentService.class);
        // A CVV with a letter is refused with INVALID_CVV_NUMBER instead of yielding a
        // transaction.
        assertEquals(ResultCode.INVALID_CVV_NUMBER, this.<TransactionResult>call(l -> payments.getTransactionForCreditCard(this.card("12a"), l)).getCode().intValue());
        // Lowering the room price from 630 to 600 makes the server answer PRICE_DOES_NOT_MATCH, so
        // a client cannot start a booking at a price other than the offer's.
        start.getStartBookingRoomData(0).setPrice(600.0);
        assertEquals(ResultCode.PRICE_DOES_NOT_MATCH, this.<ReservationResult>call(l -> this.bookings.startBooking(start, l)).getCode().intValue());
    }

    @Test
    public void myBookingsListTheFutureReservationAndGiveItById() throws Exception {
        Reservation booked = this.book(this.startData());
        BookingsCriteria criteria = new BookingsCriteria();
        criteria.setUserId(this.user.getId());
        criteria.setSecuredToken(this.user.getSecuredToken());
        // With -1 the list is empty and with 1 it holds the booking dated 2030, so the sign
        // selects which side of today the server lists.
        criteria.setRequestedReservations(-1);
        assertTrue(this.<LoggedReservationsResult>call(l -> this.bookings.getReservations(criteria, l)).getReservations().isEmpty());
        criteria.setRequestedReservations(1);
        List<LoggedReservation> future = this.<LoggedReservationsResult>call(l -> this.bookings.getReservations(criteria, l)).getReservations();
        assertEquals(1, future.size());
        assertEquals(booked.getId(), future.get(0).getId());
        // The guest entered at finalize becomes the guest of the offer's first bed listing.
        assertEquals("Grace", future.get(0).getHotel().getRoom(0).getOffer(0).getBedListing(0).getGuest().getFirstName());

        ReservationIdentifiableData id = new ReservationIdentifiableData();
        id.setReservationId(booked.getId());
        // Only the reservation id is sent, yet the reservation comes back with the signed-in user
        // as its owner.
        LoggedReservation reservation = this.<LoggedReservationResult>call(l -> this.bookings.getReservation(id, l)).getReservation();
        assertEquals(this.user.getId(), reservation.getUser().getId());
        assertEquals("Hotel du Louvre", reservation.getHotel().getName());
        assertEquals("Paris", reservation.getHotel().getAddress().getCity().getName());
        assertEquals(630.0, reservation.getHotel().getRoom(0).getOffer(0).getPrice(), 1e-9);
        assertEquals("Hopper", reservation.getHotel().getRoom(0).getOffer(0).getBedListing(0).getGuest().getLastName());
    }

    @Test
    public void cancelBookingCancelsAllTheRoomsAndRefusesAnUnknownReservation() throws Exception {
        Reservation booked = this.book(this.startData());
        CancelBookingData cancel = new CancelBookingData();
        cancel.setUserId(this.user.getId());
        cancel.setSecuredToken(this.user.getSecuredToken());
        cancel.setReservationId(booked.getId());
        // The cancel names the same supplier the booking was made with.
        cancel.setSupplierId(7);
        List<CancelledReservation> cancelled = this.<CancelBookingResult>call(l -> this.bookings.cancelBooking(cancel, l)).getReservations();
        assertEquals(1, cancelled.size());
        assertEquals(booked.getId(), cancelled.get(0).getId());
        // A one-room booking comes back as one item, completely cancelled.
        assertEquals(Integer.valueOf(ReservationCancelStatus.COMPLETELY_CANCELLED), cancelled.get(0).getCancelStatus());

        // No requested-reservations value is set here; the cancelled booking is still listed
        // first.
        BookingsCriteria criteria = new BookingsCriteria();
        criteria.setUserId(this.user.getId());
        criteria.setSecuredToken(this.user.getSecuredToken());
        LoggedReservation listed = this.<LoggedReservationsResult>call(l -> this.bookings.getReservations(criteria, l)).getReservations().get(0);
        assertEquals(Integer.valueOf(ReservationCancelStatus.COMPLETELY_CANCELLED), listed.getCancelStatus());
        // The cancel is also recorded on the offer's booked details, not only on the reservation's
        // status.
        assertTrue(listed.getHotel().getRoom(0).getOffer(0).getBookedDetails().getIsCancelled());

        // A reservation id this user never booked is refused with INVALID_RESERVATION_ID instead
        // of cancelling anything.
        cancel.setReservationId(4711);
        assertEquals(ResultCode.INVALID_RESERVATION_ID, this.<CancelBookingResult>call(l -> this.bookings.cancelBooking(cancel, l)).getCode().intValue());
    }
}
