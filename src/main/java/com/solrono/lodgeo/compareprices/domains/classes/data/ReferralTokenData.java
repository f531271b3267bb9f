/*
 * Root of the referral data classes in this package, holding one secured token string. Its
 * toString and equals are the base that every subclass here chains to through super, each adding
 * its own fields.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralTokenData extends AbstractParcelable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class; every subclass declares its own CREATOR, which hides this one.
     */
    public static final Parcelable.Creator<ReferralTokenData> CREATOR = getCreator(ReferralTokenData.class);

    // Fields

    /**
     * securedToken
     */
    private String securedToken_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see java.lang.Object#toString() */
    @Override
    public String toString() {
        // Ends the chain of nested #parent strings that subclasses build.
        return String.format(Locale.US, "ReferralTokenData [securedToken_=%s]", this.securedToken_);
    }

    /* (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any subclass instance passes this test, and only the token is compared here; subclasses
        // add their own type and field checks after calling this.
        if (obj instanceof ReferralTokenData) {
            ReferralTokenData convObj = (ReferralTokenData) obj;
            // A null token matches only another null token.
            return (this.getSecuredToken() != null ? this.getSecuredToken().equals(convObj.getSecuredToken()) : this.getSecuredToken() == convObj.getSecuredToken());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see java.lang.Object#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Returns the parent's clone result as Object.
        return super.clone();
    }

    /**
     * securedToken get
     *
     * @return securedToken value
     */
    public String getSecuredToken() {
        return this.securedToken_;
    }

    /**
     * securedToken set
     *
     * @param securedToken securedToken value
     */
    public void setSecuredToken(String securedToken) {
        this.securedToken_ = securedToken;
    }

}
