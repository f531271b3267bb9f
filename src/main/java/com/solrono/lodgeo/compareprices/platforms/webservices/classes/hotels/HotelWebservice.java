/*
 * Sends each hotel query in the IHotelService contract to the backend as a JSON POST and hands the
 * parsed result to the caller's listener. Each of the ten operations owns one LHttpWebService,
 * created on first use, plus one ReverseMappingModelFactory that turns that operation's criteria
 * object into the request body map. Each call follows the same path: build the body map, build the
 * request for the URL found under the operation's key, set a timeout, call cancel() on that
 * operation's service, give it the new request and start it with the listener. One string key per
 * operation selects both the URL and the HotelJsonParser setting, so each service is tied to one
 * endpoint. cancel() and isStarted() act across all ten services, skipping any that no call has
 * created yet.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.hotels;

import android.util.Log;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelAvailabilitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelDetailsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchSimilarHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelAvailabilitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelAvailabilitiesResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelsResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels.HotelAvailabilitiesCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels.HotelDetailsCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels.SearchHotelsCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels.SearchSimilarHotelsCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.HotelJsonParser;

import java.util.Map;

/**
 * Class HotelWebservice.
 *
 * See {@link IHotelService implemented methods} to see the detail of this class
 */
public class HotelWebservice implements IHotelService {
  /**
   * Web service to search hotels by destination with the quick method.
   */
  private IHttpWebService<HotelsResult> quickSearchHotelsByDestinationWebService;

  /**
   * Reverse model factory to map a {@link SearchHotelsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory quickSearchHotelsByDestinationReverseModelFactory;

  /**
   * Web service to search hotels by location with the quick method.
   */
  private IHttpWebService<HotelsResult> quickSearchHotelsByLocationWebService;

  /**
   * Reverse model factory to map a {@link SearchHotelsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory quickSearchHotelsByLocationReverseModelFactory;

  /**
   * Web service to search hotels by destination with the long method.
   */
  private IHttpWebService<HotelsResult> longSearchHotelsByDestinationWebService;

  /**
   * Reverse model factory to map a {@link SearchHotelsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory longSearchHotelsByDestinationReverseModelFactory;

  /**
   * Web service to search hotels by location with the long method.
   */
  private IHttpWebService<HotelsResult> longSearchHotelsByLocationWebService;

  /**
   * Reverse model factory to map a {@link SearchHotelsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory longSearchHotelsByLocationReverseModelFactory;

  /**
   * Web service to get a hotel.
   */
  private IHttpWebService<HotelResult> getHotelWebService;

  /**
   * Reverse model factory to map a {@link HotelDetailsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory getHotelReverseModelFactory;

  /**
   * Web service to get availabilities for an hotel.
   */
  private IHttpWebService<HotelAvailabilitiesResult> getHotelAvailabilitiesWebService;

  /**
   * Reverse model factory to map a {@link HotelAvailabilitiesCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory getHotelAvailabilitiesReverseModelFactory;

  /**
   * Web service to search similar hotels by destination with the quick method.
   */
  private IHttpWebService<HotelsResult> quickSearchSimilarHotelsByDestinationWebService;

  /**
   * Reverse model factory to map a {@link SearchSimilarHotelsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory quickSearchSimilarHotelsByDestinationReverseModelFactory;

  /**
   * Web service to search similar hotels by location with the quick method.
   */
  private IHttpWebService<HotelsResult> quickSearchSimilarHotelsByLocationWebService;

  /**
   * Reverse model factory to map a {@link SearchSimilarHotelsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory quickSearchSimilarHotelsByLocationReverseModelFactory;

  /**
   * Web service to search similar hotels by destination with the long method.
   */
  private IHttpWebService<HotelsResult> longSearchSimilarHotelsByDestinationWebService;

  /**
   * Reverse model factory to map a {@link SearchSimilarHotelsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory longSearchSimilarHotelsByDestinationReverseModelFactory;

  /**
   * Web service to search similar hotels by location with the long method.
   */
  private IHttpWebService<HotelsResult> longSearchSimilarHotelsByLocationWebService;

  /**
   * Reverse model factory to map a {@link SearchSimilarHotelsCriteria} to a {@link java.util.Map}.
   */
  private ReverseModelFactory longSearchSimilarHotelsByLocationReverseModelFactory;

  /**
   * Cancels every operation at once by calling cancel() on each service that exists. Each field
   * stays null until its operation is first called, so each call is guarded and a fresh instance
   * with no calls made does nothing. To add an operation, add its service here and in isStarted()
   * too, or it escapes both.
   */
  public void cancel() {
    // The ten blocks are independent, so the order of cancellation has no effect on the result.
    if (this.quickSearchHotelsByDestinationWebService != null) {
      this.quickSearchHotelsByDestinationWebService.cancel();
    }
    if (this.quickSearchHotelsByLocationWebService != null) {
      this.quickSearchHotelsByLocationWebService.cancel();
    }
    if (this.longSearchHotelsByDestinationWebService != null) {
      this.longSearchHotelsByDestinationWebService.cancel();
    }
    if (this.longSearchHotelsByLocationWebService != null) {
      this.longSearchHotelsByLocationWebService.cancel();
    }
    if (this.getHotelWebService != null) {
      this.getHotelWebService.cancel();
    }
    if (this.getHotelAvailabilitiesWebService != null) {
      this.getHotelAvailabilitiesWebService.cancel();
    }
    if (this.quickSearchSimilarHotelsByDestinationWebService != null) {
      this.quickSearchSimilarHotelsByDestinationWebService.cancel();
    }
    if (this.quickSearchSimilarHotelsByLocationWebService != null) {
      this.quickSearchSimilarHotelsByLocationWebService.cancel();
    }
    if (this.longSearchSimilarHotelsByDestinationWebService != null) {
      this.longSearchSimilarHotelsByDestinationWebService.cancel();
    }
    if (this.longSearchSimilarHotelsByLocationWebService != null) {
      this.longSearchSimilarHotelsByLocationWebService.cancel();
    }
  }

  /**
   * Reports whether any of the ten services says it is started, so callers can tell if anything is
   * in flight without knowing which operation it is.
   */
  public boolean isStarted() {
    // The || chain stops at the first started service, and each null check comes before
    // isStarted(). With no operation called yet, all ten fields are null and the result is false.
    return (this.quickSearchHotelsByDestinationWebService != null && this.quickSearchHotelsByDestinationWebService.isStarted()) ||
        (this.quickSearchHotelsByLocationWebService != null && this.quickSearchHotelsByLocationWebService.isStarted()) ||
        (this.longSearchHotelsByDestinationWebService != null && this.longSearchHotelsByDestinationWebService.isStarted()) ||
        (this.longSearchHotelsByLocationWebService != null && this.longSearchHotelsByLocationWebService.isStarted()) ||
        (this.getHotelWebService != null && this.getHotelWebService.isStarted()) ||
        (this.getHotelAvailabilitiesWebService != null && this.getHotelAvailabilitiesWebService.isStarted()) ||
        (this.quickSearchSimilarHotelsByDestinationWebService != null && this.quickSearchSimilarHotelsByDestinationWebService.isStarted()) ||
        (this.quickSearchSimilarHotelsByLocationWebService != null && this.quickSearchSimilarHotelsByLocationWebService.isStarted()) ||
        (this.longSearchSimilarHotelsByDestinationWebService != null && this.longSearchSimilarHotelsByDestinationWebService.isStarted()) ||
        (this.longSearchSimilarHotelsByLocationWebService != null && this.longSearchSimilarHotelsByLocationWebService.isStarted());
  }

  /**
   * Quick destination search with a 10 second timeout. Results reach aResultListener through the
   * service, not through a return value.
   */
  @Override
  public void quickSearchHotelsByDestination(SearchHotelsCriteria aSearchHotelsCriteria,
                                             ITaskResultListener<HotelsResult> aResultListener) {
    // The service is built once and kept in the field, so later calls reuse it. Keeping it is also
    // what lets cancel() and isStarted() reach it.
    if (this.quickSearchHotelsByDestinationWebService == null) {
      LHttpWebService<HotelsResult> service = new LHttpWebService<>();
      // The parser key is the same string used for the URL lookup below; if one is renamed, the
      // other must match.
      service.setParser(new HotelJsonParser("HOTEL_QUICK_SEARCH_HOTELS_BY_DESTINATION_KEY"));
      // MappingModelFactory with HotelsResultProxy maps the parsed data into the HotelsResult the
      // listener receives.
      service.setModelFactory(new MappingModelFactory(new HotelsResultProxy()));
      this.quickSearchHotelsByDestinationWebService = service;
    }
    // The reverse factory is created separately from the service, with its own null check, and
    // kept for later calls too.
    if (this.quickSearchHotelsByDestinationReverseModelFactory == null) {
      this.quickSearchHotelsByDestinationReverseModelFactory = new ReverseMappingModelFactory(new SearchHotelsCriteriaReverseProxy());
    }
    // The criteria object becomes a String-to-Object map, which is passed as the request data.
    Map<String, Object> data = this.quickSearchHotelsByDestinationReverseModelFactory.newMap(aSearchHotelsCriteria);
    // Every operation sends a POST with content type application/json to a URL from the shared
    // WebServiceUrlManager, looked up by the operation's key.
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
        WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_QUICK_SEARCH_HOTELS_BY_DESTINATION_KEY"), data,
        "application/json");
    // 10000 ms is 10 seconds, the same value as the 10 * 1000 the other quick searches use.
    request.setTimeout(10000);
    // cancel() runs on the reused service before the new request is set and the service is
    // started. A second call therefore goes through the same instance that handled the first, and
    // setRequest and start must stay in this order.
    this.quickSearchHotelsByDestinationWebService.cancel();
    this.quickSearchHotelsByDestinationWebService.setRequest(request);
    this.quickSearchHotelsByDestinationWebService.start(aResultListener);
  }

  /**
   * Same flow as the destination variant, but it uses the location key for URL and parser and
   * keeps its own service and reverse factory. Both quick searches can therefore run at the same
   * time.
   */
  @Override
  public void quickSearchHotelsByLocation(SearchHotelsCriteria aSearchHotelsCriteria,
                                          ITaskResultListener<HotelsResult> aResultListener) {
    if (this.quickSearchHotelsByLocationWebService == null) {
      LHttpWebService<HotelsResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_QUICK_SEARCH_HOTELS_BY_LOCATION_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelsResultProxy()));
      this.quickSearchHotelsByLocationWebService = service;
    }
    if (this.quickSearchHotelsByLocationReverseModelFactory == null) {
      this.quickSearchHotelsByLocationReverseModelFactory = new ReverseMappingModelFactory(new SearchHotelsCriteriaReverseProxy());
    }
    Map<String, Object> data = this.quickSearchHotelsByLocationReverseModelFactory.newMap(aSearchHotelsCriteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
        WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_QUICK_SEARCH_HOTELS_BY_LOCATION_KEY"), data,
        "application/json");
    // 10 * 1000 ms gives a 10 second timeout.
    request.setTimeout(10 * 1000);
    // Only this operation's service is cancelled, so a running destination search is not affected.
    this.quickSearchHotelsByLocationWebService.cancel();
    this.quickSearchHotelsByLocationWebService.setRequest(request);
    this.quickSearchHotelsByLocationWebService.start(aResultListener);
  }

  /**
   * Long destination search. Its timeout depends on the criteria, unlike every other operation
   * here.
   */
  @Override
  public void longSearchHotelsByDestination(SearchHotelsCriteria aSearchHotelsCriteria,
                                            ITaskResultListener<HotelsResult> aResultListener) {
    // The service is created lazily and reused, as in the quick searches, but under its own key.
    if (this.longSearchHotelsByDestinationWebService == null) {
      LHttpWebService<HotelsResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_LONG_SEARCH_HOTELS_BY_DESTINATION_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelsResultProxy()));
      this.longSearchHotelsByDestinationWebService = service;
    }
    if (this.longSearchHotelsByDestinationReverseModelFactory == null) {
      this.longSearchHotelsByDestinationReverseModelFactory = new ReverseMappingModelFactory(new SearchHotelsCriteriaReverseProxy());
    }
    Map<String, Object> data = this.longSearchHotelsByDestinationReverseModelFactory.newMap(aSearchHotelsCriteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
        WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_LONG_SEARCH_HOTELS_BY_DESTINATION_KEY"), data,
        "application/json");
    // Boolean.TRUE.equals means only an explicit true from getMissingOTAs() picks the long branch;
    // false or null both fall to 40 * 1000 = 40000 ms (40 s). With true the value is 10 * 60 *
    // 1000 = 600000 ms, i.e. 10 minutes. The int products stay far below overflow.
    request.setTimeout(Boolean.TRUE.equals(aSearchHotelsCriteria.getMissingOTAs()) ? 10 * 60 * 1000 : 40 * 1000);
    // Cancel comes first, then the request is set, then start, as in every operation.
    this.longSearchHotelsByDestinationWebService.cancel();
    this.longSearchHotelsByDestinationWebService.setRequest(request);
    this.longSearchHotelsByDestinationWebService.start(aResultListener);
  }

  /**
   * Location version of the long search. It shares the SearchHotelsCriteria mapping and the
   * timeout rule with the destination version but uses its own key and service.
   */
  @Override
  public void longSearchHotelsByLocation(SearchHotelsCriteria aSearchHotelsCriteria,
                                         ITaskResultListener<HotelsResult> aResultListener) {
    // A separate service means a long search by location does not cancel a long search by
    // destination.
    if (this.longSearchHotelsByLocationWebService == null) {
      LHttpWebService<HotelsResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_LONG_SEARCH_HOTELS_BY_LOCATION_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelsResultProxy()));
      this.longSearchHotelsByLocationWebService = service;
    }
    if (this.longSearchHotelsByLocationReverseModelFactory == null) {
      this.longSearchHotelsByLocationReverseModelFactory = new ReverseMappingModelFactory(new SearchHotelsCriteriaReverseProxy());
    }
    Map<String, Object> data = this.longSearchHotelsByLocationReverseModelFactory.newMap(aSearchHotelsCriteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
        WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_LONG_SEARCH_HOTELS_BY_LOCATION_KEY"), data,
        "application/json");
    // Same rule as the destination long search: 600000 ms when getMissingOTAs() is Boolean.TRUE,
    // else 40000 ms, with null counted as not true.
    request.setTimeout(Boolean.TRUE.equals(aSearchHotelsCriteria.getMissingOTAs()) ? 10 * 60 * 1000 : 40 * 1000);
    this.longSearchHotelsByLocationWebService.cancel();
    this.longSearchHotelsByLocationWebService.setRequest(request);
    this.longSearchHotelsByLocationWebService.start(aResultListener);
  }

  /**
   * Fetches one hotel's details. Criteria go through HotelDetailsCriteriaReverseProxy, and the
   * answer maps into a HotelResult via HotelResultProxy.
   */
  @Override
  public void getHotel(HotelDetailsCriteria aHotelDetailsCriteria, ITaskResultListener<HotelResult> aResultListener) {
    // Built once on the first call and reused, so cancel() and isStarted() include it from then
    // on.
    if (this.getHotelWebService == null) {
      LHttpWebService<HotelResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_GET_HOTEL_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelResultProxy()));
      this.getHotelWebService = service;
    }
    if (this.getHotelReverseModelFactory == null) {
      this.getHotelReverseModelFactory = new ReverseMappingModelFactory(new HotelDetailsCriteriaReverseProxy());
    }
    // The HotelDetailsCriteria is flattened into the body map the same way the search criteria
    // are.
    Map<String, Object> data = this.getHotelReverseModelFactory.newMap(aHotelDetailsCriteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
            WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_GET_HOTEL_KEY"), data,
            "application/json");
    // Logs the built request at debug level under tag APP. String concatenation calls the
    // request's toString() before the timeout is set.
    Log.d("APP", "WL_REQUEST getHotels" + request);
    // Fixed 40 seconds (40000 ms), with no dependence on the criteria.
    request.setTimeout(40 * 1000);
    // Cancelling first matters here as well, because the same service handles every getHotel call.
    this.getHotelWebService.cancel();
    this.getHotelWebService.setRequest(request);
    this.getHotelWebService.start(aResultListener);
  }

  /**
   * Fetches availabilities for a hotel. The result type is HotelAvailabilitiesResult, built by
   * HotelAvailabilitiesResultProxy, and the body comes from
   * HotelAvailabilitiesCriteriaReverseProxy.
   */
  @Override
  public void getHotelAvailabilities(HotelAvailabilitiesCriteria aHotelAvailabilitiesCriteria,
                                     ITaskResultListener<HotelAvailabilitiesResult> aResultListener) {
    // Lazy creation under HOTEL_GET_HOTEL_AVAILABILITIES_KEY, used both for the parser and for the
    // URL below.
    if (this.getHotelAvailabilitiesWebService == null) {
      LHttpWebService<HotelAvailabilitiesResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_GET_HOTEL_AVAILABILITIES_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelAvailabilitiesResultProxy()));
      this.getHotelAvailabilitiesWebService = service;
    }
    if (this.getHotelAvailabilitiesReverseModelFactory == null) {
      this.getHotelAvailabilitiesReverseModelFactory = new ReverseMappingModelFactory(new HotelAvailabilitiesCriteriaReverseProxy());
    }
    // The body map comes from this operation's own reverse factory.
    Map<String, Object> data = this.getHotelAvailabilitiesReverseModelFactory.newMap(aHotelAvailabilitiesCriteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
            WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_GET_HOTEL_AVAILABILITIES_KEY"), data,
            "application/json");
    // Debug log of the request object, made before the timeout is applied, like the one in
    // getHotel.
    Log.d("APP", "WL_REQUEST getHotelAvailability" + request);
    // 40 * 1000 ms, i.e. 40 seconds.
    request.setTimeout(40 * 1000);
    // Cancel, set request, start: the fixed order shared by all ten operations.
    this.getHotelAvailabilitiesWebService.cancel();
    this.getHotelAvailabilitiesWebService.setRequest(request);
    this.getHotelAvailabilitiesWebService.start(aResultListener);
  }

  /**
   * Quick similar-hotel search by destination. It takes SearchSimilarHotelsCriteria, mapped by its
   * own reverse proxy, but returns the same HotelsResult type as the plain searches.
   */
  @Override
  public void quickSearchSimilarHotelsByDestination(SearchSimilarHotelsCriteria criteria,
                                                    ITaskResultListener<HotelsResult> aResultListener) {
    // Its own service, so similar-hotel searches never cancel the plain hotel searches, and the
    // reverse holds too.
    if (this.quickSearchSimilarHotelsByDestinationWebService == null) {
      LHttpWebService<HotelsResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelsResultProxy()));
      this.quickSearchSimilarHotelsByDestinationWebService = service;
    }
    if (this.quickSearchSimilarHotelsByDestinationReverseModelFactory == null) {
      this.quickSearchSimilarHotelsByDestinationReverseModelFactory = new ReverseMappingModelFactory(new SearchSimilarHotelsCriteriaReverseProxy());
    }
    // The criteria are mapped through SearchSimilarHotelsCriteriaReverseProxy, not the plain
    // search proxy.
    Map<String, Object> data = this.quickSearchSimilarHotelsByDestinationReverseModelFactory.newMap(criteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
            WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY"), data,
            "application/json");
    // 10 seconds, matching the other quick operations.
    request.setTimeout(10 * 1000);
    // Only this operation's service is cancelled before the new request is attached.
    this.quickSearchSimilarHotelsByDestinationWebService.cancel();
    this.quickSearchSimilarHotelsByDestinationWebService.setRequest(request);
    this.quickSearchSimilarHotelsByDestinationWebService.start(aResultListener);
  }

  /**
   * Location variant of the quick similar search. Its key, service and reverse factory are
   * separate from the destination variant.
   */
  @Override
  public void quickSearchSimilarHotelsByLocation(SearchSimilarHotelsCriteria criteria,
                                                 ITaskResultListener<HotelsResult> aResultListener) {
    // Created on the first call only; the field then keeps it for reuse and for the class-wide
    // cancel() and isStarted().
    if (this.quickSearchSimilarHotelsByLocationWebService == null) {
      LHttpWebService<HotelsResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelsResultProxy()));
      this.quickSearchSimilarHotelsByLocationWebService = service;
    }
    if (this.quickSearchSimilarHotelsByLocationReverseModelFactory == null) {
      this.quickSearchSimilarHotelsByLocationReverseModelFactory = new ReverseMappingModelFactory(new SearchSimilarHotelsCriteriaReverseProxy());
    }
    // Same criteria mapping as the destination variant, through this operation's own factory
    // instance.
    Map<String, Object> data = this.quickSearchSimilarHotelsByLocationReverseModelFactory.newMap(criteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
            WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_QUICK_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY"), data,
            "application/json");
    // 10 * 1000 ms = 10 seconds.
    request.setTimeout(10 * 1000);
    // Cancel, set, start, in that order, on this operation's service.
    this.quickSearchSimilarHotelsByLocationWebService.cancel();
    this.quickSearchSimilarHotelsByLocationWebService.setRequest(request);
    this.quickSearchSimilarHotelsByLocationWebService.start(aResultListener);
  }

  /**
   * Long similar-hotel search by destination. It has the longer 40 second limit but no
   * criteria-based branch, unlike longSearchHotelsByDestination.
   */
  @Override
  public void longSearchSimilarHotelsByDestination(SearchSimilarHotelsCriteria criteria,
                                                   ITaskResultListener<HotelsResult> aResultListener) {
    // Lazily created with the long similar-by-destination key for both parser and URL.
    if (this.longSearchSimilarHotelsByDestinationWebService == null) {
      LHttpWebService<HotelsResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelsResultProxy()));
      this.longSearchSimilarHotelsByDestinationWebService = service;
    }
    if (this.longSearchSimilarHotelsByDestinationReverseModelFactory == null) {
      this.longSearchSimilarHotelsByDestinationReverseModelFactory = new ReverseMappingModelFactory(new SearchSimilarHotelsCriteriaReverseProxy());
    }
    // The body map comes from the criteria through this operation's reverse factory.
    Map<String, Object> data = this.longSearchSimilarHotelsByDestinationReverseModelFactory.newMap(criteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
            WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_DESTINATION_KEY"), data,
            "application/json");
    // Always 40000 ms; SearchSimilarHotelsCriteria is not inspected for the timeout.
    request.setTimeout(40 * 1000);
    // Cancelling before setRequest keeps the reuse pattern the same as in the other operations.
    this.longSearchSimilarHotelsByDestinationWebService.cancel();
    this.longSearchSimilarHotelsByDestinationWebService.setRequest(request);
    this.longSearchSimilarHotelsByDestinationWebService.start(aResultListener);
  }

  /**
   * Location variant of the long similar search: 40 second timeout, with its own key, service and
   * factory.
   */
  @Override
  public void longSearchSimilarHotelsByLocation(SearchSimilarHotelsCriteria criteria,
                                                ITaskResultListener<HotelsResult> aResultListener) {
    // Built once and then reused; until then, cancel() and isStarted() skip it because the field
    // is null.
    if (this.longSearchSimilarHotelsByLocationWebService == null) {
      LHttpWebService<HotelsResult> service = new LHttpWebService<>();
      service.setParser(new HotelJsonParser("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY"));
      service.setModelFactory(new MappingModelFactory(new HotelsResultProxy()));
      this.longSearchSimilarHotelsByLocationWebService = service;
    }
    if (this.longSearchSimilarHotelsByLocationReverseModelFactory == null) {
      this.longSearchSimilarHotelsByLocationReverseModelFactory = new ReverseMappingModelFactory(new SearchSimilarHotelsCriteriaReverseProxy());
    }
    // The criteria map becomes the JSON POST body for the URL under this operation's key.
    Map<String, Object> data = this.longSearchSimilarHotelsByLocationReverseModelFactory.newMap(criteria);
    HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST",
            WebServiceUrlManager.getSharedInstance().getUrl("HOTEL_LONG_SEARCH_SIMILAR_HOTELS_BY_LOCATION_KEY"), data,
            "application/json");
    // A fixed 40 seconds (40 * 1000 ms).
    request.setTimeout(40 * 1000);
    // The same cancel, set, start order ends this operation, as it does every other one.
    this.longSearchSimilarHotelsByLocationWebService.cancel();
    this.longSearchSimilarHotelsByLocationWebService.setRequest(request);
    this.longSearchSimilarHotelsByLocationWebService.start(aResultListener);
  }
}
