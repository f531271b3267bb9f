/*
 * Calls the booking endpoints of the remote service to start and finalize a booking, list and
 * fetch reservations, and cancel a booking. Each operation converts its domain data to a map with
 * a reverse mapping factory and POSTs it as JSON to the URL that WebServiceUrlManager resolves for
 * that operation's key. An LHttpWebService then parses the reply with a BookingJsonParser on the
 * same key and maps it into a result model. Every operation owns one web service and one reverse
 * factory, created on its first call and reused afterwards. A new call cancels any running request
 * of the same operation, while cancel and isStarted act on all five together.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.bookings;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.BookingsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.CancelBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FinalizeBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReservationIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CancelBookingResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.bookings.IBookingService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings.CancelBookingResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings.LoggedReservationResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings.LoggedReservationsResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings.ReservationResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.BookingsCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.CancelBookingDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.FinalizeBookingDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.ReservationIdentifiableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.StartBookingDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.BookingJsonParser;

import java.util.Map;

/**
 * Each instance keeps its own services, so cancel and isStarted only see requests issued through
 * this instance.
 */
public class BookingWebservice implements IBookingService {

    /**
     * Fields come in pairs, one pair per operation. Both stay null until that operation is first
     * called, which is why cancel and isStarted check for null.
     */
    private IHttpWebService<ReservationResult> startBookingWebService;
    private ReverseModelFactory startBookingReverseModelFactory;
    private IHttpWebService<ReservationResult> finalizeBookingWebService;
    private ReverseModelFactory finalizeBookingReverseModelFactory;
    private IHttpWebService<LoggedReservationsResult> getReservationsWebService;
    private ReverseModelFactory getReservationsReverseModelFactory;
    private IHttpWebService<LoggedReservationResult> getReservationWebService;
    private ReverseModelFactory getReservationReverseModelFactory;
    private IHttpWebService<CancelBookingResult> cancelBookingWebService;
    private ReverseModelFactory cancelBookingReverseModelFactory;

    /**
     * Logs a long string in chunks of at most 4000 characters.
     */
    public static void longInfo(String str) {
        // Logs in recursive slices. A 9000-character string logs 4000 characters and recurses on
        // the remaining 5000, which logs 4000 more and then the last 1000 in the else branch. str
        // must be non-null, since its length is read first.
        if (str.length() > 4000) {
            LogManager.d(str.substring(0, 4000));
            BookingWebservice.longInfo(str.substring(4000));
        } else {
            LogManager.d(str);
        }
    }

    /**
     * Stops every operation's service that has been created; services never created are skipped.
     */
    public void cancel() {
        if (this.startBookingWebService != null) {
            this.startBookingWebService.cancel();
        }
        if (this.finalizeBookingWebService != null) {
            this.finalizeBookingWebService.cancel();
        }
        if (this.getReservationsWebService != null) {
            this.getReservationsWebService.cancel();
        }
        if (this.getReservationWebService != null) {
            this.getReservationWebService.cancel();
        }
        if (this.cancelBookingWebService != null) {
            this.cancelBookingWebService.cancel();
        }
    }

    public boolean isStarted() {
        // True if any of the five services is running. Because && binds tighter than ||, each null
        // check guards only its own isStarted call.
        return (this.startBookingWebService != null && this.startBookingWebService.isStarted()
                || this.finalizeBookingWebService != null && this.finalizeBookingWebService.isStarted()
                || this.getReservationsWebService != null && this.getReservationsWebService.isStarted()
                || this.getReservationWebService != null && this.getReservationWebService.isStarted()
                || this.cancelBookingWebService != null && this.cancelBookingWebService.isStarted());
    }

    @Override
    public void startBooking(StartBookingData aStartBookingData, ITaskResultListener<ReservationResult> aResultListener) {
        // Created lazily. The parser is given the same key that is later used to look up the URL,
        // so parsing and endpoint stay tied to one operation.
        if (this.startBookingWebService == null) {
            LHttpWebService<ReservationResult> webService = new LHttpWebService<>();
            webService.setParser(new BookingJsonParser("BOOKING_START_BOOKING_KEY"));
            webService.setModelFactory(new MappingModelFactory(new ReservationResultProxy()));
            this.startBookingWebService = webService;
        }
        if (this.startBookingReverseModelFactory == null) {
            this.startBookingReverseModelFactory = new ReverseMappingModelFactory(new StartBookingDataReverseProxy());
        }
        // Turns the start data into the map that forms the request payload, using the field
        // mapping of StartBookingDataReverseProxy.
        Map<String, Object> info = this.startBookingReverseModelFactory.newMap(aStartBookingData);

        // The URL is looked up on every call rather than stored with the service, so the current
        // value from WebServiceUrlManager is used each time.
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("BOOKING_START_BOOKING_KEY"), info, "application/json");
        request.setTimeout(40000);
        // Cancelling before the new request is set means only one start-booking request runs at a
        // time here; a second call replaces one still in flight.
        this.startBookingWebService.cancel();
        this.startBookingWebService.setRequest(request);
        this.startBookingWebService.start(aResultListener);
    }

    /**
     * Turns FinalizeBookingData into a request map with FinalizeBookingDataReverseProxy and
     * reports a ReservationResult, like startBooking, but keyed on the finalize operation.
     */
    @Override
    public void finalizeBooking(FinalizeBookingData aFinalizeBookingData, ITaskResultListener<ReservationResult> aResultListener) {
        if (this.finalizeBookingWebService == null) {
            LHttpWebService<ReservationResult> webService = new LHttpWebService<>();
            webService.setParser(new BookingJsonParser("BOOKING_FINALIZE_BOOKING_KEY"));
            webService.setModelFactory(new MappingModelFactory(new ReservationResultProxy()));
            this.finalizeBookingWebService = webService;
        }
        if (this.finalizeBookingReverseModelFactory == null) {
            this.finalizeBookingReverseModelFactory = new ReverseMappingModelFactory(new FinalizeBookingDataReverseProxy());
        }
        Map<String, Object> info = this.finalizeBookingReverseModelFactory.newMap(aFinalizeBookingData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("BOOKING_FINALIZE_BOOKING_KEY"), info, "application/json");
        // Finalize is the only operation given 60000 instead of 40000 as its timeout.
        request.setTimeout(60000);
        this.finalizeBookingWebService.cancel();
        this.finalizeBookingWebService.setRequest(request);
        this.finalizeBookingWebService.start(aResultListener);
    }

    @Override
    public void getReservations(BookingsCriteria aBookingsCriteria, ITaskResultListener<LoggedReservationsResult> aResultListener) {
        // The list operation maps its reply with LoggedReservationsResultProxy into a
        // LoggedReservationsResult.
        if (this.getReservationsWebService == null) {
            LHttpWebService<LoggedReservationsResult> webService = new LHttpWebService<>();
            webService.setParser(new BookingJsonParser("BOOKING_GET_RESERVATIONS_KEY"));
            webService.setModelFactory(new MappingModelFactory(new LoggedReservationsResultProxy()));
            this.getReservationsWebService = webService;
        }
        if (this.getReservationsReverseModelFactory == null) {
            this.getReservationsReverseModelFactory = new ReverseMappingModelFactory(new BookingsCriteriaReverseProxy());
        }
        // Criteria are turned into a map and passed to the request factory together with the JSON
        // content type, like every other operation here.
        Map<String, Object> info = this.getReservationsReverseModelFactory.newMap(aBookingsCriteria);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("BOOKING_GET_RESERVATIONS_KEY"), info, "application/json");
        request.setTimeout(40000);
        // As in the other operations, cancel, setRequest and start run in this order, so the old
        // request is stopped before its replacement is installed and launched.
        this.getReservationsWebService.cancel();
        this.getReservationsWebService.setRequest(request);
        this.getReservationsWebService.start(aResultListener);
    }

    @Override
    public void getReservation(ReservationIdentifiableData aReservationIdentifiableData, ITaskResultListener<LoggedReservationResult> aResultListener) {
        // Fetches one reservation, identified by ReservationIdentifiableData, and maps the reply
        // into a LoggedReservationResult.
        if (this.getReservationWebService == null) {
            LHttpWebService<LoggedReservationResult> webService = new LHttpWebService<>();
            webService.setParser(new BookingJsonParser("BOOKING_GET_RESERVATION_KEY"));
            webService.setModelFactory(new MappingModelFactory(new LoggedReservationResultProxy()));
            this.getReservationWebService = webService;
        }
        if (this.getReservationReverseModelFactory == null) {
            this.getReservationReverseModelFactory = new ReverseMappingModelFactory(new ReservationIdentifiableDataReverseProxy());
        }
        Map<String, Object> info = this.getReservationReverseModelFactory.newMap(aReservationIdentifiableData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("BOOKING_GET_RESERVATION_KEY"), info, "application/json");
        request.setTimeout(40000);
        // Cancelling first means a second getReservation call supersedes one still running, even
        // for a different reservation.
        this.getReservationWebService.cancel();
        this.getReservationWebService.setRequest(request);
        this.getReservationWebService.start(aResultListener);
    }

    @Override
    public void cancelBooking(CancelBookingData aCancelBookingData, ITaskResultListener<CancelBookingResult> aResultListener) {
        // Builds the cancel-booking service on first use. The cancel method called on this web
        // service below only stops this HTTP call and is unrelated to cancelling the booking
        // itself.
        if (this.cancelBookingWebService == null) {
            LHttpWebService<CancelBookingResult> webService = new LHttpWebService<>();
            webService.setParser(new BookingJsonParser("BOOKING_CANCEL_BOOKING_KEY"));
            webService.setModelFactory(new MappingModelFactory(new CancelBookingResultProxy()));
            this.cancelBookingWebService = webService;
        }
        if (this.cancelBookingReverseModelFactory == null) {
            this.cancelBookingReverseModelFactory = new ReverseMappingModelFactory(new CancelBookingDataReverseProxy());
        }
        // The data map is rebuilt on every call from aCancelBookingData, while the factory that
        // produces it is reused.
        Map<String, Object> info = this.cancelBookingReverseModelFactory.newMap(aCancelBookingData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("BOOKING_CANCEL_BOOKING_KEY"), info, "application/json");
        request.setTimeout(40000);
        // Stops any cancel-booking request still running on this instance before the new one is
        // started.
        this.cancelBookingWebService.cancel();
        this.cancelBookingWebService.setRequest(request);
        this.cancelBookingWebService.start(aResultListener);
    }
}
