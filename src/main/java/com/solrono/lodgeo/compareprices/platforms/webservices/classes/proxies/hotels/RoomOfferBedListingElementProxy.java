/*
 * Maps bed listing entries onto RoomOfferBedListingElement. The incoming "type" key is renamed to
 * setBedType, and the nested "guest" value is converted into RoomOfferBedListingGuest.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOfferBedListingElement;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOfferBedListingGuest;

public class RoomOfferBedListingElementProxy extends ModelProxy {

	public RoomOfferBedListingElementProxy() {
		this(RoomOfferBedListingElement.class);
	}
	public RoomOfferBedListingElementProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		// The incoming key "type" is stored through setBedType.
		this.setSetter("type", "setBedType");
	}

	@Override
	public IObjectTransformer getObjectTransformer(String aKey) {
		IObjectTransformer ot = super.getObjectTransformer(aKey);
		if (ot == null) {
			if (aKey.equals("guest")) {
				// The guest is converted with a plain ModelProxy bound to
				// RoomOfferBedListingGuest, which has no renames or transformers of its own.
				ot = new ModelTransformer(new ModelProxy(RoomOfferBedListingGuest.class));
			}
			if (ot != null) {
				this.setObjectTransformer(aKey, ot);
			}
		}
		return ot;
	}

}
