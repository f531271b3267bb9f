/*
 * Builds LoggedUserResult instances on top of the common result handling in CommonResultProxy. The
 * result key is routed to setUser, and getObjectTransformer gives that key a ModelTransformer
 * wrapping a new LoggedUserProxy. The payload under result therefore becomes a LoggedUser with its
 * address nested inside. The base lookup is asked first; only when it returns nothing is the
 * transformer built and stored.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

/**
 * Proxy dedicated to build {@link LoggedUserResult} instances
 */

public class LoggedUserResultProxy extends CommonResultProxy {
    /**
     * Build a {@link LoggedUserResultProxy}
     */
    public LoggedUserResultProxy() {
        this(LoggedUserResult.class);
    }

    /**
     * Build a {@link LoggedUserResultProxy}
     *
     * @param modelClass The class from which build instances
     */
    public LoggedUserResultProxy(Class<?> modelClass) {
        super(modelClass);
        // The setter route here and the transformer branch below both key on result, so renaming
        // one without the other breaks the pairing between them.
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
                ot = new ModelTransformer(new LoggedUserProxy());
            }
            if (ot != null) {
                this.setObjectTransformer(aKey, ot);
            }
        }
        return ot;
    }
}
