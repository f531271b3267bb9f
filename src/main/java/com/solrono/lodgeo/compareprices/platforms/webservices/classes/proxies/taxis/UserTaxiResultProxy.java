/*
 * Reads a common result envelope for a taxi user query. The constructor sends result to
 * setUserData. getObjectTransformer converts that value through a UserProxy, which in turn
 * converts its bookings through UserTaxiProxy. A full response therefore becomes UserTaxiResult,
 * then UserTaxiResponse, then UserTaxi models.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxiResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class UserTaxiResultProxy extends CommonResultProxy<UserTaxiResult> {
    public UserTaxiResultProxy() {
        this(UserTaxiResult.class);
    }

    public UserTaxiResultProxy(Class<?> modelClass) {
        super(modelClass);
        setSetter("result", "setUserData");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // The nested converter for result is built only if the superclass has none, and is then
        // stored for reuse. Other unmatched keys come back as null.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("result")) {
                objectTransformer = new ModelTransformer<>(new UserProxy());
            }
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}
