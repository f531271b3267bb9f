/*
 * Maps review data onto a SupplierHotelReview model, renaming supplierRating to setRating.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelReview;

public class SupplierHotelReviewProxy extends ModelProxy {

    public SupplierHotelReviewProxy() {
        this(SupplierHotelReview.class);
    }

    public SupplierHotelReviewProxy(Class<?> classType) {
        super(classType);
        this.setSetter("supplierRating", "setRating");
    }
}
