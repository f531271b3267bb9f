/*
 * Adds one string, the secured token, to the inherited review fields, and declares its own CREATOR
 * and serialVersionUID for parcel and serialization use.
 */
package com.solrono.lodgeo.compareprices.domains.classes.reviews;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class LoggedUserReview extends UserReview implements Serializable, Cloneable {

    public static final Parcelable.Creator<LoggedUserReview> CREATOR = getCreator(LoggedUserReview.class);
    private static final long serialVersionUID = 1L;

    private String securedToken_;

    @Override
    public String toString() {
        // Prints the token exactly as stored, then the full UserReview text after #parent.
        return String.format(Locale.US, "LoggedUserReview [securedToken_=%s, #parent=%s]", securedToken_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getSecuredToken() {
        return securedToken_;
    }

    public void setSecuredToken(String securedToken) {
        securedToken_ = securedToken;
    }

}
