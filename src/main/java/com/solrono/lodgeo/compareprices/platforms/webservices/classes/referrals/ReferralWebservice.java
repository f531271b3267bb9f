/*
 * Implements the referral service as HTTP calls, with one pair of objects per operation: a web
 * service that parses and maps the response into the result type, and a reverse factory that turns
 * the caller's data object into a request parameter map. Each operation creates its pair on first
 * use and keeps it in fields for later calls. Each call builds a fresh request, cancels whatever
 * that operation's web service is running, installs the new request and starts it with the
 * caller's listener, so one operation never has two of its own requests in flight while different
 * operations run independently. cancel() and isStarted() sweep all thirteen web service fields,
 * skipping those not yet created.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.referrals;

import android.util.Log;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.builders.URLBuilder;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralBookingDiscountData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerReservationTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralEditPaymentDetailsData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralEmailTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralInviteData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralParentCodeData;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPhoneNumberData;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralAccountDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralBookingDiscountResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralCampaignActionResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDashboardDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDefaultResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralPaymentHistoryResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralReportResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.referrals.IReferralService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals.ReferralAccountDetailsResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals.ReferralBookingDiscountResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals.ReferralCampaignActionResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals.ReferralDashboardDetailsResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals.ReferralDefaultResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals.ReferralPaymentHistoryResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals.ReferralReportResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals.ReferralBookingDiscountDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals.ReferralCustomerReservationTokenableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals.ReferralCustomerTokenableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals.ReferralEditPaymentDetailsDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals.ReferralEmailTokenableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals.ReferralInviteDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals.ReferralParentCodeDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals.ReferralPhoneNumberDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.ReferralJsonParser;

import java.util.Map;

/**
 * Holds thirteen operation slots, each a lazily built web service plus reverse factory, and shares
 * no state between slots, so calls to different operations neither cancel nor wait for each other.
 * The fields are plain and unsynchronized, so two threads calling the same operation for the first
 * time could each build a web service, and the later assignment would win.
 */
public class ReferralWebservice implements IReferralService {

    /*
    | ReferralService Webservices
    */
    private IHttpWebService<ReferralDefaultResult> isUserRegisteredWebService;
    /**
     * Built on the first isUserRegistered call and reused afterwards; it turns the email tokenable
     * data into the parameter map. Every other factory field below follows this pattern for its
     * own operation and input type, and stays null until that operation is first called.
     */
    private ReverseModelFactory isUserRegisteredReverseModelFactory;

    /**
     * Typed to ReferralAccountDetailsResult, so the listener passed to getReferralAccount receives
     * account details instead of the default result shape used by the yes/no and create/update
     * calls.
     */
    private IHttpWebService<ReferralAccountDetailsResult> getReferralAccountWebService;
    private ReverseModelFactory getReferralAccountReverseModelFactory;

    /**
     * Separate from the payment order slot even though both take reservation tokenable data, so a
     * running pending-action request is not cancelled by a payment order call, and the reverse the
     * same.
     */
    private IHttpWebService<ReferralDefaultResult> createPendingActionAfterBookingWebService;
    private ReverseModelFactory createPendingActionAfterBookingReverseModelFactory;

    private IHttpWebService<ReferralDefaultResult> createPendingActionAfterInvitationWebService;
    private ReverseModelFactory createPendingActionAfterInvitationReverseModelFactory;

    private IHttpWebService<ReferralDefaultResult> createPaymentOrderWebService;
    private ReverseModelFactory createPaymentOrderReverseModelFactory;

    private IHttpWebService<ReferralDefaultResult> setReferralParentCodeWebService;
    private ReverseModelFactory setReferralParentCodeReverseModelFactory;

    /**
     * The dashboard, payment history, campaign config, account and report slots all take customer
     * tokenable data. Each still has its own factory instance and web service, so none of those
     * five reads cancels another.
     */
    private IHttpWebService<ReferralDashboardDetailsResult> getReferralDashboardInfoWebService;
    private ReverseModelFactory getReferralDashboardInfoReverseModelFactory;

    private IHttpWebService<ReferralBookingDiscountResult> getBookingDiscountWebService;
    private ReverseModelFactory getBookingDiscountReverseModelFactory;

    private IHttpWebService<ReferralDefaultResult> updateReferralAccountWebService;
    private ReverseModelFactory updateReferralAccountReverseModelFactory;

    private IHttpWebService<ReferralPaymentHistoryResult> getPaymentHistoryWebService;
    private ReverseModelFactory getPaymentHistoryReverseModelFactory;

    private IHttpWebService<ReferralCampaignActionResult> getCampaignActionConfigWebService;
    private ReverseModelFactory getCampaignActionConfigReverseModelFactory;

    private IHttpWebService<ReferralDefaultResult> isPhoneNumberRegisteredWebService;
    private ReverseModelFactory isPhoneNumberRegisteredReverseModelFactory;

    /**
     * The only slot whose web service is given the generic JsonParser, not a ReferralJsonParser
     * keyed by its endpoint, as set up in getReport.
     */
    private IHttpWebService<ReferralReportResult> getReportWebService;
    private ReverseModelFactory getReportReverseModelFactory;

    /**
     * Fields still null belong to operations never called on this instance and are skipped. The
     * fields are not cleared afterwards, so the next call to any operation reuses its existing web
     * service and sets a new request on it.
     */
    public void cancel() {
        /*
        | Cancel ReferralService Webservices
        */
        if (isUserRegisteredWebService != null) {
            this.isUserRegisteredWebService.cancel();
        }
        if (getReferralAccountWebService != null) {
            this.getReferralAccountWebService.cancel();
        }
        if (createPendingActionAfterBookingWebService != null) {
            this.createPendingActionAfterBookingWebService.cancel();
        }
        if (createPendingActionAfterInvitationWebService != null) {
            this.createPendingActionAfterInvitationWebService.cancel();
        }
        if (createPaymentOrderWebService != null) {
            this.createPaymentOrderWebService.cancel();
        }
        if (setReferralParentCodeWebService != null) {
            this.setReferralParentCodeWebService.cancel();
        }
        if (getReferralDashboardInfoWebService != null) {
            this.getReferralDashboardInfoWebService.cancel();
        }
        if (getBookingDiscountWebService != null) {
            this.getBookingDiscountWebService.cancel();
        }
        if (updateReferralAccountWebService != null) {
            this.updateReferralAccountWebService.cancel();
        }
        if (getPaymentHistoryWebService != null) {
            this.getPaymentHistoryWebService.cancel();
        }
        if (getCampaignActionConfigWebService != null) {
            this.getCampaignActionConfigWebService.cancel();
        }
        if (isPhoneNumberRegisteredWebService != null) {
            this.isPhoneNumberRegisteredWebService.cancel();
        }
        if (getReportWebService != null) {
            this.getReportWebService.cancel();
        }
    }

    /**
     * Since && binds tighter than ||, each line reads as slot created and started, and the chain
     * stops at the first true one. If no operation has been called yet, every field is null and
     * the result is false.
     */
    public boolean isStarted() {
        /*
        | Test if one of ReferralService Webservices is started
        */
        return this.isUserRegisteredWebService != null && this.isUserRegisteredWebService.isStarted() ||
                this.getReferralAccountWebService != null && this.getReferralAccountWebService.isStarted() ||
                this.createPendingActionAfterBookingWebService != null && this.createPendingActionAfterBookingWebService.isStarted() ||
                this.createPendingActionAfterInvitationWebService != null && this.createPendingActionAfterInvitationWebService.isStarted() ||
                this.createPaymentOrderWebService != null && this.createPaymentOrderWebService.isStarted() ||
                this.setReferralParentCodeWebService != null && this.setReferralParentCodeWebService.isStarted() ||
                this.getReferralDashboardInfoWebService != null && this.getReferralDashboardInfoWebService.isStarted() ||
                this.getBookingDiscountWebService != null && this.getBookingDiscountWebService.isStarted() ||
                this.updateReferralAccountWebService != null && this.updateReferralAccountWebService.isStarted() ||
                this.getPaymentHistoryWebService != null && this.getPaymentHistoryWebService.isStarted() ||
                this.getCampaignActionConfigWebService != null && this.getCampaignActionConfigWebService.isStarted() ||
                this.isPhoneNumberRegisteredWebService != null && this.isPhoneNumberRegisteredWebService.isStarted() ||
                this.getReportWebService != null && this.getReportWebService.isStarted();
    }

    /*
    | ReferralService Webservices Methods
    */
    @Override
    public void isUserRegistered(ReferralEmailTokenableData aReferralEmailTokenableData,ITaskResultListener<ReferralDefaultResult> aResultListener) {
        //webservice
        if (this.isUserRegisteredWebService == null) {
            // Reached only on the first call. Later calls skip this block and reuse the same web
            // service, so the parser and model factory set here apply to every later
            // isUserRegistered request.
            LHttpWebService<ReferralDefaultResult> ws = new LHttpWebService<ReferralDefaultResult>();
            // The parser gets the same key that is later used to look up the URL, which ties
            // parsing to this endpoint. Changing one of the two keys without the other would
            // separate them.
            ws.setParser(new ReferralJsonParser("REFERRAL_IS_USER_REGISTERED_KEY"));
            // The mapping factory uses the proxy to build a ReferralDefaultResult from the parsed
            // data. This is the value type the listener's result carries, matching the field's
            // generic type.
            ws.setModelFactory(new MappingModelFactory(new ReferralDefaultResultProxy()));
            this.isUserRegisteredWebService = ws;
        }

        //model factory
        if (this.isUserRegisteredReverseModelFactory == null) {
            // Converts the email tokenable data into the map passed to the request. A different
            // input type would need its own reverse proxy, as the other operations show.
            this.isUserRegisteredReverseModelFactory = new ReverseMappingModelFactory(new ReferralEmailTokenableDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.isUserRegisteredReverseModelFactory.newMap(aReferralEmailTokenableData);
        // A GET request built from the URL registered under the key and the mapped data, without
        // the content type argument that the POST and PUT calls pass.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("GET",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_IS_USER_REGISTERED_KEY"),data);
        // Every operation in this class sets this same 40000 timeout. Only setReferralParentCode
        // also sets retries on timeout.
        req.setTimeout(40000);

        // Cancels any earlier request still running on this web service before replacing it, so a
        // quick second call supersedes the first instead of running alongside it. Cancel is called
        // even on a freshly created web service that has not yet started.
        this.isUserRegisteredWebService.cancel();
        this.isUserRegisteredWebService.setRequest(req);

        //call webservice
        this.isUserRegisteredWebService.start(aResultListener);
    }

    /**
     * Same flow as isUserRegistered, but it maps customer tokenable data and delivers a
     * ReferralAccountDetailsResult.
     */
    @Override
    public void getReferralAccount(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralAccountDetailsResult> aResultListener) {
        //webservice
        if (this.getReferralAccountWebService == null) {
            LHttpWebService<ReferralAccountDetailsResult> ws = new LHttpWebService<ReferralAccountDetailsResult>();
            // Keyed to the account endpoint. The parser key and the URL key are the same string.
            ws.setParser(new ReferralJsonParser("REFERRAL_GET_REFERRAL_ACCOUNT_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralAccountDetailsResultProxy()));
            this.getReferralAccountWebService = ws;
        }

        //model factory
        if (this.getReferralAccountReverseModelFactory == null) {
            // The reverse proxy for customer tokenable data. Four other operations reuse this
            // type, but each keeps its own factory instance.
            this.getReferralAccountReverseModelFactory = new ReverseMappingModelFactory(new ReferralCustomerTokenableDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.getReferralAccountReverseModelFactory.newMap(aReferralCustomerTokenableData);
        // A plain GET. The token travels only inside the mapped data, because this method does not
        // rewrite the URL the way the POST and PUT calls do.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("GET",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_GET_REFERRAL_ACCOUNT_KEY"),data);
        req.setTimeout(40000);

        // Replaces any account fetch still in flight with this one.
        this.getReferralAccountWebService.cancel();
        this.getReferralAccountWebService.setRequest(req);

        //call webservice
        this.getReferralAccountWebService.start(aResultListener);
    }

    /**
     * Sends reservation tokenable data by POST. The result is the default result type, delivered
     * to the listener.
     */
    @Override
    public void createPendingActionAfterBooking(ReferralCustomerReservationTokenableData aReferralCustomerReservationTokenableData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        //webservice
        if (this.createPendingActionAfterBookingWebService == null) {
            // Created once, and kept separate from the payment order web service even though the
            // input type is the same.
            LHttpWebService<ReferralDefaultResult> ws = new LHttpWebService<ReferralDefaultResult>();
            ws.setParser(new ReferralJsonParser("REFERRAL_CREATE_PENDING_ACTION_AFTER_BOOKING_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralDefaultResultProxy()));
            this.createPendingActionAfterBookingWebService = ws;
        }

        //model factory
        if (this.createPendingActionAfterBookingReverseModelFactory == null) {
            // Built from the same reverse proxy type as createPaymentOrder, but as a separate
            // instance held in its own field.
            this.createPendingActionAfterBookingReverseModelFactory = new ReverseMappingModelFactory(new ReferralCustomerReservationTokenableDataReverseProxy()) ;
        }

		//request
        Map<String, Object> data = this.createPendingActionAfterBookingReverseModelFactory.newMap(aReferralCustomerReservationTokenableData);
        // Passes "application/json" as a fourth argument. This is the form used by every POST and
        // PUT in this class and by none of the GETs.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("POST",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_CREATE_PENDING_ACTION_AFTER_BOOKING_KEY"),data,"application/json");
        req.setTimeout(40000);

        // Cancels only the previous pending-action-after-booking request. A payment order in
        // flight is left running.
        this.createPendingActionAfterBookingWebService.cancel();
        this.createPendingActionAfterBookingWebService.setRequest(req);

        //call webservice
        this.createPendingActionAfterBookingWebService.start(aResultListener);
    }

    /**
     * Sends invite data by POST, with the same setup as createPendingActionAfterBooking apart from
     * the key, the reverse proxy and the input type.
     */
    @Override
    public void createPendingActionAfterInvitation(ReferralInviteData aReferralInviteData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        //webservice
        if (this.createPendingActionAfterInvitationWebService == null) {
            LHttpWebService<ReferralDefaultResult> ws = new LHttpWebService<ReferralDefaultResult>();
            // Keyed to the invitation endpoint for both the parser and the URL lookup.
            ws.setParser(new ReferralJsonParser("REFERRAL_CREATE_PENDING_ACTION_AFTER_INVITATION_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralDefaultResultProxy()));
            this.createPendingActionAfterInvitationWebService = ws;
        }

        //model factory
        if (this.createPendingActionAfterInvitationReverseModelFactory == null) {
            // Converts the invite data into the parameter map.
            this.createPendingActionAfterInvitationReverseModelFactory = new ReverseMappingModelFactory(new ReferralInviteDataReverseProxy()) ;
        }

		//request
        Map<String, Object> data = this.createPendingActionAfterInvitationReverseModelFactory.newMap(aReferralInviteData);
        // A POST with the JSON content type argument, the same as the booking variant.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_CREATE_PENDING_ACTION_AFTER_INVITATION_KEY"), data, "application/json");
        req.setTimeout(40000);

        // Supersedes any earlier invitation request on this web service.
        this.createPendingActionAfterInvitationWebService.cancel();
        this.createPendingActionAfterInvitationWebService.setRequest(req);

        //call webservice
        this.createPendingActionAfterInvitationWebService.start(aResultListener);
    }

    /**
     * The only POST here that also rewrites its URL. The mapped data goes into the request, and
     * the token and reservation id are added to the URL as query parameters.
     */
    @Override
    public void createPaymentOrder(ReferralCustomerReservationTokenableData aReferralCustomerReservationTokenableData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        //webservice
        if (this.createPaymentOrderWebService == null) {
            LHttpWebService<ReferralDefaultResult> ws = new LHttpWebService<ReferralDefaultResult>();
            // Keyed to the payment order endpoint.
            ws.setParser(new ReferralJsonParser("REFERRAL_CREATE_PAYMENT_ORDER_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralDefaultResultProxy()));
            this.createPaymentOrderWebService = ws;
        }

        //model factory
        if (this.createPaymentOrderReverseModelFactory == null) {
            // Uses the same reverse proxy type as createPendingActionAfterBooking.
            this.createPaymentOrderReverseModelFactory = new ReverseMappingModelFactory(new ReferralCustomerReservationTokenableDataReverseProxy()) ;
        }

		//request
        Map<String, Object> data = this.createPaymentOrderReverseModelFactory.newMap(aReferralCustomerReservationTokenableData);
        // The request is built first, so its URL can be read back and extended below.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_CREATE_PAYMENT_ORDER_KEY"), data, "application/json");
        // The timeout is set before the URL is rebuilt and applies to the same request object.
        req.setTimeout(40000);
        // Starts from the URL the factory produced from the endpoint key, which may already
        // contain parameters the factory added.
        URLBuilder ub = new URLBuilder(req.getURL());
        ub.setQueryParameter("securedToken",aReferralCustomerReservationTokenableData.getSecuredToken());
        // getReservationId() is dereferenced with toString(), so a null reservation id throws a
        // NullPointerException here, before any cancel or start happens.
        ub.setQueryParameter("reservationId",aReferralCustomerReservationTokenableData.getReservationId().toString());
        // Writes the rebuilt URL back onto the request. Without this step the two query parameters
        // set above would be dropped.
        req.setURL(ub.buildURL());

        // Cancels only after the new request is fully built, so an exception above leaves the
        // previous payment order request running.
        this.createPaymentOrderWebService.cancel();
        this.createPaymentOrderWebService.setRequest(req);

        //call webservice
        this.createPaymentOrderWebService.start(aResultListener);
    }

    /**
     * Sends the parent code by PUT, puts the token and code in the query string, and is the only
     * operation that asks for retries on timeout.
     */
    @Override
    public void setReferralParentCode(ReferralParentCodeData aReferralParentCodeData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        //webservice
        if (this.setReferralParentCodeWebService == null) {
            LHttpWebService<ReferralDefaultResult> ws = new LHttpWebService<ReferralDefaultResult>();
            // Keyed to the parent code endpoint.
            ws.setParser(new ReferralJsonParser("REFERRAL_SET_REFERRAL_PARENT_CODE_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralDefaultResultProxy()));
            this.setReferralParentCodeWebService = ws;
        }

        //model factory
        if (this.setReferralParentCodeReverseModelFactory == null) {
            // Converts the parent code data into the request map.
            this.setReferralParentCodeReverseModelFactory = new ReverseMappingModelFactory(new ReferralParentCodeDataReverseProxy()) ;
        }

		//request
        Map<String, Object> data = this.setReferralParentCodeReverseModelFactory.newMap(aReferralParentCodeData);
        // A PUT with the JSON content type argument.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("PUT", WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_SET_REFERRAL_PARENT_CODE_KEY"), data, "application/json");
        // Same URL rewrite as createPaymentOrder. Here the securedToken and code values come from
        // the parent code data and are passed as they are, with no conversion.
        URLBuilder ub = new URLBuilder(req.getURL());
        ub.setQueryParameter("securedToken",aReferralParentCodeData.getSecuredToken());
        ub.setQueryParameter("code",aReferralParentCodeData.getCode());
        // The rebuilt URL must be set back on the request, or the parameters are lost.
        req.setURL(ub.buildURL());

        // Up to 3 retries when the request times out, an option no other operation in this class
        // sets.
        req.setRetriesOnTimeout(3);
        // The timeout is set after the retry count. The two setters are independent calls on the
        // same request.
        req.setTimeout(40000);

        // Cancels any earlier parent code request before the retrying one is installed.
        this.setReferralParentCodeWebService.cancel();
        this.setReferralParentCodeWebService.setRequest(req);

        //call webservice
        this.setReferralParentCodeWebService.start(aResultListener);
    }

    /**
     * A dashboard read. Same flow as getReferralAccount, returning a
     * ReferralDashboardDetailsResult.
     */
    @Override
    public void getReferralDashboardInfo(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralDashboardDetailsResult> aResultListener) {
        //webservice
        if (this.getReferralDashboardInfoWebService == null) {
            LHttpWebService<ReferralDashboardDetailsResult> ws = new LHttpWebService<ReferralDashboardDetailsResult>();
            // Keyed to the dashboard endpoint.
            ws.setParser(new ReferralJsonParser("REFERRAL_GET_REFERRAL_DASHBOARD_INFO_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralDashboardDetailsResultProxy()));
            this.getReferralDashboardInfoWebService = ws;
        }

        //model factory
        if (this.getReferralDashboardInfoReverseModelFactory == null) {
            // Its own customer tokenable reverse factory, separate from the other four that use
            // the same proxy type.
            this.getReferralDashboardInfoReverseModelFactory = new ReverseMappingModelFactory(new ReferralCustomerTokenableDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.getReferralDashboardInfoReverseModelFactory.newMap(aReferralCustomerTokenableData);
        // A plain GET with the mapped data.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("GET",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_GET_REFERRAL_DASHBOARD_INFO_KEY"),data);
        req.setTimeout(40000);

        // Supersedes an earlier dashboard request. Other reads keep running.
        this.getReferralDashboardInfoWebService.cancel();
        this.getReferralDashboardInfoWebService.setRequest(req);

        //call webservice
        this.getReferralDashboardInfoWebService.start(aResultListener);
    }

    /**
     * Maps booking discount data and returns a ReferralBookingDiscountResult through the listener.
     */
    @Override
    public void getBookingDiscount(ReferralBookingDiscountData aReferralBookingDiscountData, ITaskResultListener<ReferralBookingDiscountResult> aResultListener) {
        //webservice
        if (this.getBookingDiscountWebService == null) {
            LHttpWebService<ReferralBookingDiscountResult> ws = new LHttpWebService<ReferralBookingDiscountResult>();
            // Keyed to the booking discount endpoint.
            ws.setParser(new ReferralJsonParser("REFERRAL_GET_BOOKING_DISCOUNT_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralBookingDiscountResultProxy()));
            this.getBookingDiscountWebService = ws;
        }

        //model factory
        if (this.getBookingDiscountReverseModelFactory == null) {
            // The only operation that uses the booking discount reverse proxy.
            this.getBookingDiscountReverseModelFactory = new ReverseMappingModelFactory(new ReferralBookingDiscountDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.getBookingDiscountReverseModelFactory.newMap(aReferralBookingDiscountData);
        // A GET. The discount inputs go in through the mapped data, not through a URL rewrite.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("GET",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_GET_BOOKING_DISCOUNT_KEY"),data);
        req.setTimeout(40000);

        // Replaces any discount request still running.
        this.getBookingDiscountWebService.cancel();
        this.getBookingDiscountWebService.setRequest(req);

        //call webservice
        this.getBookingDiscountWebService.start(aResultListener);
    }

    /**
     * Sends payment detail edits by PUT and appends only securedToken to the query string.
     */
    @Override
    public void updateReferralAccount(ReferralEditPaymentDetailsData aReferralEditPaymentDetailsData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        //webservice
        if (this.updateReferralAccountWebService == null) {
            LHttpWebService<ReferralDefaultResult> ws = new LHttpWebService<ReferralDefaultResult>();
            // Keyed to the update account endpoint.
            ws.setParser(new ReferralJsonParser("REFERRAL_UPDATE_REFERRAL_ACCOUNT_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralDefaultResultProxy()));
            this.updateReferralAccountWebService = ws;
        }

        //model factory
        if (this.updateReferralAccountReverseModelFactory == null) {
            // Converts the edit payment details data into the request map.
            this.updateReferralAccountReverseModelFactory = new ReverseMappingModelFactory(new ReferralEditPaymentDetailsDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.updateReferralAccountReverseModelFactory.newMap(aReferralEditPaymentDetailsData);
        // A PUT with the JSON content type, like setReferralParentCode, but without retries.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                                            .getRequest("PUT",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_UPDATE_REFERRAL_ACCOUNT_KEY"),data,"application/json");
        // Adds securedToken to the factory-built URL. Other fields of the data reach the request
        // only through the mapped data.
        URLBuilder ub = new URLBuilder(req.getURL());
        ub.setQueryParameter("securedToken", aReferralEditPaymentDetailsData.getSecuredToken());
        // Writes the rebuilt URL back onto the request.
        req.setURL(ub.buildURL());

        // The timeout is the only extra request setting here.
        req.setTimeout(40000);

        // Cancels an earlier update before starting this one.
        this.updateReferralAccountWebService.cancel();
        this.updateReferralAccountWebService.setRequest(req);

        //call webservice
        this.updateReferralAccountWebService.start(aResultListener);
    }

    /**
     * A payment history read, with customer tokenable input and a ReferralPaymentHistoryResult.
     */
    @Override
    public void getPaymentHistory(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralPaymentHistoryResult> aResultListener) {
        //webservice
        if (this.getPaymentHistoryWebService == null) {
            LHttpWebService<ReferralPaymentHistoryResult> ws = new LHttpWebService<ReferralPaymentHistoryResult>();
            // Keyed to the payment history endpoint.
            ws.setParser(new ReferralJsonParser("REFERRAL_GET_PAYMENT_HISTORY_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralPaymentHistoryResultProxy()));
            this.getPaymentHistoryWebService = ws;
        }

        //model factory
        if (this.getPaymentHistoryReverseModelFactory == null) {
            // Its own reverse factory instance for customer tokenable data.
            this.getPaymentHistoryReverseModelFactory = new ReverseMappingModelFactory(new ReferralCustomerTokenableDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.getPaymentHistoryReverseModelFactory.newMap(aReferralCustomerTokenableData);
        // A plain GET with the mapped data.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                .getRequest("GET",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_GET_PAYMENT_HISTORY_KEY"),data);
        req.setTimeout(40000);

        // Supersedes any earlier history request.
        this.getPaymentHistoryWebService.cancel();
        this.getPaymentHistoryWebService.setRequest(req);

        //call webservice
        this.getPaymentHistoryWebService.start(aResultListener);
    }

    /**
     * A campaign action config read, with customer tokenable input and a
     * ReferralCampaignActionResult.
     */
    @Override
    public void getCampaignActionConfig(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralCampaignActionResult> aResultListener) {
        //webservice
        if (this.getCampaignActionConfigWebService == null) {
            LHttpWebService<ReferralCampaignActionResult> ws = new LHttpWebService<ReferralCampaignActionResult>();
            // Keyed to the campaign config endpoint.
            ws.setParser(new ReferralJsonParser("REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralCampaignActionResultProxy()));
            this.getCampaignActionConfigWebService = ws;
        }

        //model factory
        if (this.getCampaignActionConfigReverseModelFactory == null) {
            // Its own reverse factory instance for customer tokenable data.
            this.getCampaignActionConfigReverseModelFactory = new ReverseMappingModelFactory(new ReferralCustomerTokenableDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.getCampaignActionConfigReverseModelFactory.newMap(aReferralCustomerTokenableData);
        // A plain GET with the mapped data.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                .getRequest("GET",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY"),data);
        req.setTimeout(40000);

        // Replaces any earlier config request.
        this.getCampaignActionConfigWebService.cancel();
        this.getCampaignActionConfigWebService.setRequest(req);

        //call webservice
        this.getCampaignActionConfigWebService.start(aResultListener);
    }

    /**
     * Checks a phone number with a GET and delivers the default result. It is the only operation
     * that writes its request to the log.
     */
    @Override
    public void isPhoneNumberRegistered(ReferralPhoneNumberData aReferralPhoneNumberData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        //webservice
        if (this.isPhoneNumberRegisteredWebService == null) {
            LHttpWebService<ReferralDefaultResult> ws = new LHttpWebService<ReferralDefaultResult>();
            // Keyed to the phone number endpoint.
            ws.setParser(new ReferralJsonParser("REFERRAL_IS_PHONE_NUMBER_REGISTERED_KEY"));
            ws.setModelFactory(new MappingModelFactory(new ReferralDefaultResultProxy()));
            this.isPhoneNumberRegisteredWebService = ws;
        }

        //model factory
        if (this.isPhoneNumberRegisteredReverseModelFactory == null) {
            // The only operation that uses the phone number reverse proxy.
            this.isPhoneNumberRegisteredReverseModelFactory = new ReverseMappingModelFactory(new ReferralPhoneNumberDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.isPhoneNumberRegisteredReverseModelFactory.newMap(aReferralPhoneNumberData);
        // A plain GET with the mapped phone number data.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                .getRequest("GET",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_IS_PHONE_NUMBER_REGISTERED_KEY"),data);
        // Writes the request's string form under the tag "APP" at debug level before the timeout
        // is set. What the string contains depends on HttpRequest's toString.
        Log.d("APP", "WL_REFERRAL isPhoneNumberRegistered " + req);
        req.setTimeout(40000);

        // Cancels an earlier phone number check before starting this one.
        this.isPhoneNumberRegisteredWebService.cancel();
        this.isPhoneNumberRegisteredWebService.setRequest(req);

        //call webservice
        this.isPhoneNumberRegisteredWebService.start(aResultListener);
    }


    /**
     * A report read, with customer tokenable input and a ReferralReportResult. It differs from the
     * other reads only in its parser.
     */
    @Override
    public void getReport(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralReportResult> aResultListener) {
        //webservice
        if (this.getReportWebService == null) {
            LHttpWebService<ReferralReportResult> ws = new LHttpWebService<ReferralReportResult>();
            // The generic JsonParser takes no endpoint key, unlike the ReferralJsonParser every
            // other operation uses, so the report response is parsed without a per-endpoint key.
            ws.setParser(new JsonParser());
            ws.setModelFactory(new MappingModelFactory(new ReferralReportResultProxy()));
            this.getReportWebService = ws;
        }

        //model factory
        if (this.getReportReverseModelFactory == null) {
            // Its own reverse factory instance for customer tokenable data.
            this.getReportReverseModelFactory = new ReverseMappingModelFactory(new ReferralCustomerTokenableDataReverseProxy()) ;
        }

        //request
        Map<String, Object> data = this.getReportReverseModelFactory.newMap(aReferralCustomerTokenableData);
        // The key is given only here, for the URL lookup, because the parser above takes none.
        HttpRequest req = HttpRequestFactory.getDefaultInstance()
                .getRequest("GET",WebServiceUrlManager.getSharedInstance().getUrl("REFERRAL_GET_REPORT_KEY"),data);
        req.setTimeout(40000);

        // Replaces any report request still running.
        this.getReportWebService.cancel();
        this.getReportWebService.setRequest(req);

        //call webservice
        this.getReportWebService.start(aResultListener);
    }


    /*
    | End ReferralService Webservices Methods
    */
}
