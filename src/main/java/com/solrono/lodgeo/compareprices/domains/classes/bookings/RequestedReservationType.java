package com.solrono.lodgeo.compareprices.domains.classes.bookings;

/**
 * This interface is meant to defined the different kind of reservation type
 * required by a user.<br/>
 * 
 */
public interface RequestedReservationType {

	/** Requested reservation type : past bookings. */
	public static final int PAST_BOOKINGS = -1;

	/** Requested reservation type : all bookings. */
	public static final int ALL_BOOKINGS = 0;

	/** Requested reservation type : future bookings. */
	public static final int FUTURE_BOOKINGS = 1;
}
