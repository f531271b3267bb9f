/*
 * Drives IReferralService against a BackendServer for customers created by registering and then
 * signing in through IUserService. Each test checks both the parsed results and the requests the
 * server recorded. data copies a customer's id and secured token onto any
 * ReferralCustomerTokenableData subtype. lastCall reads the most recent recorded request, so an
 * assertion about a request's method, path, query or body has to follow its call with no other
 * request in between. Several tests first link two customers by giving the second the first one's
 * referral code, then go on to invitations, bookings, discounts and payments. Each test starts its
 * own server, so customers and referral data are rebuilt for every test.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.ClassicLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralBookingDiscountData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerReservationTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralEditPaymentDetailsData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralEmailTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralInviteData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralParentCodeData;
import com.solrono.lodgeo.compareprices.domains.classes.data.RegisterUserData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingRoomData;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralCampaignActionElement;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentConfiguration;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentReportElement;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentReportStatus;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPhoneNumberData;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralAccountDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralBookingDiscountResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralCampaignActionResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDashboardDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDefaultResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralPaymentHistoryResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralReportResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.classes.results.UserResult;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;
import com.solrono.lodgeo.compareprices.domains.interfaces.bookings.IBookingService;
import com.solrono.lodgeo.compareprices.domains.interfaces.referrals.IReferralService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The referral jobs (referral account, parent code, registered e-mail or phone, pending actions, dashboard, report, booking
 * discount, payment order and history, campaign actions) against the backend stand-in, for registered customers, and
 * the paths, query parameters and bodies of the GET, PUT and POST requests they send.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {

    /**
     * A shared MM/dd/yyyy parser in Locale.US. The same instance builds the booking dates and the
     * expected check-out date, so both sides are parsed the same way.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Started in setUp and stopped in tearDown; its recorded calls are what lastCall reads.
     */
    private BackendServer server;
    /**
     * Injected after the server starts; every referral request in the tests goes through it.
     */
    private IReferralService referrals;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
        this.referrals = DependencyInjectorHelper.inject(IReferralService.class);
    }

    @After
    public void tearDown() {
        this.server.stop();
    }

    /** Registers a customer through the app and signs in, giving the id and token. */
    private LoggedUser customer(String anEmail, String aPhoneNumber) {
        // Registers first and checks the result code is OK before logging in. A failed
        // registration therefore fails here, not later as a missing user.
        IUserService users = DependencyInjectorHelper.inject(IUserService.class);
        RegisterUserData register = new RegisterUserData();
        register.setEmail(anEmail);
        register.setPassword("secret1");
        register.setPhoneCode("33");
        // Phone code "33" plus the number given here is what the phone lookup test later searches
        // for, as "+33" followed by the number.
        register.setPhoneNumber(aPhoneNumber);
        TestListener<UserResult> registered = new TestListener<>();
        users.register(register, registered);
        assertEquals(ResultCode.OK, registered.result().getCode().intValue());
        ClassicLoginData login = new ClassicLoginData();
        login.setEmail(anEmail);
        login.setPassword("secret1");
        TestListener<LoggedUserResult> listener = new TestListener<>();
        users.classicLogin(login, listener);
        return listener.result().getUser();
    }

    /**
     * Returns the same object it was given, so calls can be written inline. The generic bound lets
     * it fill any subtype with the id and token.
     */
    private static <T extends ReferralCustomerTokenableData> T data(T aData, LoggedUser aCustomer) {
        aData.setCustomerId(aCustomer.getId());
        aData.setSecuredToken(aCustomer.getSecuredToken());
        return aData;
    }

    private BackendServer.Call lastCall() {
        // Assumes at least one request has been recorded; on an empty list, index -1 throws.
        List<BackendServer.Call> calls = this.server.getCalls();
        return calls.get(calls.size() - 1);
    }

    /**
     * Reads the customer's referral account with a GET carrying the customer's id and token.
     */
    private ReferralAccountDetailsResult account(LoggedUser aCustomer) {
        TestListener<ReferralAccountDetailsResult> listener = new TestListener<>();
        this.referrals.getReferralAccount(data(new ReferralCustomerTokenableData(), aCustomer), listener);
        return listener.result();
    }

    /**
     * Sets a parent code for the customer and returns the result without checking its status, so
     * tests can assert success or refusal.
     */
    private ReferralDefaultResult setParentCode(LoggedUser aCustomer, String aCode) {
        ReferralParentCodeData data = data(new ReferralParentCodeData(), aCustomer);
        data.setCode(aCode);
        TestListener<ReferralDefaultResult> listener = new TestListener<>();
        this.referrals.setReferralParentCode(data, listener);
        return listener.result();
    }

    /**
     * Fetches the referral report with the customer's id and token.
     */
    private ReferralReportResult report(LoggedUser aCustomer) {
        TestListener<ReferralReportResult> listener = new TestListener<>();
        this.referrals.getReport(data(new ReferralCustomerTokenableData(), aCustomer), listener);
        return listener.result();
    }

    @Test
    public void referralAccountGivesItsCodeAndKeepsTheUpdatedPaymentProvider() {
        LoggedUser ada = this.customer("ada@example.org", "611111111");

        ReferralAccountDetailsResult account = this.account(ada);
        // A new account already has its own code, has no parent code set yet, and holds an amount
        // of zero.
        assertNotNull(account.getCode());
        assertFalse(account.getIsReferralCodeSet());
        assertEquals(0.0, account.getAmount(), 0.001);
        BackendServer.Call get = this.lastCall();
        assertEquals("GET", get.method);
        // The customer id is sent twice, in the path and as the customerId query parameter. The
        // token and platform also go in the query.
        assertEquals("/referral/rest/customer/" + ada.getId() + "/referralAccount", get.path);
        assertEquals(String.valueOf(ada.getId()), get.query.get("customerId"));
        assertEquals(ada.getSecuredToken(), get.query.get("securedToken"));
        assertEquals("android", get.query.get("platform"));

        ReferralEditPaymentDetailsData edit = data(new ReferralEditPaymentDetailsData(), ada);
        // The account id comes from the earlier GET, so the update targets the account just read.
        edit.setId(account.getId());
        edit.setPaymentProvider("PAYPAL");
        ReferralPaymentConfiguration configuration = new ReferralPaymentConfiguration();
        configuration.setEmail("ada@pay.example");
        configuration.setPaymentProviderType("PAYPAL");
        edit.setPaymentConfigurationLists(Collections.singletonList(configuration));
        TestListener<ReferralDefaultResult> updated = new TestListener<>();
        this.referrals.updateReferralAccount(edit, updated);
        assertTrue(updated.result().getStatus());
        BackendServer.Call put = this.lastCall();
        assertEquals("PUT /referral/rest/customer/" + ada.getId() + "/referralAccount", put.method + " " + put.path);
        assertEquals(ada.getSecuredToken(), put.query.get("securedToken"));
        assertEquals("ada@pay.example", ((Map<?, ?>) ((List<?>) put.body.get("paymentConfigurationList")).get(0)).get("email"));
        // The plural name used by the Java setter must not appear in the body.
        assertFalse(put.body.containsKey("paymentConfigurationLists"));

        // A second GET returns the provider and configuration sent by the PUT, which shows they
        // were stored.
        ReferralAccountDetailsResult shown = this.account(ada);
        assertEquals("PAYPAL", shown.getPaymentProvider());
        assertEquals("ada@pay.example", shown.getPaymentConfiguration(0).getEmail());
        assertEquals("PAYPAL", shown.getPaymentConfiguration(0).getPaymentProviderType());
    }

    @Test
    public void parentCodeLinksToAnotherCustomerAcceptsTheRetryAndRefusesAnUnknownCode() {
        LoggedUser ada = this.customer("ada@example.org", "611111111");
        LoggedUser bob = this.customer("bob@example.org", "622222222");
        // Ada's own code becomes Bob's parent code.
        String code = this.account(ada).getCode();

        assertTrue(this.setParentCode(bob, code).getStatus());
        BackendServer.Call put = this.lastCall();
        // Setting a parent code is a PUT to the account path with "/code" added. The code is sent
        // both as a query parameter and in the body.
        assertEquals("PUT /referral/rest/customer/" + bob.getId() + "/referralAccount/code", put.method + " " + put.path);
        assertEquals(code, put.query.get("code"));
        assertEquals(bob.getSecuredToken(), put.query.get("securedToken"));
        assertEquals(code, put.body.get("code"));
        // Setting the same code a second time still reports success.
        assertTrue(this.setParentCode(bob, code).getStatus());
        assertTrue(this.account(bob).getIsReferralCodeSet());

        // An unknown code is refused. The refusal message names the code, and Ada's account still
        // shows no parent code.
        ReferralDefaultResult refused = this.setParentCode(ada, "NO-SUCH-CODE");
        assertFalse(refused.getStatus());
        assertTrue(refused.getMessage().contains("NO-SUCH-CODE"));
        assertFalse(this.account(ada).getIsReferralCodeSet());
    }

    @Test
    public void registeredEmailAndPhoneNumberAreFoundAndOthersAreNot() {
        LoggedUser ada = this.customer("ada@example.org", "611111111");

        ReferralEmailTokenableData email = new ReferralEmailTokenableData();
        // This check sends only a token and an e-mail, with no customer id, as a GET to
        // /referral/rest/customer with the e-mail in the query.
        email.setSecuredToken(ada.getSecuredToken());
        email.setEmail("ada@example.org");
        TestListener<ReferralDefaultResult> known = new TestListener<>();
        this.referrals.isUserRegistered(email, known);
        assertTrue(known.result().getStatus());
        assertEquals("GET /referral/rest/customer", this.lastCall().method + " " + this.lastCall().path);
        assertEquals("ada@example.org", this.lastCall().query.get("email"));
        email.setEmail("zoe@example.org");
        TestListener<ReferralDefaultResult> unknown = new TestListener<>();
        this.referrals.isUserRegistered(email, unknown);
        assertFalse(unknown.result().getStatus());

        ReferralPhoneNumberData phone = new ReferralPhoneNumberData();
        phone.setSecuredToken(ada.getSecuredToken());
        // Ada was registered with phone code "33" and number "611111111", so "+33611111111" is her
        // full number. It is sent in the path, not in the query.
        phone.setPhoneNumber("+33611111111");
        TestListener<ReferralDefaultResult> knownPhone = new TestListener<>();
        this.referrals.isPhoneNumberRegistered(phone, knownPhone);
        assertTrue(knownPhone.result().getStatus());
        assertEquals("/referral/rest/customer/phoneNumber/+33611111111", this.lastCall().path);
        // A number that no customer registered is reported as not found.
        phone.setPhoneNumber("+33699999999");
        TestListener<ReferralDefaultResult> unknownPhone = new TestListener<>();
        this.referrals.isPhoneNumberRegistered(phone, unknownPhone);
        assertFalse(unknownPhone.result().getStatus());
    }

    @Test
    public void pendingActionsAfterAnInvitationAndABookingShowInTheDashboardAndTheReport() throws Exception {
        LoggedUser ada = this.customer("ada@example.org", "611111111");
        LoggedUser bob = this.customer("bob@example.org", "622222222");
        // Bob takes Ada's code before the invitations, so the invitation to Bob can count as
        // accepted.
        assertTrue(this.setParentCode(bob, this.account(ada).getCode()).getStatus());
        // Ada invites two people by source "M". Bob is registered and linked to Ada; the other
        // address belongs to no customer. The report below expects two attempts and one accepted
        // invitation.
        for (String target : new String[]{"bob@example.org", "zoe@example.org"}) {
            ReferralInviteData invite = data(new ReferralInviteData(), ada);
            invite.setInvitationSource("M");
            invite.setInvitationTarget(target);
            TestListener<ReferralDefaultResult> invited = new TestListener<>();
            this.referrals.createPendingActionAfterInvitation(invite, invited);
            assertTrue(invited.result().getStatus());
        }
        // Ada starts booking two nights at the Hotel du Louvre (supplier 7's Classic Double, 630 EUR).
        StartBookingData start = new StartBookingData();
        start.setUserId(ada.getId());
        start.setSecuredToken(ada.getSecuredToken());
        start.setHotelId(1002);
        start.setSupplierId(7);
        start.setArrivalDate(DAY.parse("07/25/2030"));
        start.setDepartureDate(DAY.parse("07/27/2030"));
        StartBookingRoomData room = new StartBookingRoomData();
        room.setRateCode("S7-R1");
        room.setNumberOfRooms(1);
        room.setPrice(630.0);
        start.addStartBookingRoomData(room);
        TestListener<ReservationResult> started = new TestListener<>();
        DependencyInjectorHelper.inject(IBookingService.class).startBooking(start, started);
        // The reservation id comes from the booking service, so the pending action refers to a
        // real booking.
        Integer reservationId = started.result().getReservation().getId();
        ReferralCustomerReservationTokenableData booking = data(new ReferralCustomerReservationTokenableData(), ada);
        booking.setReservationId(reservationId);
        TestListener<ReferralDefaultResult> booked = new TestListener<>();
        this.referrals.createPendingActionAfterBooking(booking, booked);
        assertTrue(booked.result().getStatus());
        // Compared as an Integer, so the recorded body must hold the reservation id as a whole
        // number.
        assertEquals(reservationId, this.lastCall().body.get("reservationId"));

        TestListener<ReferralDashboardDetailsResult> listener = new TestListener<>();
        this.referrals.getReferralDashboardInfo(data(new ReferralCustomerTokenableData(), ada), listener);
        ReferralDashboardDetailsResult dashboard = listener.result();
        // The dashboard lists two payment report entries, and the first is the credit for Ada's
        // booking.
        assertEquals(2, dashboard.getPaymentReportLists().size());
        ReferralPaymentReportElement bookingCredit = dashboard.getPaymentReportList(0);
        assertEquals(reservationId, bookingCredit.getBookingRef());
        // The entry's check-out equals the booking's departure date.
        assertEquals(DAY.parse("07/27/2030"), bookingCredit.getCheckOut());
        assertEquals(ReferralPaymentReportStatus.STATUS_PENDING_APPROVAL, bookingCredit.getStatus());
        assertEquals("EUR", bookingCredit.getCurrency().getCode());
        // Credits earned equals the sum of the two entries' amounts.
        assertEquals(bookingCredit.getAmount() + dashboard.getPaymentReportList(1).getAmount(), dashboard.getCreditsEarned(), 0.001);
        // With both credits still pending approval, the dashboard does not let Ada redeem them.
        assertFalse(dashboard.getCanRedeem());

        ReferralReportResult report = this.report(ada);
        assertEquals(2, report.getInvitationsAttempts().size());
        assertEquals(1, report.getInvitationsAccepteds().size());
        // The accepted invitation is the one to Bob, and it carries a timestamp.
        assertEquals("bob@example.org", report.getInvitationsAccepted(0).getInvitationTarget());
        assertNotNull(report.getInvitationsAccepted(0).getTimestamp());
    }

    @Test
    public void bookingDiscountIsSpentByAPaymentOrderShownInTheHistoryAndTheReport() {
        LoggedUser ada = this.customer("ada@example.org", "611111111");
        LoggedUser bob = this.customer("bob@example.org", "622222222");
        assertTrue(this.setParentCode(bob, this.account(ada).getCode()).getStatus());
        // Linking to Ada's code leaves Bob with a positive credit, which the discount and payment
        // steps then spend.
        double credit = this.account(bob).getAmount();
        assertTrue(credit > 0.0);

        ReferralBookingDiscountData value = data(new ReferralBookingDiscountData(), bob);
        value.setBookingValue(240.0);
        value.setNumberOfNights(2);
        value.setNumberOfRooms(1);
        TestListener<ReferralBookingDiscountResult> discount = new TestListener<>();
        this.referrals.getBookingDiscount(value, discount);
        // For a 240 booking of two nights and one room, the discount equals Bob's whole credit, in
        // EUR.
        assertEquals(credit, discount.result().getAmount(), 0.001);
        assertEquals("EUR", discount.result().getCurrency().getCode());
        // The value 240.0 is sent as "240", without a fractional part.
        assertEquals("240", this.lastCall().query.get("bookingValue"));
        assertEquals("2", this.lastCall().query.get("numberOfNights"));

        ReferralCustomerReservationTokenableData order = data(new ReferralCustomerReservationTokenableData(), bob);
        // 4711 is only an id passed to the order; no booking with that id is made in this test.
        order.setReservationId(4711);
        TestListener<ReferralDefaultResult> ordered = new TestListener<>();
        this.referrals.createPaymentOrder(order, ordered);
        assertTrue(ordered.result().getStatus());
        // The payment order sends the reservation id and token as query parameters.
        assertEquals("4711", this.lastCall().query.get("reservationId"));
        assertEquals(bob.getSecuredToken(), this.lastCall().query.get("securedToken"));

        TestListener<ReferralPaymentHistoryResult> history = new TestListener<>();
        this.referrals.getPaymentHistory(data(new ReferralCustomerTokenableData(), bob), history);
        // The history shows the spent credit, the same reservation id and a payment date.
        assertEquals(credit, history.result().getAmount(), 0.001);
        assertEquals(Integer.valueOf(4711), history.result().getReservationId());
        assertNotNull(history.result().getPaymentDate());
        ReferralReportResult report = this.report(bob);
        // After the order, all of the credit is reported as spent and none is left available.
        assertEquals(credit, report.getMoneySpent(), 0.001);
        assertEquals(0.0, report.getMoneyAvailable(), 0.001);
    }

    @Test
    public void campaignActionsComeAsKeyAndValuePairs() {
        LoggedUser ada = this.customer("ada@example.org", "611111111");

        TestListener<ReferralCampaignActionResult> listener = new TestListener<>();
        this.referrals.getCampaignActionConfig(data(new ReferralCustomerTokenableData(), ada), listener);
        List<ReferralCampaignActionElement> elements = listener.result().getElements();
        // The campaign actions come from a path built from the customer id followed by country,
        // rate, campaign and action segments.
        assertEquals("/referral/rest/customer/" + ada.getId() + "/country/countryRate/campaign/campaignAction", this.lastCall().path);
        assertEquals(4, elements.size());
        ReferralCampaignActionElement minimum = null;
        // Keeps the last element whose key is MINIMUM_BOOKING_VALUE. If there is none, minimum
        // stays null and the next assertion throws a NullPointerException.
        for (ReferralCampaignActionElement element : elements) {
            minimum = "MINIMUM_BOOKING_VALUE".equals(element.getKey()) ? element : minimum;
        }
        // The minimum booking value is 50 EUR.
        assertEquals(50.0, minimum.getValue().getAmount(), 0.001);
        assertEquals("EUR", minimum.getValue().getCurrency().getCode());
    }
}
