/*
 * Maps a cancel-booking response onto CancelBookingResult. The fields CommonResultProxy handles
 * are kept, and the "result" entry is passed to setReservations after conversion through
 * CancelledReservationProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.CancelBookingResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class CancelBookingResultProxy extends CommonResultProxy {

    public CancelBookingResultProxy() {
        this(CancelBookingResult.class);
    }

    public CancelBookingResultProxy(Class<?> aModelClass) {
        super(aModelClass);
        setSetter("result", "setReservations");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // The parent is asked first, so keys it already resolves come back unchanged. Only on a
        // miss is a transformer built for "result" and stored on the proxy, so later lookups of
        // that key can find it.
        IObjectTransformer transformer = super.getObjectTransformer(aKey);
        if (transformer == null) {
            if (aKey.equals("result")) {
                transformer = new ModelTransformer(new CancelledReservationProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(aKey, transformer);
            }
        }

        return transformer;
    }
}
