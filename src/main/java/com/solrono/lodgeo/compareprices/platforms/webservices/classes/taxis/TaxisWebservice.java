/*
 * Sends five taxi operations to the backend as JSON POST requests: creating and cancelling a
 * booking, estimating time and price, and listing bookings. Each operation owns an HTTP web
 * service, built on its first call with a JSON parser and a mapping model factory that turns the
 * response into that operation's result type. It also owns a reverse mapping factory that flattens
 * the input object into the request body map. Every call then builds a fresh request from a URL
 * looked up by key, sets a timeout of 40000, calls cancel on that operation's web service, and
 * starts it with the caller's listener.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.taxis;

import android.util.Log;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.CancelTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimateTimeTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.cancelBookingTaxiData;
import com.solrono.lodgeo.compareprices.domains.interfaces.taxis.ITaxisService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings.ReservationTaxiResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis.CancelTaxiResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis.StimatePriceTaxiResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis.UserTaxiResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.StartBookingTaxiDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings.cancelBookingReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.taxis.estimatePriceReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.taxis.estimateTimeReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.taxis.userReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.BookingTaxiJsonParser;

import java.util.Map;

public class TaxisWebservice implements ITaxisService {

    private ReverseModelFactory getTaxisReverseModelFactory;

    /**
     * Each web service and reverse factory pair stays null until its operation is first called,
     * and the same objects are reused after that. Repeated calls to one operation share a single
     * web service, while different operations never touch each other's.
     */
    private IHttpWebService<ReservationTaxiResult> startBookingTaxiWebService;
    private ReverseModelFactory startBookingTaxiReverseModelFactory;

    private IHttpWebService<CancelTaxiResult> cancelBookingTaxiWebService;
    private ReverseModelFactory cancelBookingTaxiReverseModelFactory;

    private IHttpWebService<CommonResult> estimateTimeTaxiWebService;
    private ReverseModelFactory estimateTimeTaxiReverseModelFactory;

    private IHttpWebService<StimatePriceTaxiResult> estimatePriceTaxiWebService;
    private ReverseModelFactory estimatePriceTaxiReverseModelFactory;

    private IHttpWebService<UserTaxiResult> userTaxiWebService;
    private ReverseModelFactory userTaxiReverseModelFactory;


    /**
     * Builds nothing up front; each dependency is created lazily inside the operation that needs
     * it.
     */
    public TaxisWebservice() {
    }

    /**
     * Creates a booking: the booking data becomes the body of a POST to the URL under
     * WEB_CREATE_BOOKING_TAXI, and the parsed ReservationTaxiResult goes to aResultListener.
     */
    @Override
    public void createTaxiBooking(StartBookingTaxiData aStartBookingData, ITaskResultListener<ReservationTaxiResult> aResultListener) {

        // On the first call only, the parser gets the same key as the URL below, and
        // ReservationTaxiResultProxy drives how the parsed response maps into
        // ReservationTaxiResult.
        if (this.startBookingTaxiWebService == null) {
            LHttpWebService<ReservationTaxiResult> startBookingTaxiWebService = new LHttpWebService<>();
            startBookingTaxiWebService.setParser(new BookingTaxiJsonParser("WEB_CREATE_BOOKING_TAXI"));
            startBookingTaxiWebService.setModelFactory(new MappingModelFactory(new ReservationTaxiResultProxy()));
            this.startBookingTaxiWebService = startBookingTaxiWebService;

        }

        if (this.startBookingTaxiReverseModelFactory == null) {
            this.startBookingTaxiReverseModelFactory = new ReverseMappingModelFactory(new StartBookingTaxiDataReverseProxy());
        }

        Log.d("APP","CREATE BOOKING " + "aStartBookingData WS" +aStartBookingData );
        // The reverse proxy decides which fields of aStartBookingData land in the map that becomes
        // the JSON body.
        Map<String, Object> map = this.startBookingTaxiReverseModelFactory.newMap(aStartBookingData);
        // The URL is looked up by key on each call rather than stored, so whatever
        // WebServiceUrlManager returns at that moment is used.
        HttpRequest lHttpRequest = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("WEB_CREATE_BOOKING_TAXI"), map, "application/json");
        Log.d("APP","CREATE BOOKING " + "REQUEST"+ lHttpRequest.toString());
        lHttpRequest.setTimeout(40000);

        // cancel comes before setRequest and start because the web service object is reused across
        // calls; the new request replaces the previous one and start runs it with this call's
        // listener.
        this.startBookingTaxiWebService.cancel();
        this.startBookingTaxiWebService.setRequest(lHttpRequest);
        this.startBookingTaxiWebService.start(aResultListener);

    }

    /**
     * Cancels a booking the same way, posting aCancelBookingData to the WEB_CANCEL_BOOKING_TAXI
     * URL and mapping the reply into CancelTaxiResult with CancelTaxiResultProxy.
     */
    @Override
    public void cancelTaxiBooking(cancelBookingTaxiData aCancelBookingData, ITaskResultListener<CancelTaxiResult> aResultListener) {

        if (this.cancelBookingTaxiWebService == null) {
            LHttpWebService<CancelTaxiResult> cancelBookingTaxiWebService = new LHttpWebService<>();
            cancelBookingTaxiWebService.setParser(new BookingTaxiJsonParser("WEB_CANCEL_BOOKING_TAXI"));
            cancelBookingTaxiWebService.setModelFactory(new MappingModelFactory(new CancelTaxiResultProxy()));
            this.cancelBookingTaxiWebService = cancelBookingTaxiWebService;

        }

        if (this.cancelBookingTaxiReverseModelFactory == null) {
            this.cancelBookingTaxiReverseModelFactory = new ReverseMappingModelFactory(new cancelBookingReverseProxy());
        }

        Log.d("APP","CANCEL BOOKING " + "aStartBookingData WS" +aCancelBookingData );
        // cancelBookingReverseProxy picks the fields of the cancel data that form the request
        // body.
        Map<String, Object> map = this.cancelBookingTaxiReverseModelFactory.newMap(aCancelBookingData);
        HttpRequest lHttpRequest = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("WEB_CANCEL_BOOKING_TAXI"), map, "application/json");
        Log.d("APP","CANCEL BOOKING " + "REQUEST"+ lHttpRequest.toString());
        lHttpRequest.setTimeout(40000);

        // Only the cancel-booking web service has cancel called on it here; a booking creation
        // running on its own web service is not touched.
        this.cancelBookingTaxiWebService.cancel();
        this.cancelBookingTaxiWebService.setRequest(lHttpRequest);
        this.cancelBookingTaxiWebService.start(aResultListener);

    }

    /**
     * Estimates taxi time by posting taxiData to the WEB_SERVICE_STIMATE_TIME URL; the listener
     * receives a CommonResult.
     */
    @Override
    public void estimateTimeTaxi(StimateTimeTaxiData taxiData, ITaskResultListener<CommonResult> aResultListener){

        if (this.estimateTimeTaxiWebService == null) {
            LHttpWebService<CommonResult> estimateTimeTaxiWebService = new LHttpWebService<>();
            estimateTimeTaxiWebService.setParser(new BookingTaxiJsonParser("WEB_SERVICE_STIMATE_TIME"));
            // Mapping uses ReservationTaxiResultProxy, the proxy that booking creation also uses,
            // to build the CommonResult handed to the listener.
            estimateTimeTaxiWebService.setModelFactory(new MappingModelFactory(new ReservationTaxiResultProxy()));
            this.estimateTimeTaxiWebService = estimateTimeTaxiWebService;

        }

        if (this.estimateTimeTaxiReverseModelFactory == null) {
            this.estimateTimeTaxiReverseModelFactory = new ReverseMappingModelFactory(new estimateTimeReverseProxy());
        }

        Log.d("APP","STIMATE_TIME " + "aStartBookingData WS" +taxiData );
        Map<String, Object> map = this.estimateTimeTaxiReverseModelFactory.newMap(taxiData);
        // The parser key and the URL key are both WEB_SERVICE_STIMATE_TIME, so renaming one means
        // renaming the other and the entry WebServiceUrlManager resolves.
        HttpRequest lHttpRequest = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("WEB_SERVICE_STIMATE_TIME"), map, "application/json");
        Log.d("APP","STIMATE_TIME " + "REQUEST"+ lHttpRequest.toString());
        lHttpRequest.setTimeout(40000);

        this.estimateTimeTaxiWebService.cancel();
        this.estimateTimeTaxiWebService.setRequest(lHttpRequest);
        this.estimateTimeTaxiWebService.start(aResultListener);
}


    /**
     * Estimates price: estimatePriceReverseProxy flattens taxiData into the body of a POST to
     * WEB_SERVICE_STIMATE_PRICES, and StimatePriceTaxiResultProxy maps the reply into
     * StimatePriceTaxiResult.
     */
    @Override
    public void estimatePriceTaxi(StimatePriceTaxiData taxiData, ITaskResultListener<StimatePriceTaxiResult> aResultListener){

        if (this.estimatePriceTaxiWebService == null) {
            LHttpWebService<StimatePriceTaxiResult> estimatePriceTaxiWebService = new LHttpWebService<>();
            estimatePriceTaxiWebService.setParser(new BookingTaxiJsonParser("WEB_SERVICE_STIMATE_PRICES"));
            estimatePriceTaxiWebService.setModelFactory(new MappingModelFactory(new StimatePriceTaxiResultProxy()));
            this.estimatePriceTaxiWebService = estimatePriceTaxiWebService;

        }

        if (this.estimatePriceTaxiReverseModelFactory == null) {
            this.estimatePriceTaxiReverseModelFactory = new ReverseMappingModelFactory(new estimatePriceReverseProxy());
        }

        Log.d("APP","STIMATE_PRICE " + "aStartBookingData WS" +taxiData );
        Map<String, Object> map = this.estimatePriceTaxiReverseModelFactory.newMap(taxiData);
        HttpRequest lHttpRequest = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("WEB_SERVICE_STIMATE_PRICES"), map, "application/json");
        Log.d("APP","STIMATE_PRICE " + "REQUEST"+ lHttpRequest.toString());
        lHttpRequest.setTimeout(40000);

        this.estimatePriceTaxiWebService.cancel();
        this.estimatePriceTaxiWebService.setRequest(lHttpRequest);
        this.estimatePriceTaxiWebService.start(aResultListener);

    }

    /**
     * Lists taxi bookings; despite the get name it sends a POST, with the user data in the JSON
     * body, to the WEB_TAXIS_BOOKINGS_TAXI URL.
     */
    @Override
    public void getTaxisBookings(UserTaxiData taxiData, ITaskResultListener<UserTaxiResult> aResultListener){

        if (this.userTaxiWebService == null) {
            LHttpWebService<UserTaxiResult> userTaxiWebService = new LHttpWebService<>();
            userTaxiWebService.setParser(new BookingTaxiJsonParser("WEB_TAXIS_BOOKINGS_TAXI"));
            userTaxiWebService.setModelFactory(new MappingModelFactory(new UserTaxiResultProxy()));
            this.userTaxiWebService = userTaxiWebService;

        }

        if (this.userTaxiReverseModelFactory == null) {
            this.userTaxiReverseModelFactory = new ReverseMappingModelFactory(new userReverseProxy());
        }

        Log.d("APP","GET_TAXIS_BOOKING " + "aStartBookingData WS" +taxiData );
        // userReverseProxy decides which UserTaxiData fields go into the request body.
        Map<String, Object> map = this.userTaxiReverseModelFactory.newMap(taxiData);
        HttpRequest lHttpRequest = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("WEB_TAXIS_BOOKINGS_TAXI"), map, "application/json");
        Log.d("APP","GET_TAXIS_BOOKING" + lHttpRequest.toString());
        lHttpRequest.setTimeout(40000);

        this.userTaxiWebService.cancel();
        this.userTaxiWebService.setRequest(lHttpRequest);
        this.userTaxiWebService.start(aResultListener);

    }

}
