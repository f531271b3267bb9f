/*
 * Implements the location lookups by sending JSON POST requests through lazily created
 * LHttpWebService instances, one per operation. The same steps run on every call. The operation's
 * web service is created with its parser and model factory, and its reverse factory is created to
 * turn the input object into a request body. A request is built to a URL looked up by key. Any
 * call still running on that web service is cancelled before the new request is set and started
 * with the caller's listener. cancel and isStarted act across all five web services, so the class
 * can be stopped or polled as a whole.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.locations;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.CitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelByKeywordsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchLocationByKeywordsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.LanguageIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CountriesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.DestinationsResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.locations.ILocationService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.CitiesResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.CountriesResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.DestinationsResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.languages.LanguageIdentifiableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations.CitiesCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations.SearchHotelByKeywordsCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations.SearchLocationByKeywordsCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.LocationJsonParser;

import java.util.Map;

/**
 * Each of the five operations owns one web service field and one reverse factory field, paired in
 * the declarations below.
 */
public class LocationWebservice implements ILocationService {

    /**
     * Fields stay null until their operation is first called, which is why cancel and isStarted
     * test each one before use.
     */
    private IHttpWebService<DestinationsResult> searchLocationByKeywordsWebService;

    /**
     * Reverse factories map an input object into the map that becomes the JSON request body.
     */
    private ReverseModelFactory searchLocationByKeywordsReverseModelFactory;

    private IHttpWebService<DestinationsResult> searchHotelByKeywordsWebService;

    private ReverseModelFactory searchHotelByKeywordsReverseModelFactory;

    private IHttpWebService<CountriesResult> getCountriesByLanguageWebService;

    private ReverseModelFactory getCountriesByLanguageReverseModelFactory;

    private IHttpWebService<CitiesResult> getCitiesByCountryWebService;

    private ReverseModelFactory getCitiesByCountryReverseModelFactory;

    private IHttpWebService<DestinationsResult> getPopularLocationsWebService;

    /**
     * Popular locations keep their own reverse factory even though the input type and proxy type
     * match those of getCountriesByLanguage.
     */
    private ReverseModelFactory getPopularLocationsReverseModelFactory;

    /**
     * Cancels each web service created so far; operations never called have no instance and are
     * skipped.
     */
    public void cancel() {
        if (this.searchLocationByKeywordsWebService != null) {
            this.searchLocationByKeywordsWebService.cancel();
        }

        if (this.searchHotelByKeywordsWebService != null) {
            this.searchHotelByKeywordsWebService.cancel();
        }

        if (this.getCountriesByLanguageWebService != null) {
            this.getCountriesByLanguageWebService.cancel();
        }

        if (this.getCitiesByCountryWebService != null) {
            this.getCitiesByCountryWebService.cancel();
        }

        if (this.getPopularLocationsWebService != null) {
            this.getPopularLocationsWebService.cancel();
        }
    }

    /**
     * True when at least one created web service reports started, stopping at the first match;
     * before any operation has been called it returns false.
     */
    public boolean isStarted() {
        return ((this.searchLocationByKeywordsWebService != null) && this.searchLocationByKeywordsWebService.isStarted()) || ((this.searchHotelByKeywordsWebService != null) && this.searchHotelByKeywordsWebService.isStarted()) || ((this.getCountriesByLanguageWebService != null) && this.getCountriesByLanguageWebService.isStarted()) || ((this.getCitiesByCountryWebService != null) && this.getCitiesByCountryWebService.isStarted()) || ((this.getPopularLocationsWebService != null) && this.getPopularLocationsWebService.isStarted());
    }

    @Override
    public void searchLocationByKeywords(final SearchLocationByKeywordsCriteria aSearchLocationByKeywordsCriteria, ITaskResultListener<DestinationsResult> aResultListener) {
        if (this.searchLocationByKeywordsWebService == null) {
            LHttpWebService<DestinationsResult> mWebService = new LHttpWebService<>();
            // LocationJsonParser is given the same key that selects the URL below.
            mWebService.setParser(new LocationJsonParser("LOCATION_SEARCH_LOCATION_BY_KEYWORDS_KEY"));
            // The model factory maps the parsed JSON into the DestinationsResult type the listener
            // is declared for.
            mWebService.setModelFactory(new MappingModelFactory(new DestinationsResultProxy()));
            this.searchLocationByKeywordsWebService = mWebService;
        }

        if (this.searchLocationByKeywordsReverseModelFactory == null) {
            this.searchLocationByKeywordsReverseModelFactory = new ReverseMappingModelFactory(new SearchLocationByKeywordsCriteriaReverseProxy());
        }

        // The body is rebuilt from the criteria on every call, so one reverse factory serves any
        // number of searches.
        Map<String, Object> body = this.searchLocationByKeywordsReverseModelFactory.newMap(aSearchLocationByKeywordsCriteria);
        // The URL is looked up by key on each call rather than stored, so the current mapping in
        // WebServiceUrlManager is used every time.
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("LOCATION_SEARCH_LOCATION_BY_KEYWORDS_KEY"), body, "application/json");  //$NON-NLS-1$//$NON-NLS-2$
        request.setTimeout(40000);

        // One web service instance is reused per operation, so cancelling before setting the new
        // request stops a search still running on it. Only the latest keyword search stays active,
        // and other operations are unaffected.
        this.searchLocationByKeywordsWebService.cancel();
        this.searchLocationByKeywordsWebService.setRequest(request);
        this.searchLocationByKeywordsWebService.start(aResultListener);
    }

    @Override
    public void searchHotelByKeywords(final SearchHotelByKeywordsCriteria aSearchHotelByKeywordsCriteria, final ITaskResultListener<DestinationsResult> aResultListener) {
        if (this.searchHotelByKeywordsWebService == null) {
            LHttpWebService<DestinationsResult> mWebService = new LHttpWebService<>();
            // This operation and getCitiesByCountry parse with a plain JsonParser rather than a
            // keyed LocationJsonParser.
            mWebService.setParser(new JsonParser());
            mWebService.setModelFactory(new MappingModelFactory(new DestinationsResultProxy()));
            this.searchHotelByKeywordsWebService = mWebService;
        }

        if (this.searchHotelByKeywordsReverseModelFactory == null) {
            this.searchHotelByKeywordsReverseModelFactory = new ReverseMappingModelFactory(new SearchHotelByKeywordsCriteriaReverseProxy());
        }

        Map<String, Object> body = this.searchHotelByKeywordsReverseModelFactory.newMap(aSearchHotelByKeywordsCriteria);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("LOCATION_SEARCH_HOTEL_BY_KEYWORDS_KEY"), body, "application/json");  //$NON-NLS-1$//$NON-NLS-2$
        // All five requests set the same timeout value of 40000.
        request.setTimeout(40000);

        // A new hotel search cancels the previous one on this instance, so only the latest
        // listener is started with a request.
        this.searchHotelByKeywordsWebService.cancel();
        this.searchHotelByKeywordsWebService.setRequest(request);
        this.searchHotelByKeywordsWebService.start(aResultListener);
    }

    @Override
    public void getCountriesByLanguage(final LanguageIdentifiableData aLanguageIdentifiableData, final ITaskResultListener<CountriesResult> aResultListener) {
        if (this.getCountriesByLanguageWebService == null) {
            LHttpWebService<CountriesResult> mWebService = new LHttpWebService<>();
            // The parser key matches the URL key used for this request.
            mWebService.setParser(new LocationJsonParser("LOCATION_GET_COUNTRIES_BY_LANGUAGE_KEY"));
            mWebService.setModelFactory(new MappingModelFactory(new CountriesResultProxy()));
            this.getCountriesByLanguageWebService = mWebService;
        }

        if (this.getCountriesByLanguageReverseModelFactory == null) {
            // Countries and popular locations both send a LanguageIdentifiableData body, each
            // through its own instance of the same reverse proxy type.
            this.getCountriesByLanguageReverseModelFactory = new ReverseMappingModelFactory(new LanguageIdentifiableDataReverseProxy());
        }

        Map<String, Object> body = this.getCountriesByLanguageReverseModelFactory.newMap(aLanguageIdentifiableData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("LOCATION_GET_COUNTRIES_BY_LANGUAGE_KEY"), body, "application/json");  //$NON-NLS-1$//$NON-NLS-2$
        request.setTimeout(40000);

        // Cancelling first keeps a single countries request running on this instance at a time.
        this.getCountriesByLanguageWebService.cancel();
        this.getCountriesByLanguageWebService.setRequest(request);
        this.getCountriesByLanguageWebService.start(aResultListener);
    }

    @Override
    public void getCitiesByCountry(final CitiesCriteria aCitiesCriteria, final ITaskResultListener<CitiesResult> aResultListener) {
        if (this.getCitiesByCountryWebService == null) {
            LHttpWebService<CitiesResult> mWebService = new LHttpWebService<>();
            mWebService.setParser(new JsonParser());
            // Responses are mapped into CitiesResult through CitiesResultProxy to match the
            // listener's type.
            mWebService.setModelFactory(new MappingModelFactory(new CitiesResultProxy()));
            this.getCitiesByCountryWebService = mWebService;
        }

        if (this.getCitiesByCountryReverseModelFactory == null) {
            this.getCitiesByCountryReverseModelFactory = new ReverseMappingModelFactory(new CitiesCriteriaReverseProxy());
        }

        Map<String, Object> body = this.getCitiesByCountryReverseModelFactory.newMap(aCitiesCriteria);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("LOCATION_GET_CITIES_BY_COUNTRY_KEY"), body, "application/json");  //$NON-NLS-1$//$NON-NLS-2$
        request.setTimeout(40000);

        this.getCitiesByCountryWebService.cancel();
        this.getCitiesByCountryWebService.setRequest(request);
        // The listener receives the outcome of this cities request unless a later call cancels it
        // first.
        this.getCitiesByCountryWebService.start(aResultListener);
    }

    @Override
    public void getPopularLocations(final LanguageIdentifiableData aLanguageIdentifiableData, final ITaskResultListener<DestinationsResult> aResultListener) {
        if (this.getPopularLocationsWebService == null) {
            LHttpWebService<DestinationsResult> mWebService = new LHttpWebService<>();
            // Popular locations reuse the DestinationsResult mapping of the keyword searches, with
            // a parser keyed to this operation.
            mWebService.setParser(new LocationJsonParser("LOCATION_GET_POPULAR_LOCATIONS_KEY"));
            mWebService.setModelFactory(new MappingModelFactory(new DestinationsResultProxy()));
            this.getPopularLocationsWebService = mWebService;
        }

        if (this.getPopularLocationsReverseModelFactory == null) {
            this.getPopularLocationsReverseModelFactory = new ReverseMappingModelFactory(new LanguageIdentifiableDataReverseProxy());
        }

        Map<String, Object> body = this.getPopularLocationsReverseModelFactory.newMap(aLanguageIdentifiableData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("LOCATION_GET_POPULAR_LOCATIONS_KEY"), body, "application/json");  //$NON-NLS-1$//$NON-NLS-2$
        request.setTimeout(40000);

        // Same cancel, set, start order as the other operations: a repeated call replaces any
        // popular-locations request still in flight.
        this.getPopularLocationsWebService.cancel();
        this.getPopularLocationsWebService.setRequest(request);
        this.getPopularLocationsWebService.start(aResultListener);
    }
}
