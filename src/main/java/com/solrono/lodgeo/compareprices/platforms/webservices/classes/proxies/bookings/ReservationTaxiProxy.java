/*
 * Binds taxi reservation data to ReservationTaxi and names setBookingId as the explicit setter for
 * the bookingId key; it adds no transformers.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.ReservationTaxi;

public class ReservationTaxiProxy extends ModelProxy {
	
	public ReservationTaxiProxy() {
		this(ReservationTaxi.class);
	}
	public ReservationTaxiProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("bookingId", "setBookingId");
	}
}
