/*
 * Maps a reservation response envelope onto ReservationResult. The "result" payload goes to
 * setReservation and is converted through a ReservationProxy, while exceptionCode and
 * exceptionMessage handling is inherited from CommonResultProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class ReservationResultProxy extends CommonResultProxy {

	public ReservationResultProxy() {
		this(ReservationResult.class);
	}
	public ReservationResultProxy(Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("result", "setReservation");
	}

	@Override
	public IObjectTransformer getObjectTransformer(String aKey) {
		// The parent lookup runs first, so CommonResultProxy answers "exceptionCode", and only
		// "result" reaches the branch below.
		IObjectTransformer ot = super.getObjectTransformer(aKey);
		if (ot == null) {
			if (aKey.equals("result")) {
				ot = new ModelTransformer(new ReservationProxy());
			}
			if (ot != null) {
				this.setObjectTransformer(aKey, ot);
			}
		}
		return ot;
	}
}
