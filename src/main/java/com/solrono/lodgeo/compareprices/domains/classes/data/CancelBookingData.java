/*
 * Carries a cancellation request: reservation id, supplier id and the list of room reservations to
 * cancel, plus the token state of UserTokenableData. The list is created lazily: it stays null
 * until setRoomReservations receives a non-null list or addRoomReservation runs. The lookup and
 * removal helpers treat a null list as empty without creating it. equals checks the parent, then
 * both ids, then the lists element by element.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CancelBookingData extends UserTokenableData implements Serializable, Cloneable 
{
	public static final Parcelable.Creator<CancelBookingData> CREATOR = getCreator(CancelBookingData.class);
	
	private static final long serialVersionUID = 1L;
	
	private Integer reservationId_;
	private Integer supplierId_;
	private List<CancelBookingRoomData> roomReservations_;
	
	public CancelBookingData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		return String.format(Locale.US, "CancelBookingData [reservationId_=%s, supplierId_=%s, roomReservations_=%s, #parent=%s]", 
				this.reservationId_, this.supplierId_, this.roomReservations_, super.toString());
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
		if (super.equals(obj) && (obj instanceof CancelBookingData))
		{
			CancelBookingData convObj = (CancelBookingData)obj;
			// List.equals needs the same size and pairwise equal elements in the same order, so
			// [A, B] does not match [B, A], and a null list does not match an empty one.
			return (this.getReservationId() == null ? this.getReservationId() == convObj.getReservationId() : this.getReservationId().equals(convObj.getReservationId())) &&
			(this.getSupplierId() == null ? this.getSupplierId() == convObj.getSupplierId() : this.getSupplierId().equals(convObj.getSupplierId())) &&
			(this.getRoomReservations() == null ? this.getRoomReservations() == convObj.getRoomReservations() : this.getRoomReservations().equals(convObj.getRoomReservations()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		return (super.clone());
	}
	
	/**
	 * @return the reservationId_
	 */
	public Integer	getReservationId()
	{
		return (this.reservationId_);
	}
	
	/**
	 * @param v the reservationId_ to set
	 */
	public void	setReservationId(Integer v)
	{
		this.reservationId_ = v;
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
	 * @return the roomReservations_
	 */
	public List<CancelBookingRoomData>	getRoomReservations()
	{
		// Hands out the internal list itself, so a caller that edits it changes this object.
		return (this.roomReservations_);
	}
	
	/**
	 * @param v the roomReservations_ to set
	 */
	public void	setRoomReservations(List<CancelBookingRoomData> v)
	{
		// Copies the incoming list so later edits to the caller's list do not reach this object;
		// null resets the field to null, not to an empty list.
		this.roomReservations_ = (v != null ? new ArrayList<CancelBookingRoomData>(v) : null);
	}
	
	/**
	 * @param v
	 * @return boolean
	 */
	public boolean containsRoomReservation(CancelBookingRoomData v)
	{
		// A null list answers false without creating one; matching uses
		// CancelBookingRoomData.equals.
		return (this.roomReservations_ != null ? this.roomReservations_.contains(v) : false);
	}
	
	/**
	 * @param v
	 */
	public void	addRoomReservation(CancelBookingRoomData v)
	{
		// Creates the list on first use so adding works on a fresh object; duplicates and null
		// elements are accepted.
		if (this.roomReservations_ == null) this.roomReservations_ = new ArrayList<CancelBookingRoomData>();
		this.roomReservations_.add(v);
	}
	
	/**
	 * @param i
	 * @return CancelBookingRoomData
	 */
	public CancelBookingRoomData getRoomReservation(int i)
	{
		// A null list or an index at or past the size gives null instead of throwing; with two
		// rooms, index 1 returns the second and index 2 returns null, while a negative index
		// passes this test and List.get throws IndexOutOfBoundsException.
		return (this.roomReservations_ != null && i < this.roomReservations_.size() ? this.roomReservations_.get(i) : null);
	}
	
	/**
	 * @param v
	 */
	public void	removeRoomReservation(CancelBookingRoomData v)
	{
		// List.remove(Object) drops only the first equal element; if v is absent or the list is
		// null, nothing changes.
		if (this.roomReservations_ != null) this.roomReservations_.remove(v);
	}
	
	public void	removeAllRoomReservations()
	{
		// Clears the list but keeps it non-null, so it no longer equals an object whose list was
		// never created.
		if (this.roomReservations_ != null) this.roomReservations_.clear();
	}
}
