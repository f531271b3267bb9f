/*
 * Holds the referral dashboard figures: credits earned, their currency, a redeem flag and a list
 * of payment report elements. The scalar fields are boxed and may be null, and equals treats two
 * nulls as a match field by field. The report list is copied on set and created on the first add.
 * The getter returns it directly, and lookups and removals treat it as empty while it is null.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentReportElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReferralDashboardDetailsResult extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<ReferralDashboardDetailsResult> CREATOR = AbstractParcelable.getCreator(ReferralDashboardDetailsResult.class);

    private static final long serialVersionUID = 1L;

    private Double creditsEarned_;

    private Currency creditsEarnedCurrency_;

    private Boolean canRedeem_;

    private List<ReferralPaymentReportElement> paymentReportLists_;

    @Override
    public String toString() {
        return String.format(Locale.US, "ReferralDashboardDetailsResult [creditsEarned_=%s, creditsEarnedCurrency_=%s, canRedeem_=%s, paymentReportLists_=%s]", this.creditsEarned_, this.creditsEarnedCurrency_, this.canRedeem_, this.paymentReportLists_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReferralDashboardDetailsResult) {
            ReferralDashboardDetailsResult convObj = (ReferralDashboardDetailsResult) obj;
            // The four fields are checked in order, and && stops at the first mismatch. The
            // currency match rests on Currency's own equals. Credits use Double.equals, so 0.0 and
            // -0.0 differ.
            return (getCreditsEarned() != null ? getCreditsEarned().equals(convObj.getCreditsEarned()) : getCreditsEarned() == convObj.getCreditsEarned()) && (getCreditsEarnedCurrency() != null ? getCreditsEarnedCurrency().equals(convObj.getCreditsEarnedCurrency()) : getCreditsEarnedCurrency() == convObj.getCreditsEarnedCurrency()) && (getCanRedeem() != null ? getCanRedeem().equals(convObj.getCanRedeem()) : getCanRedeem() == convObj.getCanRedeem()) && (getPaymentReportLists() != null ? getPaymentReportLists().equals(convObj.getPaymentReportLists()) : getPaymentReportLists() == convObj.getPaymentReportLists());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This override copies nothing itself, so the clone holds the same report list as the
        // original unless the superclass copies it.
        return super.clone();
    }

    public Double getCreditsEarned() {
        return creditsEarned_;
    }

    public void setCreditsEarned(final Double v) {
        this.creditsEarned_ = v;
    }

    public Currency getCreditsEarnedCurrency() {
        return creditsEarnedCurrency_;
    }

    public void setCreditsEarnedCurrency(final Currency v) {
        this.creditsEarnedCurrency_ = v;
    }

    public Boolean getCanRedeem() {
        return canRedeem_;
    }

    public void setCanRedeem(final Boolean v) {
        this.canRedeem_ = v;
    }

    public List<ReferralPaymentReportElement> getPaymentReportLists() {
        return paymentReportLists_;
    }

    public void setPaymentReportLists(final List<ReferralPaymentReportElement> v) {
        // Passing null clears the list. A non-null list is copied, so later edits the caller makes
        // to it stay out of this object.
        this.paymentReportLists_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsPaymentReportList(final ReferralPaymentReportElement paymentReportList) {
        if (paymentReportLists_ != null) {
            return paymentReportLists_.contains(paymentReportList);
        }
        return false;
    }

    public void addPaymentReportList(final ReferralPaymentReportElement paymentReportList) {
        if (paymentReportLists_ == null) {
            paymentReportLists_ = new ArrayList<>();
        }
        // Repeated elements are kept, so containsPaymentReportList still finds an element after
        // one copy of a duplicate is removed.
        paymentReportLists_.add(paymentReportList);
    }

    public ReferralPaymentReportElement getPaymentReportList(final int index) {
        if (paymentReportLists_ != null && index < paymentReportLists_.size()) {
            // With a list of size one, index 0 returns the element and index 1 returns null.
            return paymentReportLists_.get(index);
        }
        return null;
    }

    public void removePaymentReportList(final ReferralPaymentReportElement paymentReportList) {
        if (paymentReportLists_ != null) {
            paymentReportLists_.remove(paymentReportList);
        }
    }

    public void removeAllPaymentReportLists() {
        if (paymentReportLists_ != null) {
            // This leaves an empty list, not null, so equals no longer matches a result whose list
            // was never set.
            paymentReportLists_.clear();
        }
    }
}
