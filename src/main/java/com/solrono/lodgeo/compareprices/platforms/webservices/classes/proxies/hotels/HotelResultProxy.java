/*
 * Maps a single-hotel response onto HotelResult. The "result" payload is converted through a
 * HotelProxy and passed to setHotel, and exceptionCode handling comes from CommonResultProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class HotelResultProxy extends CommonResultProxy {

	public HotelResultProxy() {
		this(HotelResult.class);
	}
	public HotelResultProxy(Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("result", "setHotel");
	}

	@Override
	public IObjectTransformer getObjectTransformer(String aKey) {
		// CommonResultProxy is consulted first, and only "result" gets a new HotelProxy-based
		// transformer that is then registered.
		IObjectTransformer ot = super.getObjectTransformer(aKey);
		if (ot == null) {
			if (aKey.equals("result")) {
				ot = new ModelTransformer(new HotelProxy());
			}
			if (ot != null) {
				this.setObjectTransformer(aKey, ot);
			}
		}
		return ot;
	}
}
