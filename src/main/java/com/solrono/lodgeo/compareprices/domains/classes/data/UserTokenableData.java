/*
 * Extends the user-id carrier with a nullable secured-token string. equals requires the parent's
 * user-id match, then an equal token value. toString prints the token followed by the parent's
 * text.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class UserTokenableData extends UserIdentifiableData implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared again so Parcelable lookup on this class gets a creator for this class.
     */
    public static final Parcelable.Creator<UserTokenableData> CREATOR = getCreator(UserTokenableData.class);
    private String securedToken_;

    @Override
    public String toString() {
        // The full token value appears in this output.
        return String.format(Locale.US, "UserTokenableData [securedToken_=%s, #parent=%s]", securedToken_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The parent check runs first and also rejects null. The instanceof is needed because a
        // plain UserIdentifiableData with the same id passes it.
        if (super.equals(obj) && obj instanceof UserTokenableData) {
            UserTokenableData convObj = (UserTokenableData) obj;
            // Null token matches only null; otherwise the strings must be identical, case
            // included.
            return  ((this.getSecuredToken() != null) ? this.getSecuredToken().equals(convObj.getSecuredToken()) : this.getSecuredToken() == convObj.getSecuredToken());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getSecuredToken() {
        return securedToken_;
    }

    public void setSecuredToken(String securedToken) {
        this.securedToken_ = securedToken;
    }
}
