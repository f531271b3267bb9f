/*
 * Adds a billing address, a remove flag and a default flag to the card data it inherits. Its
 * toString and equals each extend the parent's version with these eight fields. All fields are
 * nullable and set directly, so the two Boolean flags can be unset as well as true or false.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class SaveCreditCardData extends CreditCardData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class, hiding the parent's static CREATOR.
     */
    public static final Parcelable.Creator<SaveCreditCardData> CREATOR = getCreator(SaveCreditCardData.class);

    // Fields

    /**
     * addressLine1
     */
    private String addressLine1_;

    /**
     * addressLine2
     */
    private String addressLine2_;

    /**
     * city
     */
    private String city_;

    /**
     * postCode
     */
    private String postCode_;

    /**
     * country
     */
    private String country_;

    /**
     * stateCode
     */
    private String stateCode_;

    /**
     * remove
     */
    private Boolean remove_;

    /**
     * default
     */
    private Boolean default_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.CreditCardData#toString */
    @Override
    public String toString() {
        // Lists the eight fields in declaration order, then the parent's string after #parent; any
        // unset field prints as null.
        return String.format(Locale.US, "SaveCreditCardData [addressLine1_=%s, addressLine2_=%s, " +
                        "city_=%s, " +
                        "postCode_=%s, country_=%s, stateCode_=%s, remove_=%s, default_=%s, #parent=%s]",
                this.addressLine1_,
                this.addressLine2_,
                this.city_,
                this.postCode_,
                this.country_,
                this.stateCode_,
                this.remove_,
                this.default_,
                super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.CreditCardData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited card fields must match first; only then are the address and flag fields
        // compared.
        if (super.equals(obj) && (obj instanceof SaveCreditCardData)) {
            SaveCreditCardData convObj = (SaveCreditCardData) obj;
            // All eight fields must match, each compared null-safely. A null field matches only
            // null, so a remove flag that is null differs from one that is FALSE, and the strings
            // are compared exactly and case-sensitively.
            return (this.getAddressLine1() != null ? this.getAddressLine1().equals(convObj.getAddressLine1()) :
                    this.getAddressLine1() == convObj.getAddressLine1()) && (this.getAddressLine2() != null ? this
                    .getAddressLine2().equals(convObj.getAddressLine2()) : this.getAddressLine2() == convObj
                    .getAddressLine2()) && (this.getCity() != null ? this.getCity().equals(convObj.getCity()) :
                    this.getCity() == convObj.getCity()) && (this.getPostCode() != null ? this.getPostCode()
                    .equals(convObj.getPostCode()) : this.getPostCode() == convObj.getPostCode()) && (
                    this.getCountry() != null ? this.getCountry().equals(convObj.getCountry()) : this.getCountry()
                            == convObj.getCountry()) && (this.getStateCode() != null ? this.getStateCode().equals
                    (convObj.getStateCode()) : this.getStateCode() == convObj.getStateCode()) && (this.getRemove() !=
                    null ? this.getRemove().equals(convObj.getRemove()) : this.getRemove() == convObj.getRemove()) &&
                    (this.getDefault() != null ? this.getDefault().equals(convObj.getDefault()) : this.getDefault()
                            == convObj.getDefault());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.CreditCardData#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Delegates to the parent's clone; callers cast the returned Object.
        return super.clone();
    }

    /**
     * addressLine1 get
     *
     * @return addressLine1 value
     */
    public String getAddressLine1() {
        return this.addressLine1_;
    }

    /**
     * addressLine1 set
     *
     * @param addressLine1 addressLine1 value
     */
    public void setAddressLine1(String addressLine1) {
        this.addressLine1_ = addressLine1;
    }

    /**
     * addressLine2 get
     *
     * @return addressLine2 value
     */
    public String getAddressLine2() {
        return this.addressLine2_;
    }

    /**
     * addressLine2 set
     *
     * @param addressLine2 addressLine2 value
     */
    public void setAddressLine2(String addressLine2) {
        this.addressLine2_ = addressLine2;
    }

    /**
     * city get
     *
     * @return city value
     */
    public String getCity() {
        return this.city_;
    }

    /**
     * city set
     *
     * @param city city value
     */
    public void setCity(String city) {
        this.city_ = city;
    }

    /**
     * postCode get
     *
     * @return postCode value
     */
    public String getPostCode() {
        return this.postCode_;
    }

    /**
     * postCode set
     *
     * @param postCode postCode value
     */
    public void setPostCode(String postCode) {
        this.postCode_ = postCode;
    }

    /**
     * country get
     *
     * @return country value
     */
    public String getCountry() {
        return this.country_;
    }

    /**
     * country set
     *
     * @param country country value
     */
    public void setCountry(String country) {
        this.country_ = country;
    }

    /**
     * stateCode get
     *
     * @return stateCode value
     */
    public String getStateCode() {
        return this.stateCode_;
    }

    /**
     * stateCode set
     *
     * @param stateCode stateCode value
     */
    public void setStateCode(String stateCode) {
        this.stateCode_ = stateCode;
    }

    /**
     * remove get
     *
     * @return remove value
     */
    public Boolean getRemove() {
        // Returns a nullable Boolean, so unboxing it directly into a boolean throws
        // NullPointerException when it is unset.
        return this.remove_;
    }

    /**
     * remove set
     *
     * @param remove remove value
     */
    public void setRemove(Boolean remove) {
        this.remove_ = remove;
    }

    /**
     * default get
     *
     * @return default value
     */
    public Boolean getDefault() {
        // Also nullable; treat null as distinct from false, as equals does.
        return this.default_;
    }

    /**
     * default set
     *
     * @param defaultValue default value
     */
    public void setDefault(Boolean defaultValue) {
        // The parameter is not named default because that word is a reserved Java keyword.
        this.default_ = defaultValue;
    }

}
