/*
 * Describes one accepted payment method: a display name, a card network code, whether payment is
 * taken in advance, whether a deposit is required, and an amount. It extends Identifiable, whose
 * toString output is appended after these fields, and gets its parcel CREATOR from the inherited
 * getCreator. It declares no equals or hashCode of its own, so equality is whatever Identifiable
 * provides.
 */
package com.solrono.lodgeo.compareprices.domains.classes.payments;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.util.Locale;

public class PaymentType extends Identifiable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<PaymentType> CREATOR = getCreator(PaymentType.class);

    private String name_;
    /**
     * Defaults to UNKNOWN; setCode only stores the value, unlike CreditCard's type setter.
     */
    private CreditCardType code_ = CreditCardType.UNKNOWN;
    /**
     * These three are boxed, so each can be null; unboxing a null one into a primitive throws
     * NullPointerException, so callers check before using it as boolean or double.
     */
    private Boolean prePayment_;
    private Boolean depositRequired_;
    private Double amount_;

    @Override
    public String toString() {
        return String.format(Locale.US, "PaymentType [name_=%s, code_=%s, prePayment_=%s, depositRequired_=%s, amount_=%s, #parent=%s]", this.name_, this.code_, this.prePayment_, this.depositRequired_, this.amount_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getName() {
        return this.name_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    public CreditCardType getCode() {
        return this.code_;
    }

    public void setCode(CreditCardType code_) {
        this.code_ = code_;
    }

    public Boolean getPrePayment() {
        return this.prePayment_;
    }

    public void setPrePayment(Boolean prePayment_) {
        this.prePayment_ = prePayment_;
    }

    public Boolean getDepositRequired() {
        return this.depositRequired_;
    }

    public void setDepositRequired(Boolean depositRequired_) {
        this.depositRequired_ = depositRequired_;
    }

    public Double getAmount() {
        return this.amount_;
    }

    public void setAmount(Double amount_) {
        this.amount_ = amount_;
    }
}
