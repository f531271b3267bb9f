/*
 * Maps a hotel list response onto HotelsResult by sending "result" to setHotels, with no
 * key-specific transformers of its own.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class HotelsResultProxy extends CommonResultProxy {

	public HotelsResultProxy() {
		this(HotelsResult.class);
	}
	public HotelsResultProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("result", "setHotels");
	}

	@Override
	public IObjectTransformer getObjectTransformer(final String aKey) {
		// Only delegates, so "result" gets whatever the parent chain returns, unlike
		// HotelResultProxy, which wraps its result in a HotelProxy.
		return super.getObjectTransformer(aKey);
	}
}
