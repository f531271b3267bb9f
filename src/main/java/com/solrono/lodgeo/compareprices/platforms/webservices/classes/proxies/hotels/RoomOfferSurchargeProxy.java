/*
 * Maps surcharge data onto a RoomOfferSurcharge model. It renames the type and description keys to
 * their setters and converts currency values with CurrencyTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOfferSurcharge;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

public class RoomOfferSurchargeProxy extends ModelProxy {

    public RoomOfferSurchargeProxy() {
        this(RoomOfferSurcharge.class);
    }

    public RoomOfferSurchargeProxy(Class<?> classType) {
        super(classType);
        this.setSetter("surchargeType", "setType");
        this.setSetter("surchargeDescription", "setDescription");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // The base lookup goes first. Only a null result reaches the currency default, which is
        // then passed to setObjectTransformer before it is returned.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("currency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}
