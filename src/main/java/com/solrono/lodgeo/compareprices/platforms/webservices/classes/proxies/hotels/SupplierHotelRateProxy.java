/*
 * Maps supplier rate data onto a SupplierHotelRate model. It adds no key renames and only converts
 * rateType through RateTypeTextTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelRate;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.RateTypeTextTransformer;

public class SupplierHotelRateProxy extends ModelProxy {

    public SupplierHotelRateProxy() {
        this(SupplierHotelRate.class);
    }

    public SupplierHotelRateProxy(Class<?> classType) {
        // No setSetter calls are made here, so every key keeps whatever setter mapping the base
        // class applies.
        super(classType);
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            // Only the rateType key gets a default. It is taken from the shared
            // RateTypeTextTransformer and registered, and any other key returns the base result or
            // null.
            if (key.equals("rateType")) {
                transformer = RateTypeTextTransformer.getSharedInstance();
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}
