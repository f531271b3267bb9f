/*
 * Reuses every hotel search key and converter and adds hotelId, minPrice and maxPrice keys. The
 * inherited overrides give these three no converter.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

/**
 * SearchSimilarHotelsCriteriaReverseProxy.java
 */
public class SearchSimilarHotelsCriteriaReverseProxy extends SearchHotelsCriteriaReverseProxy {

    public SearchSimilarHotelsCriteriaReverseProxy() {
        setKey("hotelId", "hotelId");
        setKey("minPrice", "minPrice");
        setKey("maxPrice", "maxPrice");
    }
}
