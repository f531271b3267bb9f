package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds a list of CreditCard entries plus the inherited code and message. The list is copied when
 * set, created on the first add, and read through index and membership helpers that return null or
 * false while it is absent. equals delegates to CommonResult first, then compares the card lists
 * in order.
 */
public class CreditCardsResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<CreditCardsResult> CREATOR = getCreator(CreditCardsResult.class);

    /**
     * Null until setCreditCards receives a non-null list or addCreditCard first runs.
     */
    private List<CreditCard> creditCards_;

    @Override
    public String toString() {
        return String.format(Locale.US, "CreditCardsResult [creditCards_=%s, #parent=%s]", creditCards_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof CreditCardsResult) {
            CreditCardsResult convObj = (CreditCardsResult) obj;
            // List.equals compares the cards pairwise in order, so the same cards in a different
            // order compare as unequal.
            return getCreditCards() != null ? getCreditCards().equals(convObj.getCreditCards()) : getCreditCards() == convObj.getCreditCards();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<CreditCard> getCreditCards() {
        // The returned list is the stored one, so modifying it changes this result.
        return creditCards_;
    }

    public void setCreditCards(List<CreditCard> v) {
        // A copy is stored so that later changes to the argument do not leak in; passing null
        // clears the list.
        creditCards_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsCreditCard(CreditCard creditCard) {
        if (creditCards_ != null) {
            return creditCards_.contains(creditCard);
        }
        return false;
    }

    public void addCreditCard(CreditCard creditCard) {
        if (creditCards_ == null) {
            creditCards_ = new ArrayList<>();
        }
        creditCards_.add(creditCard);
    }

    /**
     * This overload takes an index; an index at or past the size returns null, e.g. index 1 on a
     * one-card list.
     */
    public CreditCard getCreditCard(int index) {
        if (creditCards_ != null && index < creditCards_.size()) {
            return creditCards_.get(index);
        }
        return null;
    }

    /**
     * Removes only the first card equal to the argument; nothing happens while the list is null.
     */
    public void removeCreditCard(CreditCard creditCard) {
        if (creditCards_ != null) {
            creditCards_.remove(creditCard);
        }
    }

    /**
     * Clears the entries while keeping a non-null empty list.
     */
    public void removeAllCreditCards() {
        if (creditCards_ != null) {
            creditCards_.clear();
		}
    }
}
