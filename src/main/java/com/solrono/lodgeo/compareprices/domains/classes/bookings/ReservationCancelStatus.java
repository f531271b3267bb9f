package com.solrono.lodgeo.compareprices.domains.classes.bookings;

/**
 * This interface is meant to define all kind a reservation cancel status.<br/>
 * 
 */
public interface ReservationCancelStatus {

	/** Reservation is completely cancelled. */
	public static final int COMPLETELY_CANCELLED = -1;

	/** Reservation is partially cancelled. */
	public static final int PARTIALLY_CANCELLED = 0;

	/** Reservation has no cancellation. */
	public static final int NO_CANCELLATION = 1;

}
