/*
 * Wraps one email address as a parcelable and serializable value. equals and hashCode both derive
 * from the email string alone, so equal objects hash alike and instances work as HashMap keys or
 * HashSet members.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class EmailData extends AbstractParcelable implements Serializable, Cloneable 
{
	/**
	 * Android reads CREATOR to rebuild this object from a Parcel.
	 */
	public static final Parcelable.Creator<EmailData> CREATOR = getCreator(EmailData.class);
	
	private static final long serialVersionUID = 1L;
	
	private String email_;
	
	public EmailData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		return String.format(Locale.US, "EmailData [email_=%s]", 
				this.email_);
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
		if (obj instanceof EmailData)
		{
			EmailData convObj = (EmailData)obj;
			// Exact, case-sensitive match; a null email matches only null.
			return (this.getEmail() == null ? this.getEmail() == convObj.getEmail() : this.getEmail().equals(convObj.getEmail()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int	hashCode()
	{
		// A null email hashes to 0, otherwise to String.hashCode, so "a" gives 97, the same value
		// for every instance holding "a".
		return (this.getEmail() == null ? 0 : this.getEmail().hashCode());
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		return (super.clone());
	}
	
	/**
	 * @return the email_
	 */
	public String	getEmail()
	{
		return (this.email_);
	}
	
	/**
	 * @param v the email_ to set
	 */
	public void	setEmail(String v)
	{
		this.email_ = v;
	}
}
