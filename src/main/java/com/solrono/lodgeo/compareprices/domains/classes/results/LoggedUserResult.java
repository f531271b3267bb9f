/*
 * Wraps one logged user together with the CommonResult data it extends. Two results are equal only
 * when the superclass check passes and both users are equal or both null.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;

import java.io.Serializable;
import java.util.Locale;

public class LoggedUserResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Android reads this public static field by its name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<LoggedUserResult> CREATOR = getCreator(LoggedUserResult.class);

    private static final long serialVersionUID = 1L;

    private LoggedUser user_;

    @Override
    public String toString() {
        return String.format(Locale.US, "LoggedUserResult [user_=%s, #parent=%s]", user_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof LoggedUserResult) {
            LoggedUserResult convObj = (LoggedUserResult) obj;
            return getUser() != null ? getUser().equals(convObj.getUser()) : getUser() == convObj.getUser();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This override copies nothing itself, so the clone holds the same user object unless the
        // superclass copies it.
        return super.clone();
    }

    public LoggedUser getUser() {
        return user_;
    }

    public void setUser(final LoggedUser v) {
        this.user_ = v;
    }
}
