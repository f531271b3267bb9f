/*
 * Builds a fixed table that maps string keys to web-service endpoint URLs, with one map per
 * environment, and returns the URL for the environment the app is running in. The constructor
 * fills the debug, test and production maps and stores them under three string names; after that
 * the table is only read. getUrl asks EnvironmentManager for the current type on each call and
 * picks the matching map. Outside production it falls back to the production map when a key is
 * absent, then passes the result through onServer. onServer can move any endpoint to the scheme,
 * host and port given in the server.url system property while keeping the endpoint's path and
 * query.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes;

import com.digipolitan.libraries.foundation.classes.environments.EnvironmentManager;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.environments.EnvironmentType;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Keys are plain strings, so callers and this table must spell a key identically. A misspelt key
 * is not detected anywhere here and simply produces null from getUrl.
 */
public class WebServiceUrlManager implements ISingleton {

    /**
     * Names of the three inner maps in urls. They are used only inside this class, and getUrl maps
     * EnvironmentType values onto them by hand.
     */
    private static final String DEBUG = "debug";
    private static final String TEST = "test";
    private static final String PROD = "prod";

    /**
     * Maps environment name (DEBUG, TEST or PROD) to endpoint key to URL. It is filled once in the
     * constructor and not changed afterwards by the code here, so getUrl always finds all three
     * inner maps and urls.get never returns null for them.
     */
    private Map<String, Map<String, URL>> urls;

    /**
     * Every endpoint is parsed eagerly with new URL(String), which throws MalformedURLException
     * mainly for a missing or unknown protocol. One bad literal therefore aborts construction and
     * no instance is produced. A later put with an existing key into the same map silently
     * replaces the earlier URL.
     */
    public WebServiceUrlManager() throws MalformedURLException {
        this.urls = new HashMap<>();

        // One url map per environment
        Map<String, URL> debugUrls = new HashMap<>();
        // The test and debug maps matter only for the keys they contain. For any missing key
        // getUrl falls back to the production map, so an entry here overrides production only in
        // its own environment.
        Map<String, URL> testUrls = new HashMap<>();
        Map<String, URL> prodUrls = new HashMap<>();

        /*****************************************************************************************************************************************************************************************
         * User urls
         *****************************************************************************************************************************************************************************************/
        debugUrls.put("USER_REGISTER_KEY",new URL("https://api.example/lodgeo/saveUser"));
		testUrls.put("USER_REGISTER_KEY",new URL("https://api.example/lodgeo/saveUser"));
		prodUrls.put("USER_REGISTER_KEY",new URL("https://api.example/lodgeo/saveUser"));

		// The register and edit-profile keys resolve to the same endpoint, so nothing in the
		// returned URL tells the two calls apart. Changing one entry leaves the other key pointing
		// at the old endpoint.
		debugUrls.put("USER_EDIT_PROFILE_KEY",new URL("https://api.example/lodgeo/saveUser"));
		testUrls.put("USER_EDIT_PROFILE_KEY",new URL("https://api.example/lodgeo/saveUser"));
		prodUrls.put("USER_EDIT_PROFILE_KEY",new URL("https://api.example/lodgeo/saveUser"));

		debugUrls.put("USER_CLASSIC_LOGIN_KEY",new URL("https://api.example/lodgeo/login"));
		testUrls.put("USER_CLASSIC_LOGIN_KEY",new URL("https://api.example/lodgeo/login"));
		prodUrls.put("USER_CLASSIC_LOGIN_KEY",new URL("https://api.example/lodgeo/login"));

		// Facebook login shares the classic login endpoint, so as with register and edit profile
		// any difference between the two must be carried by the request, not by getUrl.
		debugUrls.put("USER_FACEBOOK_LOGIN_KEY",new URL("https://api.example/lodgeo/login"));
		testUrls.put("USER_FACEBOOK_LOGIN_KEY",new URL("https://api.example/lodgeo/login"));
		prodUrls.put("USER_FACEBOOK_LOGIN_KEY",new URL("https://api.example/lodgeo/login"));

		debugUrls.put("USER_LOGOUT_KEY", new URL("https://api.example/lodgeo/logout"));
 		testUrls.put("USER_LOGOUT_KEY", new URL("https://api.example/lodgeo/logout"));
 		prodUrls.put("USER_LOGOUT_KEY", new URL("https://api.example/lodgeo/logout"));

        debugUrls.put("USER_FORGOT_PASSWORD_KEY",new URL("https://api.example/lodgeo/forgotPassword"));
		testUrls.put("USER_FORGOT_PASSWORD_KEY",new URL("https://api.example/lodgeo/forgotPassword"));
		prodUrls.put("USER_FORGOT_PASSWORD_KEY",new URL("https://api.example/lodgeo/forgotPassword"));

        debugUrls.put("USER_LINK_FACEBOOK_ACCOUNT_KEY",new URL("https://api.example/lodgeo/linkFBAccount"));
		testUrls.put("USER_LINK_FACEBOOK_ACCOUNT_KEY",new URL("https://api.example/lodgeo/linkFBAccount"));
		prodUrls.put("USER_LINK_FACEBOOK_ACCOUNT_KEY",new URL("https://api.example/lodgeo/linkFBAccount"));

        debugUrls.put("USER_UNLINK_FACEBOOK_ACCOUNT_KEY",new URL("https://api.example/lodgeo/unlinkFBAccount"));
		testUrls.put("USER_UNLINK_FACEBOOK_ACCOUNT_KEY",new URL("https://api.example/lodgeo/unlinkFBAccount"));
		prodUrls.put("USER_UNLINK_FACEBOOK_ACCOUNT_KEY",new URL("https://api.example/lodgeo/unlinkFBAccount"));

        debugUrls.put("USER_SEND_CONTACT_US_EMAIL_KEY",new URL("https://api.example/lodgeo/sendContactUsEmail"));
		testUrls.put("USER_SEND_CONTACT_US_EMAIL_KEY",new URL("https://api.example/lodgeo/sendContactUsEmail"));
		prodUrls.put("USER_SEND_CONTACT_US_EMAIL_KEY",new URL("https://api.example/lodgeo/sendContactUsEmail"));

        debugUrls.put("USER_SHARE_INVITE_CODE_BY_EMAIL_KEY",new URL("https://api.example/lodgeo/sendReferLodgeoToAFriendEmail"));
		testUrls.put("USER_SHARE_INVITE_CODE_BY_EMAIL_KEY",new URL("https://api.example/lodgeo/sendReferLodgeoToAFriendEmail"));
		prodUrls.put("USER_SHARE_INVITE_CODE_BY_EMAIL_KEY",new URL("https://api.example/lodgeo/sendReferLodgeoToAFriendEmail"));

        /*****************************************************************************************************************************************************************************************
         * Supplier urls
         *****************************************************************************************************************************************************************************************/
        debugUrls.put("SUPPLIER_GET_SUPPLIER_KEY",new URL("https://api.example/lodgeo/retrieveSupplierInfo"));
		// Each entry is written three times with identical values, so every environment resolves
		// it to the same address. Editing only one of the three lines makes that environment
		// diverge without any warning.
		testUrls.put("SUPPLIER_GET_SUPPLIER_KEY",new URL("https://api.example/lodgeo/retrieveSupplierInfo"));
		prodUrls.put("SUPPLIER_GET_SUPPLIER_KEY",new URL("https://api.example/lodgeo/retrieveSupplierInfo"));

        /*****************************************************************************************************************************************************************************************
         * Review urls
         *****************************************************************************************************************************************************************************************/
        debugUrls.put("REVIEW_SAVE_REVIEW_KEY",new URL("https://api.example/lodgeo/saveUserReview"));
		testUrls.put("REVIEW_SAVE_REVIEW_KEY",new URL("https://api.example/lodgeo/saveUserReview"));
		prodUrls.put("REVIEW_SAVE_REVIEW_KEY",new URL("https://api.example/lodgeo/saveUserReview"));

        /*****************************************************************************************************************************************************************************************
         * Location urls
         *****************************************************************************************************************************************************************************************/
        debugUrls.put("LOCATION_SEARCH_LOCATION_BY_KEYWORDS_KEY", new URL("https://api.example/lodgeo/searchLocationByKeyWords"));
		testUrls.put("LOCATION_SEARCH_LOCATION_BY_KEYWORDS_KEY",new URL("https://api.example/lodgeo/searchLocationByKeyWords"));
		prodUrls.put("LOCATION_SEARCH_LOCATION_BY_KEYWORDS_KEY",new URL("https://api.example/lodgeo/searchLocationByKeyWords"));

        debugUrls.put("LOCATION_SEARCH_HOTEL_BY_KEYWORDS_KEY", new URL("https://api.example/lodgeo/searchHotelByKeyWords"));
		testUrls.put("LOCATION_SEARCH_HOTEL_BY_KEYWORDS_KEY",new URL("https://api.example/lodgeo/searchHotelByKeyWords"));
		prodUrls.put("LOCATION_SEARCH_HOTEL_BY_KEYWORDS_KEY",new URL("https://api.example/lodgeo/searchHotelByKeyWords"));

        debugUrls.put("LOCATION_GET_COUNTRIES_BY_LANGUAGE_KEY",new URL("https://api.example/lodgeo/getCountryCallingCodes"));
		testUrls.put("LOCATION_GET_COUNTRIES_BY_LANGUAGE_KEY",new URL("https://api.example/lodgeo/getCountryCallingCodes"));
		prodUrls.put("LOCATION_GET_COUNTRIES_BY_LANGUAGE_KEY",new URL("https://api.example/lodgeo/getCountryCallingCodes"));

        debugUrls.put("LOCATION_GET_CITIES_BY_COUNTRY_KEY",new URL("https://api.example/lodgeo/getCities"));
		testUrls.put("LOCATION_GET_CITIES_BY_COUNTRY_KEY",new URL("https://api.example/lodgeo/getCities"));
		prodUrls.put("LOCATION_GET_CITIES_BY_COUNTRY_KEY",new URL("https://api.example/lodgeo/getCities"));

        debugUrls.put("LOCATION_GET_POPULAR_LOCATIONS_KEY",new URL("https://api.example/lodgeo/popularLocations"));
		testUrls.put("LOCATION_GET_POPULAR_LOCATIONS_KEY",new URL("https://api.example/lodgeo/popularLocations"));
		prodUrls.put("LOCATION_GET_POPULAR_LOCATIONS_KEY",new URL("https://api.example/lodgeo/popularLocations"));

        /*****************************************************************************************************************************************************************************************
         * Hotel urls
         *****************************************************************************************************************************************************************************************/
        debugUrls.put("HOTEL_QUICK_SEARCH_HOTELS_BY_DESTINATION_KEY", new URL("https://api.example/lodgeo/hotelListSearch"));
		testUrls.put("HOTEL_QUICK_SEARCH_HOTELS_BY_DESTINATION_KEY",new URL("https://api.example/lodgeo/hotelListSearch"));
		prodUrls.put("HOTEL_QUICK_SEARCH_HOTELS_BY_DESTINATION_KEY",new URL("https://api.example/lodgeo/hotelListSearch"));

        debugUrls.put("HOTEL_QUICK_SEARCH_HOTELS_BY_LOCATION_KEY", new URL("https://api.example/lodgeo/searchByLocation"));
		testUrls.put("HOTEL_QUICK_SEARCH_HOTELS_BY_LOCATION_KEY",new URL("https://api.example/lodgeo/searchByLocation"));
		prodUrls.put("HOTEL_QUICK_SEARCH_HOTELS_BY_LOCATION_KEY",new URL("https://api.example/lodgeo/searchByLocation"));

        // The quick and long search keys share endpoints: destination searches use hotel list
        // search and location searches use search by location. Only the key names differ, not the
        // URL returned.
        debugUrls.put("HOTEL_LONG_SEARCH_HOTELS_BY_DESTINATION_KEY", new URL("https://api.example/lodgeo/hotelListSearch"));
		testUrls.put("HOTEL_LONG_SEARCH_HOTELS_BY_DESTINATION_KEY",new URL("https://api.example/lodgeo/hotelListSearch"));
		prodUrls.put("HOTEL_LONG_SEARCH_HOTELS_BY_DESTINATION_KEY",new URL("https://api.example/lodgeo/hotelListSearch"));

        debugUrls.put("HOTEL_LONG_SEARCH_HOTELS_BY_LOCATION_KEY", new URL("https://api.example/lodgeo/searchByLocation"));
		testUrls.put("HOTEL_LONG_SEARCH_HOTELS_BY_LOCATION_KEY",new URL("https://api.example/lodgeo/searchByLocation"));
		prodUrls.put("HOTEL_LONG_SEARCH_HOTELS_BY_LOCATION_KEY",new URL("https://api.example/lodgeo/searchByLocation"));

        debugUrls.put("HOTEL_GET_HOTEL_KEY",new URL("https://api.example/lodgeo/getDetailsForSpecifiedProperty"));
		testUrls.put("HOTEL_GET_HOTEL_KEY",new URL("https://api.example/lodgeo/getDetailsForSpecifiedProperty"));
		prodUrls.put("HOTEL_GET_HOTEL_KEY",new URL("https://api.example/lodgeo/getDetailsForSpecifiedProperty"));

        debugUrls.put("HOTEL_GET_HOTEL_AVAILABILITIES_KEY", new URL("https://api.example/lodgeo/getAvailabilityForSpecifiedProperty"));
		testUrls.put("HOTEL_GET_HOTEL_AVAILABILITIES_KEY",new URL("https://api.example/lodgeo/getAvailabilityForSpecifiedProperty"));
		prodUrls.put("HOTEL_GET_HOTEL_AVAILABILITIES_KEY",new URL("https://api.example/lodgeo/getAvailabilityForSpecifiedProperty"));

        // All four similar-hotel keys resolve to one endpoint, so quick versus long and
        // destination versus location make no difference to the URL.
        debugUrls.put("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY", new URL("https://api.example/lodgeo/similarOffers"));
		testUrls.put("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY",new URL("https://api.example/lodgeo/similarOffers"));
		prodUrls.put("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY",new URL("https://api.example/lodgeo/similarOffers"));

        debugUrls.put("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY", new URL("https://api.example/lodgeo/similarOffers"));
		testUrls.put("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY",new URL("https://api.example/lodgeo/similarOffers"));
		prodUrls.put("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY",new URL("https://api.example/lodgeo/similarOffers"));

        debugUrls.put("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY", new URL("https://api.example/lodgeo/similarOffers"));
		testUrls.put("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY",new URL("https://api.example/lodgeo/similarOffers"));
		prodUrls.put("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY",new URL("https://api.example/lodgeo/similarOffers"));

        debugUrls.put("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY", new URL("https://api.example/lodgeo/similarOffers"));
		testUrls.put("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY",new URL("https://api.example/lodgeo/similarOffers"));
		prodUrls.put("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY",new URL("https://api.example/lodgeo/similarOffers"));

        /*****************************************************************************************************************************************************************************************
         * Booking urls
         *****************************************************************************************************************************************************************************************/
        debugUrls.put("BOOKING_START_BOOKING_KEY", new URL("https://api.example/lodgeo/startBooking"));
		testUrls.put("BOOKING_START_BOOKING_KEY", new URL("https://api.example/lodgeo/startBooking"));
		prodUrls.put("BOOKING_START_BOOKING_KEY", new URL("https://api.example/lodgeo/startBooking"));

        debugUrls.put("BOOKING_FINALIZE_BOOKING_KEY", new URL("https://api.example/lodgeo/finalizeBooking"));
		testUrls.put("BOOKING_FINALIZE_BOOKING_KEY", new URL("https://api.example/lodgeo/finalizeBooking"));
		prodUrls.put("BOOKING_FINALIZE_BOOKING_KEY", new URL("https://api.example/lodgeo/finalizeBooking"));

        debugUrls.put("BOOKING_GET_RESERVATIONS_KEY", new URL("https://api.example/lodgeo/retrieveReservations"));
		testUrls.put("BOOKING_GET_RESERVATIONS_KEY", new URL("https://api.example/lodgeo/retrieveReservations"));
		prodUrls.put("BOOKING_GET_RESERVATIONS_KEY", new URL("https://api.example/lodgeo/retrieveReservations"));

        debugUrls.put("BOOKING_GET_RESERVATION_KEY", new URL("https://api.example/lodgeo/retrieveSingleReservation"));
		testUrls.put("BOOKING_GET_RESERVATION_KEY", new URL("https://api.example/lodgeo/retrieveSingleReservation"));
		prodUrls.put("BOOKING_GET_RESERVATION_KEY", new URL("https://api.example/lodgeo/retrieveSingleReservation"));

        debugUrls.put("BOOKING_CANCEL_BOOKING_KEY", new URL("https://api.example/lodgeo/cancelBooking"));
		testUrls.put("BOOKING_CANCEL_BOOKING_KEY", new URL("https://api.example/lodgeo/cancelBooking"));
		prodUrls.put("BOOKING_CANCEL_BOOKING_KEY", new URL("https://api.example/lodgeo/cancelBooking"));

        /*****************************************************************************************************************************************************************************************
         * Payment urls
         *****************************************************************************************************************************************************************************************/
        debugUrls.put("PAYMENT_SAVE_CREDIT_CARD_KEY", new URL("https://secure.example/lodgeocc/saveCreditCardDetails"));
		// Payment keys point at a different host and path prefix from the rest of the table.
		// onServer still replaces that host when server.url is set, so with the property present
		// these calls go to the same server as every other key.
		testUrls.put("PAYMENT_SAVE_CREDIT_CARD_KEY", new URL("https://secure.example/lodgeocc/saveCreditCardDetails"));
		prodUrls.put("PAYMENT_SAVE_CREDIT_CARD_KEY", new URL("https://secure.example/lodgeocc/saveCreditCardDetails"));

        debugUrls.put("PAYMENT_GET_CREDIT_CARDS_KEY", new URL("https://secure.example/lodgeocc/retrieveCreditCardDetails"));
		testUrls.put("PAYMENT_GET_CREDIT_CARDS_KEY", new URL("https://secure.example/lodgeocc/retrieveCreditCardDetails"));
		prodUrls.put("PAYMENT_GET_CREDIT_CARDS_KEY", new URL("https://secure.example/lodgeocc/retrieveCreditCardDetails"));

        debugUrls.put("PAYMENT_GET_TRANSACTION_FOR_CREDIT_CARD_KEY", new URL("https://secure.example/lodgeocc/getTransactionIdForCreditCard"));
		testUrls.put("PAYMENT_GET_TRANSACTION_FOR_CREDIT_CARD_KEY", new URL("https://secure.example/lodgeocc/getTransactionIdForCreditCard"));
		prodUrls.put("PAYMENT_GET_TRANSACTION_FOR_CREDIT_CARD_KEY", new URL("https://secure.example/lodgeocc/getTransactionIdForCreditCard"));

        debugUrls.put("PAYMENT_REMOVE_CREDIT_CARDS_KEY", new URL("https://secure.example/lodgeocc/removeCreditCardDetails"));
		testUrls.put("PAYMENT_REMOVE_CREDIT_CARDS_KEY", new URL("https://secure.example/lodgeocc/removeCreditCardDetails"));
		prodUrls.put("PAYMENT_REMOVE_CREDIT_CARDS_KEY", new URL("https://secure.example/lodgeocc/removeCreditCardDetails"));

        /*****************************************************************************************************************************************************************************************
         * Referral urls
         *****************************************************************************************************************************************************************************************/
        debugUrls.put("REFERRAL_IS_USER_REGISTERED_KEY", new URL("https://api.example/referral/rest/customer"));
        // Referral endpoints sit under their own path prefix on the main API host, separate from
        // the user, hotel and booking paths.
        testUrls.put("REFERRAL_IS_USER_REGISTERED_KEY", new URL("https://api.example/referral/rest/customer"));
        prodUrls.put("REFERRAL_IS_USER_REGISTERED_KEY", new URL("https://api.example/referral/rest/customer"));

        // The path holds a literal (:customerId) segment. new URL keeps it as ordinary path text,
        // and neither getUrl nor onServer substitutes it. The URL handed out still contains the
        // placeholder, so any replacement happens after getUrl returns.
        debugUrls.put("REFERRAL_GET_REFERRAL_ACCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount"));
        testUrls.put("REFERRAL_GET_REFERRAL_ACCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount"));
        prodUrls.put("REFERRAL_GET_REFERRAL_ACCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount"));

        debugUrls.put("REFERRAL_CREATE_PENDING_ACTION_AFTER_BOOKING_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/pendingActions"));
        testUrls.put("REFERRAL_CREATE_PENDING_ACTION_AFTER_BOOKING_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/pendingActions"));
        prodUrls.put("REFERRAL_CREATE_PENDING_ACTION_AFTER_BOOKING_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/pendingActions"));

        debugUrls.put("REFERRAL_CREATE_PENDING_ACTION_AFTER_INVITATION_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/invite"));
        testUrls.put("REFERRAL_CREATE_PENDING_ACTION_AFTER_INVITATION_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/invite"));
        prodUrls.put("REFERRAL_CREATE_PENDING_ACTION_AFTER_INVITATION_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/invite"));

        debugUrls.put("REFERRAL_CREATE_PAYMENT_ORDER_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/paymentOrder"));
        testUrls.put("REFERRAL_CREATE_PAYMENT_ORDER_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/paymentOrder"));
        prodUrls.put("REFERRAL_CREATE_PAYMENT_ORDER_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/paymentOrder"));

        debugUrls.put("REFERRAL_SET_REFERRAL_PARENT_CODE_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount/code"));
        testUrls.put("REFERRAL_SET_REFERRAL_PARENT_CODE_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount/code"));
        prodUrls.put("REFERRAL_SET_REFERRAL_PARENT_CODE_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount/code"));

        debugUrls.put("REFERRAL_GET_REFERRAL_DASHBOARD_INFO_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralDashboardInformation"));
        testUrls.put("REFERRAL_GET_REFERRAL_DASHBOARD_INFO_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralDashboardInformation"));
        prodUrls.put("REFERRAL_GET_REFERRAL_DASHBOARD_INFO_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralDashboardInformation"));

        debugUrls.put("REFERRAL_GET_BOOKING_DISCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/booking"));
        testUrls.put("REFERRAL_GET_BOOKING_DISCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/booking"));
        prodUrls.put("REFERRAL_GET_BOOKING_DISCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/booking"));

        // Stores the same URL as REFERRAL_GET_REFERRAL_ACCOUNT_KEY; the two keys differ only in
        // name.
        debugUrls.put("REFERRAL_UPDATE_REFERRAL_ACCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount"));
        testUrls.put("REFERRAL_UPDATE_REFERRAL_ACCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount"));
        prodUrls.put("REFERRAL_UPDATE_REFERRAL_ACCOUNT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralAccount"));

        debugUrls.put("REFERRAL_GET_PAYMENT_HISTORY_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/paymentHistory"));
        testUrls.put("REFERRAL_GET_PAYMENT_HISTORY_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/paymentHistory"));
        prodUrls.put("REFERRAL_GET_PAYMENT_HISTORY_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/paymentHistory"));

        debugUrls.put("REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/country/countryRate/campaign/campaignAction"));
        testUrls.put("REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/country/countryRate/campaign/campaignAction"));
        prodUrls.put("REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/country/countryRate/campaign/campaignAction"));

        // Here the placeholder stands for the phone number rather than the customer id, and it is
        // the last path segment. It is likewise returned unreplaced.
        debugUrls.put("REFERRAL_IS_PHONE_NUMBER_REGISTERED_KEY", new URL("https://api.example/referral/rest/customer/phoneNumber/(:phoneNumber)"));
        testUrls.put("REFERRAL_IS_PHONE_NUMBER_REGISTERED_KEY", new URL("https://api.example/referral/rest/customer/phoneNumber/(:phoneNumber)"));
        prodUrls.put("REFERRAL_IS_PHONE_NUMBER_REGISTERED_KEY", new URL("https://api.example/referral/rest/customer/phoneNumber/(:phoneNumber)"));

        debugUrls.put("REFERRAL_GET_REPORT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralReport"));
        testUrls.put("REFERRAL_GET_REPORT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralReport"));
        prodUrls.put("REFERRAL_GET_REPORT_KEY", new URL("https://api.example/referral/rest/customer/(:customerId)/referralReport"));

        /*****************************************************************************************************************************************************************************************
         * Taxi urls (production only; other environments fall back to these)
         *****************************************************************************************************************************************************************************************/
        prodUrls.put("WEB_SERVICE_GET_TAXIS", new URL("https://live.example/lodgeo/careem/products"));
        // Taxi key names such as WEB_SERVICE_STIMATE_PRICES are used exactly as spelt. getUrl
        // matches keys by exact string equality, so callers need the same spelling.
        prodUrls.put("WEB_SERVICE_STIMATE_PRICES", new URL("https://live.example/lodgeo/careem/estimates/price"));
        prodUrls.put("WEB_SERVICE_STIMATE_TIME", new URL("https://live.example/lodgeo/careem/estimates/time"));

        // Adding one of these keys to testUrls or debugUrls would override it in that environment
        // only, because getUrl tries the environment's own map before production.
        prodUrls.put("WEB_CREATE_BOOKING_TAXI", new URL("https://live.example/lodgeo/careem/createBooking"));
        prodUrls.put("WEB_CANCEL_BOOKING_TAXI", new URL("https://live.example/lodgeo/careem/cancelBooking"));
        prodUrls.put("WEB_TAXIS_BOOKINGS_TAXI", new URL("https://live.example/lodgeo/careem/bookingsByEmail"));
        /*****************************************************************************************************************************************************************************************
         * Set all endpoints
         *****************************************************************************************************************************************************************************************/
        this.urls.put(DEBUG, debugUrls);
        this.urls.put(TEST, testUrls);
        this.urls.put(PROD, prodUrls);
    }

    /**
     * Delegates to SingletonManager, keyed by this class. Callers that go through here get
     * whatever instance it holds, whereas calling new WebServiceUrlManager() builds a separate
     * table.
     */
    public static WebServiceUrlManager getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(WebServiceUrlManager.class);
    }

    /**
     * Reads the environment type on every call, so a change reported by EnvironmentManager takes
     * effect on the next lookup without rebuilding the maps. A key found in no consulted map gives
     * null, which onServer passes through unchanged. For example, in TEST the key
     * WEB_CREATE_BOOKING_TAXI misses testUrls, so the production URL is returned.
     */
    public URL getUrl(String key) {
        EnvironmentType environmentType = EnvironmentManager.getSharedInstance().getType();
        if (environmentType == EnvironmentType.PRODUCTION) {
            // Production consults only its own map, because it is the last map tried in every
            // branch anyway. A missing key here returns null.
            return onServer(urls.get(PROD).get(key));
        } else if (environmentType == EnvironmentType.TEST) {
            // A test entry wins even when production holds the same key. Only null from the test
            // map triggers the fallback.
            URL url = urls.get(TEST).get(key);
            return onServer(url != null ? url : urls.get(PROD).get(key));
        }
        // Reached for DEBUG and for any EnvironmentType other than PRODUCTION and TEST, so any
        // further type gets the debug map with production fallback.
        URL url = urls.get(DEBUG).get(key);
        return onServer(url != null ? url : urls.get(PROD).get(key));

    }

    /**
     * The URL with the scheme, host and port of the server.url system property, keeping its path
     * and query; the URL itself when the property is unset.
     */
    public static URL onServer(URL aUrl) {
        // The property is read on every call, so setting or clearing server.url at run time
        // redirects later lookups without touching the maps.
        String server = System.getProperty("server.url");
        try {
            // getFile gives the path plus query and starts with a slash, so resolving it against
            // the server URL keeps only the server's scheme, host and port and drops any path in
            // the property. Example: a property with port 8080 and path /base, plus an entry path
            // /lodgeo/login?x=1, gives the server host on 8080 with /lodgeo/login?x=1. A fragment
            // on the entry is lost because getFile leaves it out.
            return server == null || aUrl == null ? aUrl : new URL(new URL(server), aUrl.getFile());
        } catch (MalformedURLException e) {
            // A malformed property becomes an unchecked IllegalStateException, so getUrl callers
            // need no checked handler, but every lookup fails until the property is corrected. A
            // null aUrl short-circuits before parsing, so an unknown key never reaches this path.
            throw new IllegalStateException("Malformed server.url system property: " + server, e);
        }
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent applicationEvent) {

    }
}
