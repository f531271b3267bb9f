/*
 * Holds referral account details: an id, a code, an amount, a payment provider name, a flag and a
 * list of payment configurations. The scalar fields are boxed, so each can be null to mean unset,
 * and equals treats two nulls as a match field by field. The configuration list is copied on set
 * and created on the first add. The getter returns the list itself, so a caller editing it changes
 * this object. This class extends AbstractParcelable directly, so no parent state takes part in
 * toString or equals.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReferralAccountDetailsResult extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<ReferralAccountDetailsResult> CREATOR = AbstractParcelable.getCreator(ReferralAccountDetailsResult.class);

    private static final long serialVersionUID = 1L;

    private Integer id_;

    private String code_;

    private Double amount_;

    private String paymentProvider_;

    private List<ReferralPaymentConfiguration> paymentConfigurations_;

    private Boolean isReferralCodeSet_;

    @Override
    public String toString() {
        // Each field goes through %s, so unset fields print as null.
        return String.format(Locale.US, "ReferralAccountDetailsResult [id_=%s, code_=%s, amount_=%s, paymentProvider_=%s, paymentConfigurations_=%s, isReferralCodeSet_=%s]", this.id_, this.code_, this.amount_, this.paymentProvider_, this.paymentConfigurations_, this.isReferralCodeSet_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReferralAccountDetailsResult) {
            ReferralAccountDetailsResult convObj = (ReferralAccountDetailsResult) obj;
            // Fields are compared in order, and && stops at the first mismatch. Amounts use
            // Double.equals, so 0.0 and -0.0 count as different, while two NaN amounts count as
            // equal.
            return (getId() != null ? getId().equals(convObj.getId()) : getId() == convObj.getId()) && (getCode() != null ? getCode().equals(convObj.getCode()) : getCode() == convObj.getCode()) && (getAmount() != null ? getAmount().equals(convObj.getAmount()) : getAmount() == convObj.getAmount()) && (getPaymentProvider() != null ? getPaymentProvider().equals(convObj.getPaymentProvider()) : getPaymentProvider() == convObj.getPaymentProvider()) && (getPaymentConfigurations() != null ? getPaymentConfigurations().equals(convObj.getPaymentConfigurations()) : getPaymentConfigurations() == convObj.getPaymentConfigurations()) && (getIsReferralCodeSet() != null ? getIsReferralCodeSet().equals(convObj.getIsReferralCodeSet()) : getIsReferralCodeSet() == convObj.getIsReferralCodeSet());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getId() {
        return id_;
    }

    public void setId(final Integer v) {
        this.id_ = v;
    }

    public String getCode() {
        return code_;
    }

    public void setCode(final String v) {
        this.code_ = v;
    }

    public Double getAmount() {
        return amount_;
    }

    public void setAmount(final Double v) {
        this.amount_ = v;
    }

    public String getPaymentProvider() {
        return paymentProvider_;
    }

    public void setPaymentProvider(final String v) {
        this.paymentProvider_ = v;
    }

    public List<ReferralPaymentConfiguration> getPaymentConfigurations() {
        return paymentConfigurations_;
    }

    public void setPaymentConfigurations(final List<ReferralPaymentConfiguration> v) {
        // Passing null clears the list. Copying a non-null list means later changes to the
        // caller's list do not reach this object.
        this.paymentConfigurations_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsPaymentConfiguration(final ReferralPaymentConfiguration paymentConfiguration) {
        if (paymentConfigurations_ != null) {
            return paymentConfigurations_.contains(paymentConfiguration);
        }
        return false;
    }

    public void addPaymentConfiguration(final ReferralPaymentConfiguration paymentConfiguration) {
        if (paymentConfigurations_ == null) {
            paymentConfigurations_ = new ArrayList<>();
        }
        // Duplicates are kept, so adding the same configuration twice gives a list of size two.
        paymentConfigurations_.add(paymentConfiguration);
    }

    public ReferralPaymentConfiguration getPaymentConfiguration(final int index) {
        // With three configurations, index 3 returns null instead of throwing.
        if (paymentConfigurations_ != null && index < paymentConfigurations_.size()) {
            return paymentConfigurations_.get(index);
        }
        return null;
    }

    public void removePaymentConfiguration(final ReferralPaymentConfiguration paymentConfiguration) {
        if (paymentConfigurations_ != null) {
            paymentConfigurations_.remove(paymentConfiguration);
        }
    }

    public void removeAllPaymentConfigurations() {
        if (paymentConfigurations_ != null) {
            // This leaves an empty list rather than null, and equals treats that as different from
            // a result that never had a list.
            paymentConfigurations_.clear();
        }
    }

    public Boolean getIsReferralCodeSet() {
        return isReferralCodeSet_;
    }

    public void setIsReferralCodeSet(final Boolean v) {
        this.isReferralCodeSet_ = v;
    }
}
