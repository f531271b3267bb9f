/*
 * Holds a user's profile as nullable fields: an integer id, a token string, and name, address,
 * contact and social-handle strings. Each field is read and written through a plain getter and
 * setter with no checks. The class can be passed between Android components as a Parcelable
 * through CREATOR, and it can also be Java-serialized or cloned. equals compares all fifteen
 * fields by value, with two nulls counting as equal. toString prints every field in declaration
 * order.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class UserData extends AbstractParcelable implements Serializable, Cloneable {
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Android's Parcelable machinery finds this public static field by name when rebuilding
     * instances from a Parcel; each class in this package passes its own Class object to
     * getCreator.
     */
    public static final Parcelable.Creator<UserData> CREATOR = getCreator(UserData.class);
    /**
     * Boxed, so an unset id is null; equals compares it with Integer.equals, by value, not by
     * reference.
     */
    private Integer userId_;
    private String token_;
    private String title_;
    private String firstName_;
    private String lastName_;
    private String city_;
    private String country_;
    private String email_;
    private String postalCode_;
    private String phoneCode_;
    private String phoneNumber_;
    private String streetNumber_;
    private String streetAddress1_;
    private String streetAddress2_;
    private String twitterName_;

    @Override
    public String toString() {
        // Locale.US keeps the text independent of the device locale. Each %s prints the field's
        // toString or the word "null", so null fields never throw here.
        return String.format(Locale.US, "UserData [userId_=%s, token_=%s, title_=%s, firstName_=%s, lastName_=%s, " +
                "city_=%s, country_=%s, email_=%s, postalCode_=%s, phoneCode_=%s, phoneNumber_=%s, streetNumber_=%s," +
                " streetAddress1_=%s, streetAddress2_=%s, twitterName_=%s]", userId_, token_, title_, firstName_,
                lastName_, city_, country_, email_, postalCode_, phoneCode_, phoneNumber_, streetNumber_,
                streetAddress1_, streetAddress2_, twitterName_);
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits all fifteen comparisons.
        if (this == obj) return true;
        if (obj instanceof UserData) {
            UserData convObj = (UserData) obj;
            // Each clause uses equals when this side is non-null and == otherwise, so a null field
            // matches only a null field. For example, a null email against "a@b" gives false,
            // while null against null gives true. The && chain stops at the first field that
            // differs.
            return  ((this.getUserId() != null) ? this.getUserId().equals(convObj.getUserId()) : this.getUserId() == convObj.getUserId()) &&
                    ((this.getToken() != null) ? this.getToken().equals(convObj.getToken()) : this.getToken() == convObj.getToken()) &&
                    ((this.getTitle() != null) ? this.getTitle().equals(convObj.getTitle()) : this.getTitle() == convObj.getTitle()) &&
                    ((this.getFirstName() != null) ? this.getFirstName().equals(convObj.getFirstName()) : this.getFirstName() == convObj.getFirstName()) &&
                    ((this.getLastName() != null) ? this.getLastName().equals(convObj.getLastName()) : this.getLastName() == convObj.getLastName()) &&
                    ((this.getCity() != null) ? this.getCity().equals(convObj.getCity()) : this.getCity() == convObj.getCity()) &&
                    ((this.getCountry() != null) ? this.getCountry().equals(convObj.getCountry()) : this.getCountry() == convObj.getCountry()) &&
                    ((this.getEmail() != null) ? this.getEmail().equals(convObj.getEmail()) : this.getEmail() == convObj.getEmail()) &&
                    ((this.getPostalCode() != null) ? this.getPostalCode().equals(convObj.getPostalCode()) : this.getPostalCode() == convObj.getPostalCode()) &&
                    ((this.getPhoneCode() != null) ? this.getPhoneCode().equals(convObj.getPhoneCode()) : this.getPhoneCode() == convObj.getPhoneCode()) &&
                    ((this.getPhoneNumber() != null) ? this.getPhoneNumber().equals(convObj.getPhoneNumber()) : this.getPhoneNumber() == convObj.getPhoneNumber()) &&
                    ((this.getStreetNumber() != null) ? this.getStreetNumber().equals(convObj.getStreetNumber()) : this.getStreetNumber() == convObj.getStreetNumber()) &&
                    ((this.getStreetAddress1() != null) ? this.getStreetAddress1().equals(convObj.getStreetAddress1()) : this.getStreetAddress1() == convObj.getStreetAddress1()) &&
                    ((this.getStreetAddress2() != null) ? this.getStreetAddress2().equals(convObj.getStreetAddress2()) : this.getStreetAddress2() == convObj.getStreetAddress2()) &&
                    ((this.getTwitterName() != null) ? this.getTwitterName().equals(convObj.getTwitterName()) : this.getTwitterName() == convObj.getTwitterName());
        }
        // Reached for null as well, since instanceof is false for null.
        return false;
    }

    /**
     * Public override of Object's protected clone. The copy comes from the superclass clone; if
     * that ends in Object.clone, fields are copied by reference, which for these immutable String
     * and Integer values gives an independent copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getUserId() {
        return userId_;
    }

    /**
     * Accepts null; like every setter here, it stores the value without validation or
     * normalisation.
     */
    public void setUserId(Integer userId) {
        this.userId_ = userId;
    }

    public String getToken() {
        return token_;
    }

    public void setToken(String token) {
        this.token_ = token;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public String getFirstName() {
        return firstName_;
    }

    public void setFirstName(String firstName) {
        this.firstName_ = firstName;
    }

    public String getLastName() {
        return lastName_;
    }

    public void setLastName(String lastName) {
        this.lastName_ = lastName;
    }

    public String getCity() {
        return city_;
    }

    public void setCity(String city) {
        this.city_ = city;
    }

    public String getCountry() {
        return country_;
    }

    public void setCountry(String country) {
        this.country_ = country;
    }

    public String getEmail() {
        return email_;
    }

    public void setEmail(String email) {
        this.email_ = email;
    }

    public String getPostalCode() {
        return postalCode_;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode_ = postalCode;
    }

    public String getPhoneCode() {
        return phoneCode_;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode_ = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber_;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber_ = phoneNumber;
    }

    public String getStreetNumber() {
        return streetNumber_;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber_ = streetNumber;
    }

    public String getStreetAddress1() {
        return streetAddress1_;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1_ = streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2_;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2_ = streetAddress2;
    }

    public String getTwitterName() {
        return twitterName_;
    }

    public void setTwitterName(String twitterName) {
        // Stored as given; no prefix or format is stripped or checked.
        this.twitterName_ = twitterName;
    }
}
