package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.common;

/**
 * SearchByKeywordsCriteriaReverseProxy.java
 */
public class SearchByKeywordsCriteriaReverseProxy extends UserLanguageIdentifiableDataReverseProxy {
}
