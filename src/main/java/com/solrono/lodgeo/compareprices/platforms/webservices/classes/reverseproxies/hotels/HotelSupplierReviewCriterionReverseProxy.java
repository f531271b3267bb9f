/*
 * Registers supplierId, numberOfReviews and reviewScore keys on a plain ReverseModelProxy.
 * HotelDetailsCriteriaReverseProxy wraps an instance of it to convert its supplierReviews field.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

/**
 * HotelSupplierReviewCriterionReverseProxy.java
 */
public class HotelSupplierReviewCriterionReverseProxy extends ReverseModelProxy {

    public HotelSupplierReviewCriterionReverseProxy() {
        setKey("supplierId", "supplierId");
        setKey("numberOfReviews", "numberOfReviews");
        setKey("reviewScore", "reviewScore");
    }
}
