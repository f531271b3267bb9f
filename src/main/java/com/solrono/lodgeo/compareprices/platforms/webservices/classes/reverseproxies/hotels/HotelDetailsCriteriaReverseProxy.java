/*
 * Declares hotel-detail criteria keys on top of the inherited languageId key. It also builds
 * converters on demand for two of them. imageCategoryId uses the shared
 * ImageCategoryOrdinalTransformer instance. supplierReviews goes through a ReverseModelTransformer
 * wrapped around a new HotelSupplierReviewCriterionReverseProxy. A transformer found by the
 * inherited lookup takes precedence over both.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.common.UserLanguageIdentifiableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ImageCategoryOrdinalTransformer;

/**
 * HotelDetailsCriteriaReverseProxy.java
 */
public class HotelDetailsCriteriaReverseProxy extends UserLanguageIdentifiableDataReverseProxy {

    public HotelDetailsCriteriaReverseProxy() {
        setKey("hotelId", "hotelId");
        setKey("imageCategoryId", "imageCategoryId");
        setKey("supplierReviews", "supplierReviews");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        // A converter is built only when super returns null, and it is then stored with
        // setObjectTransformer. A name like hotelId matches no branch and returns null. On that
        // path aField must not be null, because equals is called on it.
        IObjectTransformer ot = super.getObjectTransformer(aField);

        if (ot == null) {
            if (aField.equals("imageCategoryId")) {
                ot = ImageCategoryOrdinalTransformer.getSharedInstance();
            } else if (aField.equals("supplierReviews")) {
                ot = new ReverseModelTransformer(new HotelSupplierReviewCriterionReverseProxy());
            }

            if (ot != null) {
                setObjectTransformer(aField, ot);
            }
        }

        return ot;
    }
}
