/*
 * Builds LoggedUser instances from keyed data, using LoggedUser itself as the model class unless a
 * subclass is passed in. The constructor routes the userId key to setId. getObjectTransformer adds
 * a ModelTransformer backed by AddressProxy for the address key on first demand, so a nested
 * address becomes its own model. LoggedUserResultProxy reaches this class through its result key.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.AddressProxy;

/**
 * Proxy dedicated to build {@link LoggedUser} instances
 */
public class LoggedUserProxy extends ModelProxy {

    /**
     * Build a {@link LoggedUserProxy}
     */
    public LoggedUserProxy() {
        this(LoggedUser.class);
    }

    /**
     * Build a {@link LoggedUserProxy}
     *
     * @param modelClass The class from which build instances
     */
    public LoggedUserProxy(Class<?> modelClass) {
        super(modelClass);
        // Values under the incoming key userId go to the method named setId, so the key and the
        // setter name do not have to match.
        this.setSetter("userId", "setId");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        IObjectTransformer ot = super.getObjectTransformer(aKey);
        if (ot == null) {
            // The key is dereferenced here, so a null key that the base lookup does not resolve
            // throws NullPointerException.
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
