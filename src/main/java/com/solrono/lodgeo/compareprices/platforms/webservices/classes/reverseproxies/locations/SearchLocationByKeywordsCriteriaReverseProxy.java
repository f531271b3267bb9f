/*
 * Extends the shared keyword-search criteria with the includeHotels and includePOI keys; the
 * parent constructor runs first, so its keys are registered before these two.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.common.SearchByKeywordsCriteriaReverseProxy;

public class SearchLocationByKeywordsCriteriaReverseProxy extends SearchByKeywordsCriteriaReverseProxy {

    public SearchLocationByKeywordsCriteriaReverseProxy() {
        this.setKey("includeHotels", "includeHotels");
        this.setKey("includePOI", "includePOI");
    }
}
