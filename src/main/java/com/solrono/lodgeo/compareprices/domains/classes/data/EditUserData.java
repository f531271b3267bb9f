/*
 * Profile-edit request that extends UserData with password-change fields (current, new and
 * confirmation), a secured token and a logged-in flag. Setters store values as given, so nothing
 * in this class checks that the new and confirmation passwords match. equals compares UserData's
 * state first and then these five fields null-safely. toString prints each field's value followed
 * by the parent's text under #parent.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class EditUserData extends UserData implements Serializable, Cloneable 
{
	/**
	 * CREATOR is the Parcelable entry point Android reads; getCreator builds it for this class.
	 */
	public static final Parcelable.Creator<EditUserData> CREATOR = getCreator(EditUserData.class);
	
	private static final long serialVersionUID = 1L;
	
	private String currentPassword_;
	private String newPassword_;
	private String confirmPassword_;
	private String securedToken_;
	/**
	 * Has three states, null, TRUE and FALSE; a caller that unboxes it in a condition gets a
	 * NullPointerException when it is unset.
	 */
	private Boolean isLoggedIn_;
	
	public EditUserData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		return String.format(Locale.US, "EditUserData [currentPassword_=%s, newPassword_=%s, confirmPassword_=%s, securedToken_=%s, isLoggedIn_=%s, #parent=%s]", 
				this.currentPassword_, this.newPassword_, this.confirmPassword_, this.securedToken_, this.isLoggedIn_, super.toString());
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
		if (super.equals(obj) && (obj instanceof EditUserData))
		{
			EditUserData convObj = (EditUserData)obj;
			// Passwords and token are compared exactly with String.equals; a null value matches
			// only another null.
			return (this.getCurrentPassword() == null ? this.getCurrentPassword() == convObj.getCurrentPassword() : this.getCurrentPassword().equals(convObj.getCurrentPassword())) &&
			(this.getNewPassword() == null ? this.getNewPassword() == convObj.getNewPassword() : this.getNewPassword().equals(convObj.getNewPassword())) &&
			(this.getConfirmPassword() == null ? this.getConfirmPassword() == convObj.getConfirmPassword() : this.getConfirmPassword().equals(convObj.getConfirmPassword())) &&
			(this.getSecuredToken() == null ? this.getSecuredToken() == convObj.getSecuredToken() : this.getSecuredToken().equals(convObj.getSecuredToken())) &&
			(this.getIsLoggedIn() == null ? this.getIsLoggedIn() == convObj.getIsLoggedIn() : this.getIsLoggedIn().equals(convObj.getIsLoggedIn()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// Returns the superclass clone without copying any field here.
		return (super.clone());
	}
	
	/**
	 * @return the currentPassword_
	 */
	public String	getCurrentPassword()
	{
		return (this.currentPassword_);
	}
	
	/**
	 * @param v the currentPassword_ to set
	 */
	public void	setCurrentPassword(String v)
	{
		this.currentPassword_ = v;
	}
	
	/**
	 * @return the newPassword_
	 */
	public String	getNewPassword()
	{
		return (this.newPassword_);
	}
	
	/**
	 * @param v the newPassword_ to set
	 */
	public void	setNewPassword(String v)
	{
		this.newPassword_ = v;
	}
	
	/**
	 * @return the confirmPassword_
	 */
	public String	getConfirmPassword()
	{
		return (this.confirmPassword_);
	}
	
	/**
	 * @param v the confirmPassword_ to set
	 */
	public void	setConfirmPassword(String v)
	{
		this.confirmPassword_ = v;
	}
	
	/**
	 * @return the securedToken_
	 */
	public String	getSecuredToken()
	{
		return (this.securedToken_);
	}
	
	/**
	 * @param v the securedToken_ to set
	 */
	public void	setSecuredToken(String v)
	{
		this.securedToken_ = v;
	}
	
	/**
	 * @return the isLoggedIn_
	 */
	public Boolean	getIsLoggedIn()
	{
		return (this.isLoggedIn_);
	}
	
	/**
	 * @param v the isLoggedIn_ to set
	 */
	public void	setIsLoggedIn(Boolean v)
	{
		this.isLoggedIn_ = v;
	}
}
