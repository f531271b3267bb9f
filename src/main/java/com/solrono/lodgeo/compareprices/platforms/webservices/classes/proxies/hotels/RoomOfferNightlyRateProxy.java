/*
 * Maps nightly rate entries onto RoomOfferNightlyRate. The only key-specific handling is
 * converting "date" with the shared TimestampTransformer; all other keys are left to ModelProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOfferNightlyRate;

public class RoomOfferNightlyRateProxy extends ModelProxy {

	public RoomOfferNightlyRateProxy() {
		this(RoomOfferNightlyRate.class);
	}
	/**
	 * Adds no key renames, so incoming names are passed on to ModelProxy as they stand.
	 */
	public RoomOfferNightlyRateProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
	}

	@Override
	public IObjectTransformer getObjectTransformer(final String aKey) {
		// The parent is asked first. "date" is the only key this class handles, and any other key
		// returns null without registering anything.
		IObjectTransformer transformer = super.getObjectTransformer(aKey);
		
		if (transformer == null) {
			if (aKey.equals("date")) {
				transformer =  TimestampTransformer.getSharedInstance();
			}
			
			if (transformer != null) {
				this.setObjectTransformer(aKey, transformer);
			}
		}
		
		return transformer;
	}
}
