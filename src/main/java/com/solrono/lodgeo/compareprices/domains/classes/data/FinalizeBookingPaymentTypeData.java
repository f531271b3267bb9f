/*
 * Describes how a booking is paid: a display name, a card type and whether payment is made up
 * front. equals and hashCode read the same three fields, so objects that compare equal also hash
 * alike and can serve as hash keys. Cloning is shallow.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;

import java.io.Serializable;
import java.util.Locale;

public class FinalizeBookingPaymentTypeData extends AbstractParcelable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<FinalizeBookingPaymentTypeData> CREATOR = getCreator(FinalizeBookingPaymentTypeData.class);

    private String paymentTypeName_;

    /**
     * Starts as UNKNOWN rather than null. The setter still accepts null, which hashCode maps to 0.
     */
    private CreditCardType paymentTypeCode_ = CreditCardType.UNKNOWN;

    /**
     * Boxed, so it has three states: null, true and false. equals treats null as matching only
     * null.
     */
    private Boolean prePayment_;

    @Override
    public String toString() {
        return String.format(Locale.US, "FinalizeBookingPaymentTypeData [paymentTypeName_=%s, paymentTypeCode_=%s, prePayment_=%s]", this.paymentTypeName_,
                this.paymentTypeCode_, this.prePayment_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FinalizeBookingPaymentTypeData) {
            FinalizeBookingPaymentTypeData convObj = (FinalizeBookingPaymentTypeData) obj;
            return (this.getPaymentTypeName() != null ? this.getPaymentTypeName().equals(convObj.getPaymentTypeName()) : this.getPaymentTypeName() == convObj
                    .getPaymentTypeName())
                    && this.getPaymentTypeCode() == convObj.getPaymentTypeCode()
                    && (this.getPrePayment() != null ? this.getPrePayment().equals(convObj.getPrePayment()) : this.getPrePayment() == convObj.getPrePayment());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the multiplier 31, using 0 for nulls. With name null,
        // prePayment null and code c, the steps give c.hashCode(), then 31 * c.hashCode() + 0.
        int result = this.getPaymentTypeName() != null ? this.getPaymentTypeName().hashCode() : 0;
        result = 31 * result + (this.getPaymentTypeCode() != null ? this.getPaymentTypeCode().hashCode() : 0);
        result = 31 * result + (this.getPrePayment() != null ? this.getPrePayment().hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the name, card type and Boolean references are shared with the original.
        return super.clone();
    }

    public String getPaymentTypeName() {
        return this.paymentTypeName_;
    }

    public void setPaymentTypeName(String v) {
        this.paymentTypeName_ = v;
    }

    public CreditCardType getPaymentTypeCode() {
        return this.paymentTypeCode_;
    }

    public void setPaymentTypeCode(CreditCardType v) {
        this.paymentTypeCode_ = v;
    }

    public Boolean getPrePayment() {
        return this.prePayment_;
    }

    public void setPrePayment(Boolean v) {
        this.prePayment_ = v;
    }

}
