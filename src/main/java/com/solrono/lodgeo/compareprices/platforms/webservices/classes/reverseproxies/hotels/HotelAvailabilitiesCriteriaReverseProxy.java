/*
 * Extends the period, currency and image-category criteria with hotelId, numberOfRooms and
 * numberOfPersons keys. The inherited getObjectTransformer override adds no converter for any of
 * these three.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

/**
 * HotelAvailabilitiesCriteriaReverseProxy.java
 */
public class HotelAvailabilitiesCriteriaReverseProxy extends UserLanguagePeriodCurrencyImageCategoryIdentifiableDataReverseProxy {

    public HotelAvailabilitiesCriteriaReverseProxy() {
        setKey("hotelId", "hotelId");
        setKey("numberOfRooms", "numberOfRooms");
        setKey("numberOfPersons", "numberOfPersons");
    }
}
