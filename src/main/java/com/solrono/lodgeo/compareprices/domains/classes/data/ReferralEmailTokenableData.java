/*
 * Pairs an email address with the secured token inherited from its parent. It extends the parent's
 * string form and equality with that one field.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralEmailTokenableData extends ReferralTokenData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class, hiding the parent's static CREATOR.
     */
    public static final Parcelable.Creator<ReferralEmailTokenableData> CREATOR = getCreator(ReferralEmailTokenableData.class);

    // Fields

    /**
     * email
     */
    private String email_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralTokenData#toString */
    @Override
    public String toString() {
        // Prints the email first and then nests the parent's token string after #parent.
        return String.format(Locale.US, "ReferralEmailTokenableData [email_=%s, #parent=%s]", this.email_, super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralTokenData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The token comparison runs first, so two objects with the same email but different tokens
        // are unequal.
        if (super.equals(obj) && (obj instanceof ReferralEmailTokenableData)) {
            ReferralEmailTokenableData convObj = (ReferralEmailTokenableData) obj;
            // String.equals is case-sensitive, so an address differing only in letter case does
            // not match, and a null email matches only another null.
            return (this.getEmail() != null ? this.getEmail().equals(convObj.getEmail()) : this.getEmail() == convObj.getEmail());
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
     * email get
     *
     * @return email value
     */
    public String getEmail() {
        return this.email_;
    }

    /**
     * email set
     *
     * @param email email value
     */
    public void setEmail(String email) {
        this.email_ = email;
    }

}
