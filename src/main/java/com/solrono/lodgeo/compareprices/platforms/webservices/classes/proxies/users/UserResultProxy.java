/*
 * Builds UserResult instances with CommonResultProxy handling the shared result fields. The result
 * key goes to setUser, and its value is converted by a ModelTransformer over a new UserProxy, so
 * the payload becomes a User with its address nested inside. The transformer is built only when
 * the base lookup returns null, and it is then stored under the key.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.UserResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

/**
 * Proxy dedicated to build {@link UserResult} instances
 */

public class UserResultProxy extends CommonResultProxy {
    /**
     * Build a {@link UserResultProxy}
     */
    public UserResultProxy() {
        this(UserResult.class);
    }

    /**
     * Build a {@link UserResultProxy}
     *
     * @param modelClass The class from which build instances
     */
    public UserResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("result", "setUser");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        IObjectTransformer ot = super.getObjectTransformer(aKey);
        if (ot == null) {
            if (aKey.equals("result")) {
                // A fresh UserProxy is created for this transformer. setObjectTransformer then
                // stores it, so any later lookup whose base call returns it skips this
                // construction.
                ot = new ModelTransformer(new UserProxy());
            }
            if (ot != null) {
                this.setObjectTransformer(aKey, ot);
            }
        }
        return ot;
    }
}
