/*
 * Holds a taxi customer's name, email, uuid and phone number as nullable strings stored without
 * checks. toString prints all four in full. Because no serialVersionUID is declared, Java derives
 * one from the class structure, so adding or removing members changes it and data serialized
 * earlier stops deserializing.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class CustomerTaxiDetails extends AbstractParcelable implements Serializable, Cloneable 
{
	/**
	 * Android uses this CREATOR to rebuild the object from a Parcel.
	 */
	public static final Parcelable.Creator<CustomerTaxiDetails> CREATOR = getCreator(CustomerTaxiDetails.class);


	private String name_;
	private String email_;
	private String uuid_;
	private String phoneNumber_;
	

	public CustomerTaxiDetails()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		return String.format(Locale.US, "CustomerTaxiDetails [name_=%s, email_=%s, uuid_=%s,phoneNumber_=%s]", 
				this.name_, this.email_, this.uuid_,this.phoneNumber_);
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// The copy comes straight from the superclass clone.
		return (super.clone());
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name_;
	}
	
	/**
	 * @param name 
	 */
	public void setName(String name) {
		this.name_ = name;
	}
	
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email_;
	}
	
	/**
	 * @param email 
	 */
	public void setEmail(String email) {
		this.email_ = email;
	}

	
	/**
	 * @return the uuid
	 */
	public String getUuid() {
		return uuid_;
	}
	
	/**
	 * @param uuid 
	 */
	public void setUuid(String uuid) {
		this.uuid_ = uuid;
	}
	
	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber_;
	}
	
	/**
	 * @param phoneNumber 
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber_ = phoneNumber;
	}
}
