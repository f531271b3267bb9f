/*
 * Maps a taxi price estimate onto StimatePriceTaxiResponse. Each key goes to the setter of the
 * matching name. No transformer is added here, so values arrive converted only by whatever the
 * superclass supplies.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiResponse;

public class StimatePriceTaxiProxy extends ModelProxy<StimatePriceTaxiResponse> {
    public StimatePriceTaxiProxy(Class<?> modelClass) {
        super((Class) modelClass);
        setSetter("duration", "setDuration");
        setSetter("distance", "setDistance");
        setSetter("currencyCode", "setCurrencyCode");
        setSetter("metric", "setMetric");
        setSetter("lowEstimate", "setLowEstimate");
    }

    public StimatePriceTaxiProxy() {
        this(StimatePriceTaxiResponse.class);
    }

}
