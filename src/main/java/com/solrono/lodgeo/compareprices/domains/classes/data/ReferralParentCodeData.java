/*
 * Holds a code string on top of the inherited customer id and token, and adds it to the parent's
 * string form and equality.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralParentCodeData extends ReferralCustomerTokenableData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class, hiding the parent's static CREATOR.
     */
    public static final Parcelable.Creator<ReferralParentCodeData> CREATOR = getCreator(ReferralParentCodeData.class);

    // Fields

    /**
     * code
     */
    private String code_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#toString */
    @Override
    public String toString() {
        // Prints the code, then nests the parent's string after #parent.
        return String.format(Locale.US, "ReferralParentCodeData [code_=%s, #parent=%s]", this.code_, super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The customer id and token must match before the code is compared.
        if (super.equals(obj) && (obj instanceof ReferralParentCodeData)) {
            ReferralParentCodeData convObj = (ReferralParentCodeData) obj;
            // The code is compared exactly and case-sensitively; a null code matches only a null
            // code.
            return (this.getCode() != null ? this.getCode().equals(convObj.getCode()) : this.getCode() == convObj.getCode());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * code get
     *
     * @return code value
     */
    public String getCode() {
        return this.code_;
    }

    /**
     * code set
     *
     * @param code code value
     */
    public void setCode(String code) {
        this.code_ = code;
    }

}
