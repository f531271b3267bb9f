/*
 * Adds a password string to the user data it inherits. It extends the parent's string form and
 * equality with that field.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class RegisterUserData extends UserData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class, hiding the parent's static CREATOR.
     */
    public static final Parcelable.Creator<RegisterUserData> CREATOR = getCreator(RegisterUserData.class);

    // Fields

    /**
     * password
     */
    private String password_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.UserData#toString */
    @Override
    public String toString() {
        // Puts the password first, then the parent's string after #parent.
        return String.format(Locale.US, "RegisterUserData [password_=%s, #parent=%s]",
                this.password_,
                super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.UserData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited user fields must match before the password is compared.
        if (super.equals(obj) && (obj instanceof RegisterUserData)) {
            RegisterUserData convObj = (RegisterUserData) obj;
            // The password is compared exactly; a null password equals only another null.
            return (this.getPassword() != null ? this.getPassword().equals(convObj.getPassword()) : this.getPassword() == convObj.getPassword());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.UserData#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * password get
     *
     * @return password value
     */
    public String getPassword() {
        return this.password_;
    }

    /**
     * password set
     *
     * @param password password value
     */
    public void setPassword(String password) {
        this.password_ = password;
    }

}
