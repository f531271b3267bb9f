/*
 * Records an invitation's source and target as strings on top of the inherited customer id and
 * token. Plain setters assign both fields, and the string form and equality add both fields to the
 * parent's.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralInviteData extends ReferralCustomerTokenableData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class, hiding the parent's static CREATOR of the same name.
     */
    public static final Parcelable.Creator<ReferralInviteData> CREATOR = getCreator(ReferralInviteData.class);

    // Fields

    /**
     * invitationSource
     */
    private String invitationSource_;

    /**
     * invitationTarget
     */
    private String invitationTarget_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#toString */
    @Override
    public String toString() {
        // Source comes before target, followed by the parent's string after #parent; unset values
        // print as null.
        return String.format(Locale.US, "ReferralInviteData [invitationSource_=%s, invitationTarget_=%s, #parent=%s]",
                this.invitationSource_,
                this.invitationTarget_,
                super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent must match first, which covers both the customer id and the token.
        if (super.equals(obj) && (obj instanceof ReferralInviteData)) {
            ReferralInviteData convObj = (ReferralInviteData) obj;
            // Both fields must match, each compared null-safely and case-sensitively. If the
            // source matches but the target is null on one side only, the objects are unequal.
            return (this.getInvitationSource() != null ? this.getInvitationSource().equals(convObj.getInvitationSource()) : this.getInvitationSource() == convObj.getInvitationSource()) && (this.getInvitationTarget() != null ? this.getInvitationTarget().equals(convObj.getInvitationTarget()) : this.getInvitationTarget() == convObj.getInvitationTarget());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Delegates to the parent's clone; the result is returned as Object.
        return super.clone();
    }

    /**
     * invitationSource get
     *
     * @return invitationSource value
     */
    public String getInvitationSource() {
        return this.invitationSource_;
    }

    /**
     * invitationSource set
     *
     * @param invitationSource invitationSource value
     */
    public void setInvitationSource(String invitationSource) {
        this.invitationSource_ = invitationSource;
    }

    /**
     * invitationTarget get
     *
     * @return invitationTarget value
     */
    public String getInvitationTarget() {
        return this.invitationTarget_;
    }

    /**
     * invitationTarget set
     *
     * @param invitationTarget invitationTarget value
     */
    public void setInvitationTarget(String invitationTarget) {
        this.invitationTarget_ = invitationTarget;
    }

}
