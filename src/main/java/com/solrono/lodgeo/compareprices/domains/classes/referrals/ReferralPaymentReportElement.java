/*
 * Describes one referral payment tied to a booking, with its reference, check-out date, amount,
 * currency and review status. New instances start pending approval, and equals demands that all
 * five fields match, with nulls matching only nulls.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class ReferralPaymentReportElement extends AbstractParcelable implements Serializable, Cloneable {

	public static final Parcelable.Creator<ReferralPaymentReportElement> CREATOR = getCreator(ReferralPaymentReportElement.class);

	private static final long serialVersionUID = 1;

	private Integer bookingRef_;
	/**
	 * Date is mutable and getCheckOut returns this same object, so a caller who changes it also
	 * changes this element and its equality.
	 */
	private Date checkOut_;
	private Double amount_;
	private Currency currency_;
	/**
	 * An element built without setStatus reports pending approval rather than null;
	 * setStatus(null) can still clear it.
	 */
	private ReferralPaymentReportStatus status_ = ReferralPaymentReportStatus.STATUS_PENDING_APPROVAL;

	@Override
	public String toString() {

		return String.format(Locale.US, "ReferralPaymentReportElement [bookingRef_=%s, checkOut_=%s, amount_=%s, currency_=%s, status_=%s]", this.bookingRef_, this.checkOut_, this.amount_, this.currency_, this.status_);
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {

			return true;
		}
		if (obj instanceof ReferralPaymentReportElement) {

			final ReferralPaymentReportElement convObj = (ReferralPaymentReportElement) obj;
			// Date.equals compares millisecond timestamps and Double amounts compare by bit
			// pattern. The enum status is compared with == because each constant is a single
			// instance, which also lets two null statuses match.
			return ((getBookingRef() != null ? getBookingRef().equals(convObj.getBookingRef()) : getBookingRef() == convObj.getBookingRef())
					&& (getCheckOut() != null ? getCheckOut().equals(convObj.getCheckOut()) : getCheckOut() == convObj.getCheckOut())
					&& (getAmount() != null ? getAmount().equals(convObj.getAmount()) : getAmount() == convObj.getAmount())
					&& (getCurrency() != null ? getCurrency().equals(convObj.getCurrency()) : getCurrency() == convObj.getCurrency())
					&& getStatus() == convObj.getStatus());
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public Integer getBookingRef() {

		return this.bookingRef_;
	}

	public void setBookingRef(final Integer v) {

		this.bookingRef_ = v;
	}

	public Date getCheckOut() {

		return this.checkOut_;
	}

	public void setCheckOut(final Date v) {

		this.checkOut_ = v;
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

	public ReferralPaymentReportStatus getStatus() {

		return this.status_;
	}

	public void setStatus(final ReferralPaymentReportStatus v) {

		this.status_ = v;
	}
}
