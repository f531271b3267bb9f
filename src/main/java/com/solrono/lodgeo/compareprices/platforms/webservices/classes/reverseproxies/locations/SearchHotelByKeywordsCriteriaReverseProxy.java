/*
 * Extends the shared keyword-search criteria with cityId and regionId, which are registered after
 * the parent constructor has added its own keys.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.common.SearchByKeywordsCriteriaReverseProxy;

public class SearchHotelByKeywordsCriteriaReverseProxy extends SearchByKeywordsCriteriaReverseProxy {

    public SearchHotelByKeywordsCriteriaReverseProxy() {
        this.setKey("cityId", "cityId");
        this.setKey("regionId", "regionId");
    }
}
