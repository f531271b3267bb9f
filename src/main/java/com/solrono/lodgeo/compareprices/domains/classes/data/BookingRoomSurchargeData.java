/*
 * Describes one surcharge on a booked room: an amount, its Currency and a free-text description.
 * It extends AbstractParcelable directly, so it carries no token state and its equals compares
 * only these three fields, each null-safely. Setters store values without checks.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;

import java.io.Serializable;
import java.util.Locale;

public class BookingRoomSurchargeData extends AbstractParcelable implements Serializable, Cloneable
{
	/**
	 * CREATOR is the Parcelable entry point Android looks up by name; it is built for this class
	 * by the inherited getCreator.
	 */
	public static final Parcelable.Creator<BookingRoomSurchargeData> CREATOR = getCreator(BookingRoomSurchargeData.class);
	
	private static final long serialVersionUID = 1L;
	
	private Double amount_;
	private Currency currency_;
	private String surchargeDescription_;
	
	public BookingRoomSurchargeData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		return String.format(Locale.US, "BookingRoomSurchargeData [amount_=%s, currency_=%s, surchargeDescription_=%s]", 
				this.amount_, this.currency_, this.surchargeDescription_);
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
		if (obj instanceof BookingRoomSurchargeData)
		{
			BookingRoomSurchargeData convObj = (BookingRoomSurchargeData)obj;
			// Double.equals compares bit patterns, so an amount of NaN matches NaN but -0.0 does
			// not match 0.0; Currency uses its own equals and the description is compared
			// case-sensitively.
			return (this.getAmount() == null ? this.getAmount() == convObj.getAmount() : this.getAmount().equals(convObj.getAmount())) &&
			(this.getCurrency() == null ? this.getCurrency() == convObj.getCurrency() : this.getCurrency().equals(convObj.getCurrency())) &&
			(this.getSurchargeDescription() == null ? this.getSurchargeDescription() == convObj.getSurchargeDescription() : this.getSurchargeDescription().equals(convObj.getSurchargeDescription()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// No field is copied here; the copy is whatever the superclass clone returns.
		return (super.clone());
	}
	
	/**
	 * @return the amount_
	 */
	public Double	getAmount()
	{
		return (this.amount_);
	}
	
	/**
	 * @param v the amount_ to set
	 */
	public void	setAmount(Double v)
	{
		this.amount_ = v;
	}
	
	/**
	 * @return the currency_
	 */
	public Currency	getCurrency()
	{
		return (this.currency_);
	}
	
	/**
	 * @param v the currency_ to set
	 */
	public void	setCurrency(Currency v)
	{
		this.currency_ = v;
	}
	
	/**
	 * @return the surchargeDescription_
	 */
	public String	getSurchargeDescription()
	{
		return (this.surchargeDescription_);
	}
	
	/**
	 * @param v the surchargeDescription_ to set
	 */
	public void	setSurchargeDescription(String v)
	{
		this.surchargeDescription_ = v;
	}
}
