package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.users.User;

import java.io.Serializable;
import java.util.Locale;

/**
 * Cette entity permet de retourner un user
 */
public class UserResult extends CommonResult implements Serializable, Cloneable {

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "UserResult [user_=%s, #parent=%s]", this.user_, super.toString());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // CommonResult.equals must hold before user_ is compared. A null user_ matches only
        // another null one.
        if (super.equals(obj) && (obj instanceof UserResult)) {
            UserResult convObj = (UserResult)obj;
            return (this.getUser() != null ? this.getUser().equals(convObj.getUser()) : this.getUser() == convObj.getUser());
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Changing this makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    private User user_; // Cette entité représente un user connu du système

    /**
     * Cette entité représente un user connu du système
     *
     * @return
     */
    public User getUser() {
        return this.user_;
    }

    /**
     * Cette entité représente un user connu du système
     *
     * @param value
     */
    public void setUser(User value) {
        this.user_ = value;
    }

    /**
     * Android unparcels through this public static field. Binding it to this class makes
     * unparceling build a UserResult.
     */
    public static final Parcelable.Creator<UserResult> CREATOR = getCreator(UserResult.class);
}
