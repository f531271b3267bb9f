/*
 * Records one referral payment: an amount, its currency, the related reservation id, extra text
 * and the payment date, all of which may be null. Equality walks the five fields in order with
 * null-safe checks and stops at the first difference. The setters store the given objects as they
 * are. A Date passed to setPaymentDate therefore stays shared with the caller, and later changes
 * to it show up here.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class ReferralPaymentHistoryResult extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<ReferralPaymentHistoryResult> CREATOR = AbstractParcelable.getCreator(ReferralPaymentHistoryResult.class);

    private static final long serialVersionUID = 1L;

    private Double amount_;

    private Currency currency_;

    private Integer reservationId_;

    private String additionnalInfo_;

    private Date paymentDate_;

    @Override
    public String toString() {
        // The date prints through Date.toString, which uses the default time zone, so the same
        // result can print differently on devices set to different zones.
        return String.format(Locale.US, "ReferralPaymentHistoryResult [amount_=%s, currency_=%s, reservationId_=%s, additionnalInfo_=%s, paymentDate_=%s]", this.amount_, this.currency_, this.reservationId_, this.additionnalInfo_, this.paymentDate_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReferralPaymentHistoryResult) {
            ReferralPaymentHistoryResult convObj = (ReferralPaymentHistoryResult) obj;
            // Double.equals makes 0.0 and -0.0 unequal. Date.equals compares the millisecond
            // value, so two Date objects for the same instant match.
            return (getAmount() != null ? getAmount().equals(convObj.getAmount()) : getAmount() == convObj.getAmount()) && (getCurrency() != null ? getCurrency().equals(convObj.getCurrency()) : getCurrency() == convObj.getCurrency()) && (getReservationId() != null ? getReservationId().equals(convObj.getReservationId()) : getReservationId() == convObj.getReservationId()) && (getAdditionnalInfo() != null ? getAdditionnalInfo().equals(convObj.getAdditionnalInfo()) : getAdditionnalInfo() == convObj.getAdditionnalInfo()) && (getPaymentDate() != null ? getPaymentDate().equals(convObj.getPaymentDate()) : getPaymentDate() == convObj.getPaymentDate());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone gets the same Date object unless the superclass copies it. Changing that Date
        // in place through one result then changes it for the other.
        return super.clone();
    }

    public Double getAmount() {
        return amount_;
    }

    public void setAmount(final Double v) {
        this.amount_ = v;
    }

    public Currency getCurrency() {
        return currency_;
    }

    public void setCurrency(final Currency v) {
        this.currency_ = v;
    }

    public Integer getReservationId() {
        return reservationId_;
    }

    public void setReservationId(final Integer v) {
        this.reservationId_ = v;
    }

    public String getAdditionnalInfo() {
        return additionnalInfo_;
    }

    public void setAdditionnalInfo(final String v) {
        this.additionnalInfo_ = v;
    }

    public Date getPaymentDate() {
        return paymentDate_;
    }

    public void setPaymentDate(final Date v) {
        this.paymentDate_ = v;
    }
}
