/*
 * Maps a removal result envelope onto RemoveCreditCardsResult, routing the result key to
 * setItemsRemoved and adding no transformer, so conversion is left to CommonResultProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments;

import com.solrono.lodgeo.compareprices.domains.classes.results.RemoveCreditCardsResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class RemoveCreditCardsResultProxy extends CommonResultProxy {

    public RemoveCreditCardsResultProxy() {
        this(RemoveCreditCardsResult.class);
    }

    public RemoveCreditCardsResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("result", "setItemsRemoved");
    }
}
