/*
 * Adds a customer id to the secured token of its parent and serves as the base for the referral
 * classes in this package that need a customer. Its toString and equals each call the parent's
 * version first and then add the customer id, and subclasses chain onto these in the same way.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralCustomerTokenableData extends ReferralTokenData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class and hides the parent's static CREATOR.
     */
    public static final Parcelable.Creator<ReferralCustomerTokenableData> CREATOR = getCreator(ReferralCustomerTokenableData.class);

    // Fields

    /**
     * customerId
     */
    private Integer customerId_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralTokenData#toString */
    @Override
    public String toString() {
        // The parent's token string is nested after #parent, so subclasses produce three levels of
        // brackets.
        return String.format(Locale.US,
                "ReferralCustomerTokenableData [customerId_=%s, #parent=%s]",
                this.customerId_,
                super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralTokenData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the token comparison to pass and the other object to be a customer-tokenable
        // instance before the id is compared.
        if (super.equals(obj) && (obj instanceof ReferralCustomerTokenableData)) {
            ReferralCustomerTokenableData convObj = (ReferralCustomerTokenableData) obj;
            // A null customer id equals only another null id; otherwise Integer.equals compares
            // the numeric value.
            return (this.getCustomerId() != null ? this.getCustomerId().equals(convObj.getCustomerId()) : this.getCustomerId() == convObj.getCustomerId());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralTokenData#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * customerId get
     *
     * @return customerId value
     */
    public Integer getCustomerId() {
        return this.customerId_;
    }

    /**
     * customerId set
     *
     * @param customerId customerId value
     */
    public void setCustomerId(Integer customerId) {
        this.customerId_ = customerId;
    }

}
