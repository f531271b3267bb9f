/*
 * Holds a referral payout setting of an id, an email and a payment provider type string in a
 * mutable bean that can be parceled and serialized. equals requires all three fields to match,
 * with nulls matching only nulls.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralPaymentConfiguration extends AbstractParcelable implements Serializable, Cloneable {

	/**
	 * Built by the inherited getCreator from this class; Android reads it from the field named
	 * CREATOR when unparceling.
	 */
	public static final Parcelable.Creator<ReferralPaymentConfiguration> CREATOR = getCreator(ReferralPaymentConfiguration.class);

	private static final long serialVersionUID = 1;

	private Integer id_;
	private String email_;
	private String paymentProviderType_;

	@Override
	public String toString() {

		return String.format(Locale.US, "ReferralPaymentConfiguration [id_=%s, email_=%s, paymentProviderType_=%s]", this.id_, this.email_, this.paymentProviderType_);
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {

			return true;
		}
		if (obj instanceof ReferralPaymentConfiguration) {

			final ReferralPaymentConfiguration convObj = (ReferralPaymentConfiguration) obj;
			// Boxed Integer ids are compared with equals, which compares values, so ids of 1000
			// and 1000 match; the == branch runs only when this id is null and then just checks
			// that the other id is null too, so null and 5 do not match.
			return ((getId() != null ? getId().equals(convObj.getId()) : getId() == convObj.getId())
					&& (getEmail() != null ? getEmail().equals(convObj.getEmail()) : getEmail() == convObj.getEmail())
					&& (getPaymentProviderType() != null ? getPaymentProviderType().equals(convObj.getPaymentProviderType()) : getPaymentProviderType() == convObj.getPaymentProviderType()));
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public Integer getId() {

		return this.id_;
	}

	public void setId(final Integer v) {

		this.id_ = v;
	}

	public String getEmail() {

		return this.email_;
	}

	public void setEmail(final String v) {

		this.email_ = v;
	}

	public String getPaymentProviderType() {

		return this.paymentProviderType_;
	}

	public void setPaymentProviderType(final String v) {

		this.paymentProviderType_ = v;
	}
}
