/*
 * Carries a single email string as a parcelable value. toString appends the parent's text after
 * the email.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class UserTaxiData extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<UserTaxiData> CREATOR = AbstractParcelable.getCreator(UserTaxiData.class);
    /**
     * Stored as given, null included; nothing checks its format.
     */
    private String email_;

    public UserTaxiData() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "UserTaxiData [email_=%s,#parent=%s]",
                this.email_, super.toString());
    }

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public String getEmail() {
        return this.email_;
    }

    public void setEmail(String v) {
        this.email_ = v;
    }
}
