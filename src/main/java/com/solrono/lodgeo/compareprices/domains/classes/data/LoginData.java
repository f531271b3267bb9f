/*
 * Carries login parameters: a push notification token and an operating system type id, which
 * starts as OSType.IOS until setOsTypeId replaces it. Equality compares both fields null-safely,
 * and clone is shallow.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;
import com.solrono.lodgeo.compareprices.domains.classes.common.OSType;

public class LoginData extends AbstractParcelable implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<LoginData> CREATOR = getCreator(LoginData.class);

	private String pushNotifToken_;

	/**
	 * Preset to OSType.IOS, so a LoginData sent without calling setOsTypeId reports that type. The
	 * setter may still store null.
	 */
	private Integer osTypeId_ = OSType.IOS;

	@Override
	public String toString() {
		return String.format(Locale.US, "LoginData [pushNotifToken_=%s, osTypeId_=%s]", this.pushNotifToken_, this.osTypeId_);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof LoginData) {
			LoginData convObj = (LoginData) obj;
			// The token is checked first, then the type id. Integer.equals compares values, so two
			// separately boxed ids with the same number still match, and null matches only null.
			return (this.getPushNotifToken() != null ? this.getPushNotifToken().equals(convObj.getPushNotifToken()) : this.getPushNotifToken() == convObj
					.getPushNotifToken())
					&& (this.getOsTypeId() != null ? this.getOsTypeId().equals(convObj.getOsTypeId()) : this.getOsTypeId() == convObj.getOsTypeId());
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy; the clone shares the same token String and Integer references.
		return super.clone();
	}

	public String getPushNotifToken() {
		return this.pushNotifToken_;
	}

	public void setPushNotifToken(String v) {
		this.pushNotifToken_ = v;
	}

	public Integer getOsTypeId() {
		return this.osTypeId_;
	}

	public void setOsTypeId(Integer v) {
		this.osTypeId_ = v;
	}

}
