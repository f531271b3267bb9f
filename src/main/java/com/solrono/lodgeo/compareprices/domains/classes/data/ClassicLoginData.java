/*
 * Email-and-password login input layered on the fields of LoginData. toString hides the password,
 * while equals compares it in full after the parent's state and the email match.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class ClassicLoginData extends LoginData implements Serializable, Cloneable 
{
	public static final Parcelable.Creator<ClassicLoginData> CREATOR = getCreator(ClassicLoginData.class);
	
	private static final long serialVersionUID = 1L;
	
	private String email_;
	private String password_;
	
	public ClassicLoginData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		// A set password always prints as eight asterisks whatever its length and an unset one as
		// "null", so logs show whether it was given but not its length.
		return String.format(Locale.US, "ClassicLoginData [email_=%s, password_=%s, #parent=%s]", 
				this.email_, (this.password_ == null ? null : "********"), super.toString());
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
		if (super.equals(obj) && (obj instanceof ClassicLoginData))
		{
			ClassicLoginData convObj = (ClassicLoginData)obj;
			return (this.getEmail() == null ? this.getEmail() == convObj.getEmail() : this.getEmail().equals(convObj.getEmail())) &&
			(this.getPassword() == null ? this.getPassword() == convObj.getPassword() : this.getPassword().equals(convObj.getPassword()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// Returns the superclass clone unchanged.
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
	
	/**
	 * @return the password_
	 */
	public String	getPassword()
	{
		return (this.password_);
	}
	
	/**
	 * @param v the password_ to set
	 */
	public void	setPassword(String v)
	{
		this.password_ = v;
	}
}
