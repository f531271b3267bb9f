/*
 * Holds a boxed status flag and a message, and either may be null. Equality compares the status
 * first and then the message, with two nulls counting as a match. toString prints both fields in a
 * fixed bracketed form.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralDefaultResult extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<ReferralDefaultResult> CREATOR = AbstractParcelable.getCreator(ReferralDefaultResult.class);

    private static final long serialVersionUID = 1L;

    private Boolean status_;

    private String message_;

    @Override
    public String toString() {
        return String.format(Locale.US, "ReferralDefaultResult [status_=%s, message_=%s]", status_, message_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReferralDefaultResult) {
            ReferralDefaultResult convObj = (ReferralDefaultResult) obj;
            // A null status equals only another null status. A TRUE status against a FALSE one
            // fails at once, and the message is never compared.
            return (getStatus() != null ? getStatus().equals(convObj.getStatus()) : getStatus() == convObj.getStatus()) && (getMessage() != null ? getMessage().equals(convObj.getMessage()) : getMessage() == convObj.getMessage());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // No field is copied by this override. Boolean and String values cannot be changed in
        // place, so the clone and the original cannot alter each other's values through them.
        return super.clone();
    }

    public Boolean getStatus() {
        return status_;
    }

    public void setStatus(final Boolean v) {
        this.status_ = v;
    }

    public String getMessage() {
        return message_;
    }

    public void setMessage(final String v) {
        this.message_ = v;
    }
}
