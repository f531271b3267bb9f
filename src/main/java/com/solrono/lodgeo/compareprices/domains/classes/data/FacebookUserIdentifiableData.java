/*
 * Adds a Facebook identifier string to the user identity data held by its parent. toString, equals
 * and clone each build on the parent's version, and CREATOR exposes the type to Android parceling.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class FacebookUserIdentifiableData extends UserIdentifiableData implements Serializable, Cloneable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Android looks up a public static CREATOR field to rebuild an object from a Parcel. This one
	 * is built by getCreator for this exact class, so subclasses need their own.
	 */
	public static final Parcelable.Creator<FacebookUserIdentifiableData> CREATOR = getCreator(FacebookUserIdentifiableData.class);
	
	private String facebookId_;
	
	@Override
	public String toString() {
		return String.format(Locale.US, "FacebookUserIdentifiableData [facebookId_=%s, #parent=%s]", this.facebookId_, super.toString());
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent's equals must accept obj before the id is looked at. The id is then compared
		// null-safely: two null ids match, but null against "abc" does not.
		if (super.equals(obj)) {
			if (obj instanceof FacebookUserIdentifiableData) {
				FacebookUserIdentifiableData convObj = (FacebookUserIdentifiableData)obj;
				return this.getFacebookId() != null ? this.getFacebookId().equals(convObj.getFacebookId()) : this.getFacebookId() == convObj.getFacebookId();
			}
		}
		return false;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: the clone holds the same id String reference as the original.
		return super.clone();
	}
	
	public String getFacebookId() {
		return this.facebookId_;
	}
	public void setFacebookId(String v) {
		this.facebookId_ = v;
	}
	
}
