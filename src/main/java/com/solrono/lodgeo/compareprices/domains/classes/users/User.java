/*
 * Holds a user's profile as plain mutable fields (title, names, address, email, phone code and
 * number, Twitter name) on top of the identity kept by Identifiable. Values enter and leave only
 * through the getters and setters, none of which validate or transform their input. toString and
 * clone both chain to the parent, so their output also depends on Identifiable.
 */
package com.solrono.lodgeo.compareprices.domains.classes.users;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Address;

import java.io.Serializable;
import java.util.Locale;

/**
 * Class defining a user.
 *
 */
public class User extends Identifiable implements Serializable, Cloneable {

    /**
     * A public static final CREATOR field that generates instances of your Parcelable class from a
     * Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = getCreator(User.class);
    /**
     * Kept fixed at 1 so that Java serialization still accepts previously stored instances after
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String title_;
    private String firstName_;
    private String lastName_;
    /**
     * Holds the Address reference exactly as given, so a caller who keeps that instance and
     * mutates it changes this user too.
     */
    private Address address_;
    private String email_;
    private String phoneCode_;
    private String phoneNumber_;
    private String twitterName_;

    /*
     |--------------------------------------------------------------------------
     | Override from Object
     |--------------------------------------------------------------------------
     */

    @Override
    public String toString() {
        // Locale.US keeps the output the same on any device locale; null fields print as "null",
        // and the parent's text is nested after #parent.
        return String.format(Locale.US,
                "User [title_=%s, firstName_=%s, lastName_=%s, address_=%s, email_=%s, " +
                        "phoneCode_=%s, phoneNumber_=%s, twitterName_=%s, #parent=%s]",
                title_, firstName_, lastName_, address_, email_, phoneCode_, phoneNumber_,
                twitterName_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // No field is copied here, so whether address_ ends up shared between copies depends
        // entirely on the parent's clone.
        return super.clone();
    }

    /*
     |--------------------------------------------------------------------------
     | Getters & Setters
     |--------------------------------------------------------------------------
     */

    public String getTitle() {
        return this.title_;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public String getFirstName() {
        return this.firstName_;
    }

    public void setFirstName(String firstName) {
        this.firstName_ = firstName;
    }

    public String getLastName() {
        return this.lastName_;
    }

    public void setLastName(String lastName) {
        this.lastName_ = lastName;
    }

    public Address getAddress() {
        return this.address_;
    }

    public void setAddress(Address address) {
        // Null is stored as is, with no check.
        this.address_ = address;
    }

    public String getEmail() {
        return this.email_;
    }

    public void setEmail(String email) {
        this.email_ = email;
    }

    public String getPhoneCode() {
        return this.phoneCode_;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode_ = phoneCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber_ = phoneNumber;
    }

    public String getTwitterName() {
        return this.twitterName_;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName_ = twitterName;
    }
}
