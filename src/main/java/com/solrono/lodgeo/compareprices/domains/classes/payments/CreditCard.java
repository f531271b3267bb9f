/*
 * Holds a saved payment card as plain state: an identifier, display name, default flag, card type,
 * holder, billing address, last four digits, issue and expiry dates, issue number, and two Android
 * resource ids for the type's icon and label. Instances travel between Android components through
 * the CREATOR obtained from the parcelable base class, and also support Java serialization and
 * cloning. Setting the type stores it and then hands the card to CreditCardUtils.initCard.
 * Equality and hashing are built from the card data, never from the two resource ids.
 */
package com.solrono.lodgeo.compareprices.domains.classes.payments;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.application.creditcards.CreditCardUtils;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Address;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class CreditCard extends AbstractParcelable implements Serializable, Cloneable {

    /**
     * Java serialization checks this value when reading; changing it makes previously written
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Android looks this public static field up by name when rebuilding the object from a Parcel,
     * so it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<CreditCard> CREATOR = getCreator(CreditCard.class);

    private String id_;
    private String name_;
    private Boolean isDefault_;
    /**
     * Starts as UNKNOWN, but the initializer does not go through setType, so initCard is not run
     * for a new card and both resource ids stay 0 until setType or their own setters are called.
     */
    private CreditCardType type_ = CreditCardType.UNKNOWN;
    private String holder_;
    private Address address_;
    private String lastFour_;
    private Date expiryDate_;
    private Date issueDate_;
    private String issueNumber_;

    /**
     * A value of 0 means no resource has been assigned; neither id takes part in equals, hashCode
     * or toString.
     */
    private int typeIconRes;
    private int typeLabelRes;

    @Override
    public String toString() {
        return String.format(Locale.US, "CreditCard [id_=%s, name_=%s, isDefault_=%s, type_=%s, holder_=%s, address_=%s, lastFour_=%s, expiryDate_=%s, issueDate_=%s, issueNumber_=%s]", this.id_, this.name_, this.isDefault_, this.type_, this.holder_, this.address_, this.lastFour_, this.expiryDate_, this.issueDate_, this.issueNumber_);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof CreditCard) {
            CreditCard creditCard = (CreditCard) o;
            // For each nullable field, a non-null value is compared with equals, and the == branch
            // is reached only when this side is null, so it holds only if the other side is null
            // too. The type is an enum and is compared by identity. Example: two cards that differ
            // only in lastFour, "1234" against null, are unequal.
            return (this.getId() != null ? this.getId().equals(creditCard.getId()) : this.getId() == creditCard.getId()) &&
                    (this.getName() != null ? this.getName().equals(creditCard.getName()) : this.getName() == creditCard.getName()) &&
                    (this.getIsDefault() != null ? this.getIsDefault().equals(creditCard.getIsDefault()) : this.getIsDefault() == creditCard.getIsDefault()) &&
                    this.getType() == creditCard.getType() &&
                    (this.getHolder() != null ? this.getHolder().equals(creditCard.getHolder()) : this.getHolder() == creditCard.getHolder()) &&
                    (this.getAddress() != null ? this.getAddress().equals(creditCard.getAddress()) : this.getAddress() == creditCard.getAddress()) &&
                    (this.getLastFour() != null ? this.getLastFour().equals(creditCard.getLastFour()) : this.getLastFour() == creditCard.getLastFour()) &&
                    (this.getExpiryDate() != null ? this.getExpiryDate().equals(creditCard.getExpiryDate()) : this.getExpiryDate() == creditCard.getExpiryDate()) &&
                    (this.getIssueDate() != null ? this.getIssueDate().equals(creditCard.getIssueDate()) : this.getIssueDate() == creditCard.getIssueDate()) &&
                    (this.getIssueNumber() != null ? this.getIssueNumber().equals(creditCard.getIssueNumber()) : this.getIssueNumber() == creditCard.getIssueNumber());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Covers every field equals compares except the address; equal cards still hash equally,
        // since they match on every field listed here. Arrays.hashCode counts a null element as 0.
        return Arrays.hashCode(new Object[]{this.getId(), this.getName(), this.getIsDefault(), this.getType(), this.getHolder(), this.getLastFour(), this.getExpiryDate(), this.getIssueDate(), this.getIssueNumber()});
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the superclass; implementing Cloneable lets Object.clone, if reached, copy
        // the fields instead of throwing CloneNotSupportedException.
        return super.clone();
    }

    public String getId() {
        return this.id_;
    }

    public void setId(String id_) {
        this.id_ = id_;
    }

    public String getName() {
        return this.name_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    public Boolean getIsDefault() {
        return this.isDefault_;
    }

    public void setIsDefault(Boolean isDefault_) {
        this.isDefault_ = isDefault_;
    }

    public CreditCardType getType() {
        return this.type_;
    }

    public void setType(CreditCardType type_) {
        this.type_ = type_;

        // Runs after the assignment so that initCard sees the new type; setType itself never
        // touches the two resource ids.
        CreditCardUtils.initCard(this);
    }

    public String getHolder() {
        return this.holder_;
    }

    public void setHolder(String holder_) {
        this.holder_ = holder_;
    }

    public Address getAddress() {
        return this.address_;
    }

    public void setAddress(Address address_) {
        this.address_ = address_;
    }

    public String getLastFour() {
        return this.lastFour_;
    }

    public void setLastFour(String lastFour_) {
        this.lastFour_ = lastFour_;
    }

    public Date getExpiryDate() {
        return this.expiryDate_;
    }

    public void setExpiryDate(Date expiryDate_) {
        this.expiryDate_ = expiryDate_;
    }

    public Date getIssueDate() {
        return this.issueDate_;
    }

    public void setIssueDate(Date issueDate_) {
        this.issueDate_ = issueDate_;
    }

    public String getIssueNumber() {
        return this.issueNumber_;
    }

    public void setIssueNumber(String issueNumber_) {
        this.issueNumber_ = issueNumber_;
    }

    public int getTypeIconRes() {
        return this.typeIconRes;
    }

    public void setTypeIconRes(int typeIconRes) {
        this.typeIconRes = typeIconRes;
    }

    public int getTypeLabelRes() {
        return this.typeLabelRes;
    }

    public void setTypeLabelRes(int typeLabelRes) {
        this.typeLabelRes = typeLabelRes;
    }
}
