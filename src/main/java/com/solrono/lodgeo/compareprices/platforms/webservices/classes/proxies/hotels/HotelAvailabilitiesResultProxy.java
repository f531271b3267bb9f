/*
 * Maps a hotel availability response onto HotelAvailabilitiesResult. Its "result" payload is
 * passed to setAvailableRooms, but its elements are converted with SupplierHotelDetailsProxy
 * rather than a room proxy. Error code and message handling is inherited from CommonResultProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelAvailabilitiesResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class HotelAvailabilitiesResultProxy extends CommonResultProxy {

	public HotelAvailabilitiesResultProxy() {
		this(HotelAvailabilitiesResult.class);
	}
	public HotelAvailabilitiesResultProxy(Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("result", "setAvailableRooms");
	}

	@Override
	public IObjectTransformer getObjectTransformer(String aKey) {
		// The parent answers "exceptionCode" first. "result" is the only key added here, and its
		// transformer is registered after it is built.
		IObjectTransformer ot = super.getObjectTransformer(aKey);
		if (ot == null) {
			if (aKey.equals("result")) {
				ot = new ModelTransformer(new SupplierHotelDetailsProxy());
			}
			if (ot != null) {
				this.setObjectTransformer(aKey, ot);
			}
		}
		return ot;
	}
}
