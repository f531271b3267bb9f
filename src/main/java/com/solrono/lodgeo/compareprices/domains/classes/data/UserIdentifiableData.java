/*
 * Carries only a nullable user id. It is the base for the other user types in this package, which
 * add fields and chain their toString and equals to this class. It is Parcelable through CREATOR,
 * serializable and cloneable. equals matches on the id value, with two nulls counting as equal.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class UserIdentifiableData extends AbstractParcelable implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<UserIdentifiableData> CREATOR = getCreator(UserIdentifiableData.class);
    private Integer userId_;

    @Override
    public String toString() {
        // Subclasses embed this text as the "#parent" part of their own output.
        return String.format(Locale.US, "UserIdentifiableData [userId_=%s]", userId_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof UserIdentifiableData) {
            UserIdentifiableData convObj = (UserIdentifiableData) obj;
            // A null id equals only a null id; otherwise Integer.equals compares values, so two
            // separately boxed 5s match.
            return  ((this.getUserId() != null) ? this.getUserId().equals(convObj.getUserId()) : this.getUserId() == convObj.getUserId());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getUserId() {
        return userId_;
    }

    public void setUserId(Integer userId) {
        this.userId_ = userId;
    }
}
