/*
 * Pairs an amount with a Currency in a mutable bean that can be parceled and serialized; equals
 * matches both fields, with nulls matching only nulls.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;

import java.io.Serializable;
import java.util.Locale;

public class ReferralMoneySum extends AbstractParcelable implements Serializable, Cloneable {

	public static final Parcelable.Creator<ReferralMoneySum> CREATOR = getCreator(ReferralMoneySum.class);

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1;

	private Double amount_;
	private Currency currency_;
	
	@Override
	public String toString() {
		
		return String.format(Locale.US, "ReferralMoneySum [amount_=%s, currency_=%s]", this.amount_, this.currency_);
	}
	
	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {

			return true;
		}
		if (obj instanceof ReferralMoneySum) {

			final ReferralMoneySum convObj = (ReferralMoneySum)obj;
			// Amounts go through Double.equals, which compares bit patterns, so 0.0 and -0.0
			// differ while NaN equals NaN; a null amount equals only another null amount.
			return ((getAmount() != null ? getAmount().equals(convObj.getAmount()) : getAmount() == convObj.getAmount())
					&& (getCurrency() != null ? getCurrency().equals(convObj.getCurrency()) : getCurrency() == convObj.getCurrency()));
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public Double getAmount() {

		return this.amount_;
	}

	public void setAmount(final Double v) {

		this.amount_ = v;
	}

	public Currency getCurrency() {

		return this.currency_;
	}

	public void setCurrency(final Currency v) {

		this.currency_ = v;
	}
}
