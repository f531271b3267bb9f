/*
 * Maps rate data onto a RoomRate model through key-to-setter renames only, with no custom
 * transformers.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomRate;

public class RoomRateProxy extends ModelProxy {

    public RoomRateProxy() {
        this(RoomRate.class);
    }

    public RoomRateProxy(Class<?> classType) {
        super(classType);
        // The prefixed keys rateKey, rateCode and rateDescription become setKey, setCode and
        // setDescription.
        this.setSetter("rateKey", "setKey");
        this.setSetter("rateCode", "setCode");
        this.setSetter("rateDescription", "setDescription");
    }
}
