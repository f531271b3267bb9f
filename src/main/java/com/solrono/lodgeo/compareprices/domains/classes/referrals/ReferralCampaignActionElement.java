/*
 * Pairs a string key with a ReferralMoneySum in a mutable bean that can pass through Android
 * parcels and Java serialization; equality compares both fields and treats two nulls as equal.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralCampaignActionElement extends AbstractParcelable implements Serializable, Cloneable {

	/**
	 * Android looks up a static field named CREATOR to rebuild instances from a Parcel, so this
	 * field must stay public, static and keep its name.
	 */
	public static final Parcelable.Creator<ReferralCampaignActionElement> CREATOR = getCreator(ReferralCampaignActionElement.class);

	private static final long serialVersionUID = 1;

	private String key_;
	private ReferralMoneySum value_;

	@Override
	public String toString() {

		return String.format(Locale.US, "ReferralCampaignActionElement [key_=%s, value_=%s]", this.key_, this.value_);
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {

			return true;
		}
		if (obj instanceof ReferralCampaignActionElement) {

			final ReferralCampaignActionElement convObj = (ReferralCampaignActionElement)obj;
			// The == branch runs only when this side's field is null, so a null key or value
			// matches only another null.
			return ((getKey() != null ? getKey().equals(convObj.getKey()) : getKey() == convObj.getKey())
					&& (getValue() != null ? getValue().equals(convObj.getValue()) : getValue() == convObj.getValue()));
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getKey() {

		return this.key_;
	}

	public void setKey(final String v) {

		this.key_ = v;
	}

	public ReferralMoneySum getValue() {

		return this.value_;
	}

	public void setValue(final ReferralMoneySum v) {

		this.value_ = v;
	}
}
