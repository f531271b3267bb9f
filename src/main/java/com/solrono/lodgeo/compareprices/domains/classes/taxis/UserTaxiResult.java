/*
 * Adds a UserTaxiResponse payload to the fields shared through CommonResult. The payload takes
 * part in toString, which appends the parent's text after it, and in equality.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;

import java.io.Serializable;
import java.util.Locale;

public class UserTaxiResult extends CommonResult implements Serializable, Cloneable {

    public static final Parcelable.Creator<UserTaxiResult> CREATOR = getCreator(UserTaxiResult.class);
    /**
     * May be null; equals treats two null payloads as equal.
     */
    private UserTaxiResponse userData_;
    private static final long serialVersionUID = 1L;

    public UserTaxiResult() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "UserTaxiResult [userData_=%s, #parent=%s]",
                this.userData_, super.toString());
    }

    /**
     * True for the same instance; otherwise CommonResult.equals must accept the object, it must be
     * a UserTaxiResult and the payloads must match, and any other case returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj)) {
            if (obj instanceof UserTaxiResult) {
                UserTaxiResult convObj = (UserTaxiResult) obj;
                // Example: two null payloads are equal through ==; a payload here decides through
                // its own equals; null here against a payload there gives false.
                return ((this.getUserData() != null) ? this.getUserData().equals(convObj.getUserData()) : this.getUserData() ==
                        convObj.getUserData());
            }
        }
        return false;
    }

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public UserTaxiResponse getUserData() {
        return this.userData_;
    }

    public void setUserData(UserTaxiResponse v) {
        this.userData_ = v;
    }
}
