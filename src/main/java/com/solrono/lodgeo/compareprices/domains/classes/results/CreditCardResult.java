/*
 * Wraps a single CreditCard with the inherited code and message. equals requires matching code and
 * message, and then either an equal card or both cards null.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;

import java.io.Serializable;
import java.util.Locale;

public class CreditCardResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<CreditCardResult> CREATOR = getCreator(CreditCardResult.class);

    /**
     * Kept as the reference passed to setCreditCard, so changes made to that card elsewhere are
     * visible here.
     */
    private CreditCard creditCard_;

    @Override
    public String toString() {
        return String.format(Locale.US, "CreditCardResult [creditCard_=%s, #parent=%s]", creditCard_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof CreditCardResult) {
            CreditCardResult convObj = (CreditCardResult) obj;
            // A null card on this side matches only a null card on the other result.
            return getCreditCard() != null ? getCreditCard().equals(convObj.getCreditCard()) : getCreditCard() == convObj.getCreditCard();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public CreditCard getCreditCard() {
        return creditCard_;
    }

    /**
     * Assigns the reference without copying; null is accepted and clears the card.
     */
    public void setCreditCard(CreditCard v) {
        creditCard_ = v;
    }
}
