/*
 * Extends the user-id carrier with a nullable language id string. equals first runs the parent's
 * user-id check and compares the language id only if that passes. toString nests the parent's text
 * after its own field, so both levels appear in each.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class UserLanguageIdentifiableData extends UserIdentifiableData implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared again here so that Parcelable lookup on this class finds a creator built for this
     * class rather than the parent's.
     */
    public static final Parcelable.Creator<UserLanguageIdentifiableData> CREATOR = getCreator(UserLanguageIdentifiableData.class);
    private String languageId_;

    @Override
    public String toString() {
        return String.format(Locale.US, "UserLanguageIdentifiableData [languageId_=%s, #parent=%s]", languageId_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // super.equals already rejects null, non-UserIdentifiableData objects and differing ids.
        // The second instanceof is still needed before the cast, because a plain
        // UserIdentifiableData with the same id passes the parent test.
        if (super.equals(obj) && obj instanceof UserLanguageIdentifiableData) {
            UserLanguageIdentifiableData convObj = (UserLanguageIdentifiableData) obj;
            // A null language id matches only null; otherwise String.equals compares the text,
            // case-sensitively.
            return  ((this.getLanguageId() != null) ? this.getLanguageId().equals(convObj.getLanguageId()) : this.getLanguageId() == convObj.getLanguageId());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getLanguageId() {
        return languageId_;
    }

    public void setLanguageId(String languageId) {
        this.languageId_ = languageId;
    }
}
