package com.solrono.lodgeo.compareprices.domains.classes.users;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * Class extending the {@link User} class to be able to store the secured token of the logged
 * in user.
 *
 */
public class LoggedUser extends User implements Serializable, Cloneable {

    /**
     * A public static final CREATOR field that generates instances of your Parcelable class from a
     * Parcel.
     */
    public static final Parcelable.Creator<LoggedUser> CREATOR = getCreator(LoggedUser.class);
    /**
     * Changing this value makes previously serialized LoggedUser instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String securedToken_;

    /*
     |--------------------------------------------------------------------------
     | Override from Object
     |--------------------------------------------------------------------------
     */

    @Override
    public String toString() {
        return String.format(Locale.US,
                "LoggedUser [securedToken_=%s, #parent=%s]",
                securedToken_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The token is an immutable String, so sharing it between the original and this shallow
        // copy cannot leak changes from one to the other.
        return super.clone();
    }

    /*
     |--------------------------------------------------------------------------
     | Getters & Setters
     |--------------------------------------------------------------------------
     */

    public String getSecuredToken() {
        return this.securedToken_;
    }

    public void setSecuredToken(String securedToken) {
        // No check is made here; passing null clears the token.
        this.securedToken_ = securedToken;
    }
}
