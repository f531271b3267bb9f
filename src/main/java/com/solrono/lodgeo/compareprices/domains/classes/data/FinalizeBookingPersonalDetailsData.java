/*
 * Holds the guest's contact and address details for a booking as ten optional strings. equals
 * compares all ten fields null-safely, and hashCode feeds the same ten fields to Arrays.hashCode,
 * so equal objects always hash alike. clone is shallow; since every field is a String, the copy
 * shares only String references. CREATOR lets Android rebuild instances from a Parcel.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

public class FinalizeBookingPersonalDetailsData extends AbstractParcelable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built by getCreator for this exact class; Android reads this public static field when
     * unparceling.
     */
    public static final Parcelable.Creator<FinalizeBookingPersonalDetailsData> CREATOR = getCreator(FinalizeBookingPersonalDetailsData.class);

    /**
     * Each of the ten fields below starts null and is stored as given by its setter, with no
     * trimming or format check in this class.
     */
    private String title_;

    private String firstName_;

    private String lastName_;

    private String address_;

    private String postalCode_;

    private String city_;

    private String country_;

    private String stateCode_;

    private String phoneNumber_;

    private String email_;

    @Override
    public String toString() {
        return String
                .format(Locale.US,
                        "FinalizeBookingPersonalDetailsData [title_=%s, firstName_=%s, lastName_=%s, address_=%s, postalCode_=%s, city_=%s, country_=%s, stateCode_=%s, phoneNumber_=%s, email_=%s]",
                        this.title_, this.firstName_, this.lastName_, this.address_, this.postalCode_, this.city_, this.country_, this.stateCode_,
                        this.phoneNumber_, this.email_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FinalizeBookingPersonalDetailsData) {
            FinalizeBookingPersonalDetailsData convObj = (FinalizeBookingPersonalDetailsData) obj;
            // Stops at the first field that differs, checking title first and email last. A null
            // field matches only another null field, so leaving any one field unset on one side is
            // enough to make the objects unequal.
            return (this.getTitle() != null ? this.getTitle().equals(convObj.getTitle()) : this.getTitle() == convObj.getTitle())
                    && (this.getFirstName() != null ? this.getFirstName().equals(convObj.getFirstName()) : this.getFirstName() == convObj.getFirstName())
                    && (this.getLastName() != null ? this.getLastName().equals(convObj.getLastName()) : this.getLastName() == convObj.getLastName())
                    && (this.getAddress() != null ? this.getAddress().equals(convObj.getAddress()) : this.getAddress() == convObj.getAddress())
                    && (this.getPostalCode() != null ? this.getPostalCode().equals(convObj.getPostalCode()) : this.getPostalCode() == convObj.getPostalCode())
                    && (this.getCity() != null ? this.getCity().equals(convObj.getCity()) : this.getCity() == convObj.getCity())
                    && (this.getCountry() != null ? this.getCountry().equals(convObj.getCountry()) : this.getCountry() == convObj.getCountry())
                    && (this.getStateCode() != null ? this.getStateCode().equals(convObj.getStateCode()) : this.getStateCode() == convObj.getStateCode())
                    && (this.getPhoneNumber() != null ? this.getPhoneNumber().equals(convObj.getPhoneNumber()) : this.getPhoneNumber() == convObj
                            .getPhoneNumber()) && (this.getEmail() != null ? this.getEmail().equals(convObj.getEmail()) : this.getEmail() == convObj.getEmail());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1, multiplies by 31 for each element and adds that element's
        // hash, using 0 for null. The array lists the same ten fields that equals checks, which
        // keeps the two methods in agreement; adding a field to one means adding it to the other.
        return Arrays.hashCode(new Object[] { this.getTitle(), this.getFirstName(), this.getLastName(), this.getAddress(), this.getPostalCode(),
                this.getCity(), this.getCountry(), this.getStateCode(), this.getPhoneNumber(), this.getEmail() });
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; the clone holds the same String references as the original.
        return super.clone();
    }

    public String getTitle() {
        return this.title_;
    }

    public void setTitle(String v) {
        this.title_ = v;
    }

    public String getFirstName() {
        return this.firstName_;
    }

    public void setFirstName(String v) {
        this.firstName_ = v;
    }

    public String getLastName() {
        return this.lastName_;
    }

    public void setLastName(String v) {
        this.lastName_ = v;
    }

    public String getAddress() {
        return this.address_;
    }

    public void setAddress(String v) {
        this.address_ = v;
    }

    public String getPostalCode() {
        return this.postalCode_;
    }

    public void setPostalCode(String v) {
        this.postalCode_ = v;
    }

    public String getCity() {
        return this.city_;
    }

    public void setCity(String v) {
        this.city_ = v;
    }

    public String getCountry() {
        return this.country_;
    }

    public void setCountry(String v) {
        this.country_ = v;
    }

    public String getStateCode() {
        return this.stateCode_;
    }

    public void setStateCode(String v) {
        this.stateCode_ = v;
    }

    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    public void setPhoneNumber(String v) {
        this.phoneNumber_ = v;
    }

    public String getEmail() {
        return this.email_;
    }

    public void setEmail(String v) {
        this.email_ = v;
    }

}
