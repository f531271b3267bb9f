/*
 * Maps a taxi cancellation response onto CancelTaxiResponse, passing bookingId to the setter of
 * the same name.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.CancelTaxiResponse;

public class CancelTaxiProxy extends ModelProxy<CancelTaxiResponse> {
    public CancelTaxiProxy(Class<?> modelClass) {
        super((Class) modelClass);
        setSetter("bookingId", "setBookingId");
    }

    public CancelTaxiProxy() {
        this(CancelTaxiResponse.class);
    }
}
