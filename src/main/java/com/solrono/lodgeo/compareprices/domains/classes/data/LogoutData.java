/*
 * Carries the push notification token to send on logout, on top of the user token data of its
 * parent. equals requires the parent's equality first and then compares the token null-safely.
 * toString appends the parent's text, and clone is shallow.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class LogoutData extends UserTokenableData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<LogoutData> CREATOR = getCreator(LogoutData.class);

    private String pushNotifToken_;

    @Override
    public String toString() {
        return String.format(Locale.US, "LogoutData [pushNotifToken_=%s, #parent=%s]", this.pushNotifToken_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's equals must accept obj before the token is compared, so matching tokens
        // alone are not enough.
        if (super.equals(obj)) {
            if (obj instanceof LogoutData) {
                LogoutData convObj = (LogoutData) obj;
                // A null token matches only another null token; otherwise String.equals decides.
                return this.getPushNotifToken() != null ? this.getPushNotifToken().equals(convObj.getPushNotifToken()) : this.getPushNotifToken() == convObj
                        .getPushNotifToken();
            }
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; the clone shares the token String with the original.
        return super.clone();
    }

    public String getPushNotifToken() {
        return this.pushNotifToken_;
    }

    public void setPushNotifToken(String v) {
        this.pushNotifToken_ = v;
    }

}
