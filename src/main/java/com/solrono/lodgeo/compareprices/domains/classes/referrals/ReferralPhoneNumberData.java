/*
 * Extends ReferralTokenData with a phone number. equals and toString first defer to the parent and
 * then add the phone number.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralTokenData;

import java.io.Serializable;
import java.util.Locale;

public class ReferralPhoneNumberData extends ReferralTokenData implements Serializable, Cloneable {

	public static final Parcelable.Creator<ReferralPhoneNumberData> CREATOR = getCreator(ReferralPhoneNumberData.class);

	private static final long serialVersionUID = 1;

	private String phoneNumber_;

	@Override
	public String toString() {

		// The parent's text appears after #parent, so the output nests the parent's own format.
		return String.format(Locale.US, "ReferralPhoneNumberData [phoneNumber_=%s, #parent=%s]", this.phoneNumber_, super.toString());
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {

			return true;
		}
		// The parent's equals must succeed first. Only then must the other object be this type and
		// hold an equal phone number, or also a null one.
		if (super.equals(obj)) {
			if (obj instanceof ReferralPhoneNumberData) {

				final ReferralPhoneNumberData convObj = (ReferralPhoneNumberData) obj;
				return (getPhoneNumber() != null ? getPhoneNumber().equals(convObj.getPhoneNumber()) : getPhoneNumber() == convObj.getPhoneNumber());
			}
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getPhoneNumber() {

		return this.phoneNumber_;
	}

	public void setPhoneNumber(final String v) {

		this.phoneNumber_ = v;
	}
}
