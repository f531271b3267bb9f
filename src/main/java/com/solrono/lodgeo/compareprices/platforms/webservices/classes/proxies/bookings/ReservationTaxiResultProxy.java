/*
 * Maps a taxi booking response onto ReservationTaxiResult. The "result" payload is passed to
 * setReservationtaxi after conversion through a ReservationTaxiProxy, and error code and message
 * handling comes from CommonResultProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationTaxiResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class ReservationTaxiResultProxy extends CommonResultProxy {
	
	public ReservationTaxiResultProxy() {
		this(ReservationTaxiResult.class);
	}
	public ReservationTaxiResultProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("result", "setReservationtaxi");
	}
	
	@Override
	public IObjectTransformer getObjectTransformer(final String aKey) {
		// CommonResultProxy is asked first and handles "exceptionCode". Only "result" gets a new
		// transformer here, and any other unknown key returns null without registering anything.
		IObjectTransformer ot = super.getObjectTransformer(aKey);
		if (ot == null) {
			if (aKey.equals("result")) {
				ot = new ModelTransformer(new ReservationTaxiProxy());
			}
			if (ot != null) {
				this.setObjectTransformer(aKey, ot);
			}
		}
		return ot;
	}
}
