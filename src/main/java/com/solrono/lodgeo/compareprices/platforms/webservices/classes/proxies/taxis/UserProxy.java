/*
 * Maps a taxi user response onto UserTaxiResponse. The bookings value is sent to setBookings after
 * conversion through a UserTaxiProxy, so each booking is built as a UserTaxi model.
 * UserTaxiResultProxy uses this class for its result key.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxiResponse;

public class UserProxy extends ModelProxy<UserTaxiResponse> {
    public UserProxy() {
        this(UserTaxiResponse.class);
    }

    public UserProxy(Class<?> modelClass) {
        super((Class) modelClass);
        setSetter("bookings", "setBookings");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // Only bookings gets a transformer here: a ModelTransformer over a new UserTaxiProxy,
        // created when nothing is inherited and then stored. Keys without an inherited transformer
        // otherwise return null.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("bookings")) {
                objectTransformer = new ModelTransformer<>(new UserTaxiProxy());
            }
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}
