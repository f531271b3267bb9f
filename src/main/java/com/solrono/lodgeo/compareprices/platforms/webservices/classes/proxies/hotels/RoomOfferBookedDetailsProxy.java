/*
 * Binds booked room details to RoomOfferBookedDetails, renaming the incoming roomReservationId key
 * to setReservationId; it defines no transformers.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOfferBookedDetails;

public class RoomOfferBookedDetailsProxy extends ModelProxy {

	public RoomOfferBookedDetailsProxy() {
		this(RoomOfferBookedDetails.class);
	}
	public RoomOfferBookedDetailsProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("roomReservationId", "setReservationId");
	}

}
