/*
 * Builds User instances from keyed data, with User as the model class unless a subclass is given.
 * At construction userId is routed to setId. getObjectTransformer lazily attaches a
 * ModelTransformer over AddressProxy to the address key, so the nested address is built as its own
 * model. UserResultProxy uses this class for its result payload.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.users.User;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.AddressProxy;

/**
 * Proxy dedicated to build {@link User} instances
 */
public class UserProxy extends ModelProxy {

    /**
     * Build a {@link UserProxy}
     */
    public UserProxy() {
        this(User.class);
    }

    /**
     * Build a {@link UserProxy}
     *
     * @param modelClass The class from which build instances
     */
    public UserProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("userId", "setId");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        IObjectTransformer ot = super.getObjectTransformer(aKey);
        if (ot == null) {
            // A key that the base lookup does not know and that is not address falls through both
            // checks, so the method returns null and stores nothing.
            if (aKey.equals("address")) {
                ot = new ModelTransformer(new AddressProxy());
            }
            if (ot != null) {
                this.setObjectTransformer(aKey, ot);
            }
        }
        return ot;
    }
}
