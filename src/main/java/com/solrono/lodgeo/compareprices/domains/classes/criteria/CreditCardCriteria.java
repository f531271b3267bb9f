package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.data.UserTokenableData;

import java.io.Serializable;
import java.util.Locale;

/**
 * {@link CreditCard}s criteria.
 */
public class CreditCardCriteria
    extends UserTokenableData
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The card identifier.
     */
    private String cardId_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The parent's own text is nested after #parent.
        return String.format(Locale.US,
            "CreditCardCriteria [cardId_=%s, #parent=%s]",
            this.cardId_, super.toString());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Parent fields are compared first. A mismatch there skips the card check.
        if (super.equals(obj)
                && obj instanceof CreditCardCriteria) {
            final CreditCardCriteria convObj = (CreditCardCriteria) obj;
            // Card ids compare as strings by content. A null card id equals only another null.
            return ((null != getCardId()) ? getCardId().equals(
                    convObj.getCardId()) : getCardId() == convObj.getCardId());
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        return super.clone();
    }
    
    /**
     * Get the {@link #cardId_ card identifier}.
     * @return The {@link #cardId_ card identifier}.
     */
    public String getCardId() {
        return this.cardId_;
    }
    
    /**
     * Set the {@link #cardId_ card identifier}.
     * @param v The {@link #cardId_ card identifier} to set.
     */
    public void setCardId(final String v) {
        this.cardId_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<CreditCardCriteria> CREATOR =
            getCreator(CreditCardCriteria.class);
}
