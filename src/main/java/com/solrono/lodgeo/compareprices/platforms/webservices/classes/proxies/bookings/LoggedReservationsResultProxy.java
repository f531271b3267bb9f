/*
 * Maps a response carrying reservations onto LoggedReservationsResult. The fields
 * CommonResultProxy handles are kept, and the "result" value is converted with
 * LoggedReservationProxy and passed to setReservations rather than setReservation.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationsResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class LoggedReservationsResultProxy extends CommonResultProxy {

    public LoggedReservationsResultProxy() {
        this(LoggedReservationsResult.class);
    }

    public LoggedReservationsResultProxy(Class<?> aModelClass) {
        super(aModelClass);
        setSetter("result", "setReservations");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // Keys the parent already resolves are returned as is; on a miss, only "result" gets a
        // transformer, and it is stored for later lookups of that key.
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
