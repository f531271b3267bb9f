/*
 * Login input that carries a Facebook access token on top of LoginData's fields. equals requires
 * the parent's state to match and the token strings to be identical, and toString appends the
 * parent's text after the token.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class FacebookLoginData extends LoginData implements Serializable, Cloneable 
{
	/**
	 * CREATOR lets Android rebuild this login data from a Parcel.
	 */
	public static final Parcelable.Creator<FacebookLoginData> CREATOR = getCreator(FacebookLoginData.class);
	
	private static final long serialVersionUID = 1L;
	
	private String fbAccessToken_;
	
	public FacebookLoginData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		return String.format(Locale.US, "FacebookLoginData [fbAccessToken_=%s, #parent=%s]", 
				this.fbAccessToken_, super.toString());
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
		if (super.equals(obj) && (obj instanceof FacebookLoginData))
		{
			FacebookLoginData convObj = (FacebookLoginData)obj;
			// Tokens are compared as exact strings; a null token matches only null.
			return (this.getFbAccessToken() == null ? this.getFbAccessToken() == convObj.getFbAccessToken() : this.getFbAccessToken().equals(convObj.getFbAccessToken()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// Hands back the superclass clone unchanged.
		return (super.clone());
	}
	
	/**
	 * @return the fbAccessToken_
	 */
	public String	getFbAccessToken()
	{
		return (this.fbAccessToken_);
	}
	
	/**
	 * @param v the fbAccessToken_ to set
	 */
	public void	setFbAccessToken(String v)
	{
		this.fbAccessToken_ = v;
	}
}
