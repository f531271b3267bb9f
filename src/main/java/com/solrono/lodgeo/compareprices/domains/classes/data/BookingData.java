/*
 * Holds the inputs of a booking request (hotel and supplier ids, arrival and departure dates and
 * guest count) on top of the user-token state inherited from UserTokenableData. Every field is a
 * nullable wrapper written by a plain setter with no checks, so any field may stay unset and
 * setters can be called in any order. equals first lets the parent compare its own state and then
 * compares each field here null-safely, and toString appends the parent's text under #parent. The
 * object can move between Android components through CREATOR and through Java serialization.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class BookingData extends UserTokenableData implements Serializable, Cloneable
{
	/**
	 * Android rebuilds parcelled objects through a public static field named CREATOR; the
	 * inherited getCreator builds it from this class object, so the field must name this exact
	 * class.
	 */
	public static final Parcelable.Creator<BookingData> CREATOR = getCreator(BookingData.class);
	
	/**
	 * Kept fixed so serialized instances stay readable across builds; changing it makes data
	 * written under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer hotelId_;
	private Integer supplierId_;
	private Date arrivalDate_;
	private Date departureDate_;
	private Integer numberOfGuests_;
	
	public BookingData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		// Locale.US keeps the output the same on every device locale; unset fields print as "null"
		// and dates print through Date.toString.
		return String.format(Locale.US, "BookingData [hotelId_=%s, supplierId_=%s, arrivalDate_=%s, departureDate_=%s, numberOfGuests_=%s, #parent=%s]", 
				this.hotelId_, this.supplierId_, this.arrivalDate_, this.departureDate_, this.numberOfGuests_, super.toString());
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return (true);
		}
		// The parent's state must match before any field here is checked; if obj is not a
		// BookingData the result is false even when super.equals accepted it.
		if (super.equals(obj) && (obj instanceof BookingData))
		{
			BookingData convObj = (BookingData)obj;
			// In each clause a null field here matches only a null field there (reference ==),
			// otherwise equals decides; dates match only at the same millisecond, so arrivals of
			// 10:00:00.000 and 10:00:00.001 make the objects unequal.
			return (this.getHotelId() == null ? this.getHotelId() == convObj.getHotelId() : this.getHotelId().equals(convObj.getHotelId())) &&
			(this.getSupplierId() == null ? this.getSupplierId() == convObj.getSupplierId() : this.getSupplierId().equals(convObj.getSupplierId())) &&
			(this.getArrivalDate() == null ? this.getArrivalDate() == convObj.getArrivalDate() : this.getArrivalDate().equals(convObj.getArrivalDate())) &&
			(this.getDepartureDate() == null ? this.getDepartureDate() == convObj.getDepartureDate() : this.getDepartureDate().equals(convObj.getDepartureDate())) &&
			(this.getNumberOfGuests() == null ? this.getNumberOfGuests() == convObj.getNumberOfGuests() : this.getNumberOfGuests().equals(convObj.getNumberOfGuests()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// Returns what the superclass clone produces; no field is copied here.
		return (super.clone());
	}
	
	/**
	 * @return the hotelId_
	 */
	public Integer	getHotelId()
	{
		return (this.hotelId_);
	}
	
	/**
	 * @param v the hotelId_ to set
	 */
	public void	setHotelId(Integer v)
	{
		this.hotelId_ = v;
	}
	
	/**
	 * @return the supplierId_
	 */
	public Integer	getSupplierId()
	{
		return (this.supplierId_);
	}
	
	/**
	 * @param v the supplierId_ to set
	 */
	public void	setSupplierId(Integer v)
	{
		this.supplierId_ = v;
	}
	
	/**
	 * @return the arrivalDate_
	 */
	public Date	getArrivalDate()
	{
		return (this.arrivalDate_);
	}
	
	/**
	 * @param v the arrivalDate_ to set
	 */
	public void	setArrivalDate(Date v)
	{
		this.arrivalDate_ = v;
	}
	
	/**
	 * @return the departureDate_
	 */
	public Date	getDepartureDate()
	{
		return (this.departureDate_);
	}
	
	/**
	 * @param v the departureDate_ to set
	 */
	public void	setDepartureDate(Date v)
	{
		this.departureDate_ = v;
	}
	
	/**
	 * @return the numberOfGuests_
	 */
	public Integer	getNumberOfGuests()
	{
		return (this.numberOfGuests_);
	}
	
	/**
	 * @param v the numberOfGuests_ to set
	 */
	public void	setNumberOfGuests(Integer v)
	{
		this.numberOfGuests_ = v;
	}
}
