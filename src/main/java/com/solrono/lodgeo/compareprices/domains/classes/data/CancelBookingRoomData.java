/*
 * Identifies one room of a reservation to cancel by its room reservation id and room type code,
 * both nullable Integers. It is the element type of CancelBookingData's room list, so its equals
 * decides which entries that class's contains and remove helpers match.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class CancelBookingRoomData extends AbstractParcelable implements Serializable, Cloneable 
{
	/**
	 * CREATOR lets Android rebuild this type from a Parcel, for example as list elements inside
	 * CancelBookingData.
	 */
	public static final Parcelable.Creator<CancelBookingRoomData> CREATOR = getCreator(CancelBookingRoomData.class);
	
	private static final long serialVersionUID = 1L;
	
	private Integer roomReservationId_;
	private Integer roomTypeCode_;
	
	public CancelBookingRoomData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		return String.format(Locale.US, "CancelBookingRoomData [roomReservationId_=%s, roomTypeCode_=%s]", 
				this.roomReservationId_, this.roomTypeCode_);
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
		if (obj instanceof CancelBookingRoomData)
		{
			CancelBookingRoomData convObj = (CancelBookingRoomData)obj;
			// Integer.equals compares values, so two separately boxed 1000s match even when == on
			// them would not; a null id matches only null.
			return (this.getRoomReservationId() == null ? this.getRoomReservationId() == convObj.getRoomReservationId() : this.getRoomReservationId().equals(convObj.getRoomReservationId())) &&
			(this.getRoomTypeCode() == null ? this.getRoomTypeCode() == convObj.getRoomTypeCode() : this.getRoomTypeCode().equals(convObj.getRoomTypeCode()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// The copy comes from the superclass clone, with no field copied here.
		return (super.clone());
	}
	
	/**
	 * @return the roomReservationId_
	 */
	public Integer	getRoomReservationId()
	{
		return (this.roomReservationId_);
	}
	
	/**
	 * @param v the roomReservationId_ to set
	 */
	public void	setRoomReservationId(Integer v)
	{
		this.roomReservationId_ = v;
	}
	
	/**
	 * @return the roomTypeCode_
	 */
	public Integer	getRoomTypeCode()
	{
		return (this.roomTypeCode_);
	}
	
	/**
	 * @param v the roomTypeCode_ to set
	 */
	public void	setRoomTypeCode(Integer v)
	{
		this.roomTypeCode_ = v;
	}
}
