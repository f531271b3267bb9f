/*
 * Records one referral invitation with its source, target, whether it was accepted, and a
 * timestamp, any of which may be null. The mutable bean can be parceled and serialized, and equals
 * compares all four fields, with nulls matching only nulls.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class ReferralReportInvitationElement extends AbstractParcelable implements Serializable, Cloneable {

	public static final Parcelable.Creator<ReferralReportInvitationElement> CREATOR = getCreator(ReferralReportInvitationElement.class);

	private static final long serialVersionUID = 1;

	private String invitationSource_;
	private String invitationTarget_;
	/**
	 * A Boolean rather than a boolean, so it has three states: true, false and null. equals keeps
	 * null apart from false.
	 */
	private Boolean invitationAccepted_;
	/**
	 * getTimestamp returns this same mutable Date, so changes a caller makes through it alter this
	 * element.
	 */
	private Date timestamp_;

	@Override
	public String toString() {

		return String.format(Locale.US, "ReferralReportInvitationElement [invitationSource_=%s, invitationTarget_=%s, invitationAccepted_=%s, timestamp_=%s]", this.invitationSource_, this.invitationTarget_, this.invitationAccepted_, this.timestamp_);
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {

			return true;
		}
		if (obj instanceof ReferralReportInvitationElement) {

			final ReferralReportInvitationElement convObj = (ReferralReportInvitationElement) obj;
			// Example: two elements with source "a", target "b", accepted null and equal
			// timestamps are equal. Setting accepted to false on one makes them differ, because
			// the null side falls to == against a non-null Boolean.
			return ((getInvitationSource() != null ? getInvitationSource().equals(convObj.getInvitationSource()) : getInvitationSource() == convObj.getInvitationSource())
					&& (getInvitationTarget() != null ? getInvitationTarget().equals(convObj.getInvitationTarget()) : getInvitationTarget() == convObj.getInvitationTarget())
					&& (getInvitationAccepted() != null ? getInvitationAccepted().equals(convObj.getInvitationAccepted()) : getInvitationAccepted() == convObj.getInvitationAccepted())
					&& (getTimestamp() != null ? getTimestamp().equals(convObj.getTimestamp()) : getTimestamp() == convObj.getTimestamp()));
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getInvitationSource() {

		return this.invitationSource_;
	}

	public void setInvitationSource(final String v) {

		this.invitationSource_ = v;
	}

	public String getInvitationTarget() {

		return this.invitationTarget_;
	}

	public void setInvitationTarget(final String v) {

		this.invitationTarget_ = v;
	}

	public Boolean getInvitationAccepted() {

		return this.invitationAccepted_;
	}

	public void setInvitationAccepted(final Boolean v) {

		this.invitationAccepted_ = v;
	}

	public Date getTimestamp() {

		return this.timestamp_;
	}

	public void setTimestamp(final Date v) {

		this.timestamp_ = v;
	}
}
