/*
 * Bundles a contact message: sender name, sender email and message text, all nullable strings
 * stored without checks. It carries no parent state, so equals compares just these three fields.
 * toString prints all three in full, message text included.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class ContactUsData extends AbstractParcelable implements Serializable, Cloneable
{
	/**
	 * CREATOR is the field Android reads to rebuild this object from a Parcel, built by the
	 * inherited getCreator.
	 */
	public static final Parcelable.Creator<ContactUsData> CREATOR = getCreator(ContactUsData.class);
	
	private static final long serialVersionUID = 1L;
	
	private String senderName_;
	private String senderEmail_;
	private String messageText_;
	
	public ContactUsData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		// %s inserts the message text verbatim, so any line breaks in it carry into the output.
		return String.format(Locale.US, "ContactUsData [senderName_=%s, senderEmail_=%s, messageText_=%s]", 
				this.senderName_, this.senderEmail_, this.messageText_);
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
		if (obj instanceof ContactUsData)
		{
			ContactUsData convObj = (ContactUsData)obj;
			// Each field matches only on exact, case-sensitive text; a trailing space makes two
			// otherwise equal names differ, and null matches only null.
			return (this.getSenderName() == null ? this.getSenderName() == convObj.getSenderName() : this.getSenderName().equals(convObj.getSenderName())) &&
			(this.getSenderEmail() == null ? this.getSenderEmail() == convObj.getSenderEmail() : this.getSenderEmail().equals(convObj.getSenderEmail())) &&
			(this.getMessageText() == null ? this.getMessageText() == convObj.getMessageText() : this.getMessageText().equals(convObj.getMessageText()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// Delegates entirely to the superclass clone.
		return (super.clone());
	}
	
	/**
	 * @return the senderName_
	 */
	public String	getSenderName()
	{
		return (this.senderName_);
	}
	
	/**
	 * @param v the senderName_ to set
	 */
	public void	setSenderName(String v)
	{
		this.senderName_ = v;
	}
	
	/**
	 * @return the senderEmail_
	 */
	public String	getSenderEmail()
	{
		return (this.senderEmail_);
	}
	
	/**
	 * @param v the senderEmail_ to set
	 */
	public void	setSenderEmail(String v)
	{
		this.senderEmail_ = v;
	}
	
	/**
	 * @return the messageText_
	 */
	public String	getMessageText()
	{
		return (this.messageText_);
	}
	
	/**
	 * @param v the messageText_ to set
	 */
	public void	setMessageText(String v)
	{
		this.messageText_ = v;
	}
}
