/*
 * Maps a response carrying one reservation onto LoggedReservationResult. The fields
 * CommonResultProxy handles are kept, and the "result" object is converted with
 * LoggedReservationProxy and passed to setReservation.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class LoggedReservationResultProxy extends CommonResultProxy {

    public LoggedReservationResultProxy() {
        this(LoggedReservationResult.class);
    }

    public LoggedReservationResultProxy(Class<?> aModelClass) {
        super(aModelClass);
        setSetter("result", "setReservation");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // The parent resolves its own keys first; only a miss on "result" builds a transformer,
        // which is then stored so later lookups of that key can find it.
        IObjectTransformer transformer = super.getObjectTransformer(aKey);
        if (transformer == null) {
            if (aKey.equals("result")) {
                transformer = new ModelTransformer(new LoggedReservationProxy());
            }
            if (transformer != null) {
                setObjectTransformer(aKey, transformer);
            }
        }
        return transformer;
    }

}
