/*
 * Holds an id, a payment provider name and a list of payment configurations on top of the
 * inherited customer id and token. The list starts null and is only created when a list is set or
 * an element is added, so every list helper first checks for null. The setter stores its own copy
 * of the given list, while the getter hands out the stored list itself, so changes made through
 * the getter's result reach this object.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReferralEditPaymentDetailsData extends ReferralCustomerTokenableData implements Serializable,
        Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class, hiding the parent's static CREATOR of the same name.
     */
    public static final Parcelable.Creator<ReferralEditPaymentDetailsData> CREATOR = getCreator
            (ReferralEditPaymentDetailsData.class);

    // Fields

    /**
     * id
     */
    private Integer id_;

    /**
     * paymentProvider
     */
    private String paymentProvider_;

    /**
     * paymentConfigurationLists
     */
    private List<ReferralPaymentConfiguration> paymentConfigurationLists_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#toString */

    @Override
    public String toString() {
        // The list is printed through its own toString, which calls each configuration's toString,
        // and then the parent's string follows after #parent.
        return String.format(Locale.US,
                "ReferralEditPaymentDetailsData [id_=%s, paymentProvider_=%s, paymentConfigurationLists_=%s, #parent" +
                        "=%s]",
                this.id_,
                this.paymentProvider_,
                this.paymentConfigurationLists_,
                super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && (obj instanceof ReferralEditPaymentDetailsData)) {
            ReferralEditPaymentDetailsData convObj = (ReferralEditPaymentDetailsData) obj;
            // Each of the three fields is compared null-safely after the parent matches. List
            // equality is ordered and element by element, so [a, b] differs from [b, a], and an
            // emptied list never equals a null list.
            return (this.getId() != null ? this.getId().equals(convObj.getId()) : this.getId() == convObj.getId()) &&
                    (this.getPaymentProvider() != null ? this.getPaymentProvider().equals(convObj
                            .getPaymentProvider())
                            : this.getPaymentProvider() == convObj.getPaymentProvider()) &&
                    (this.getPaymentConfigurationLists() != null ? this.getPaymentConfigurationLists().equals
                            (convObj.getPaymentConfigurationLists())
                            : this.getPaymentConfigurationLists() == convObj.getPaymentConfigurationLists());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * id get
     *
     * @return id value
     */
    public Integer getId() {
        return this.id_;
    }

    /**
     * id set
     *
     * @param id id value
     */
    public void setId(Integer id) {
        this.id_ = id;
    }

    /**
     * paymentProvider get
     *
     * @return paymentProvider value
     */
    public String getPaymentProvider() {
        return this.paymentProvider_;
    }

    /**
     * paymentProvider set
     *
     * @param paymentProvider paymentProvider value
     */
    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider_ = paymentProvider;
    }

    /****************************************************/
    /************ paymentConfigurationList ************/
    /****************************************************/

    /**
     * paymentConfigurationLists get
     *
     * @return paymentConfigurationLists value
     */
    public List<ReferralPaymentConfiguration> getPaymentConfigurationLists() {
        // Returns the stored list itself, or null if none was ever set or added, so callers must
        // handle null.
        return this.paymentConfigurationLists_;
    }

    /**
     * paymentConfigurationLists set
     *
     * @param paymentConfigurationLists paymentConfigurationLists value
     */
    public void setPaymentConfigurationLists(List<ReferralPaymentConfiguration> paymentConfigurationLists) {
        // Copies the given list into a new ArrayList, so later changes to the caller's list do not
        // show here. Passing null clears the field to null rather than to an empty list.
        this.paymentConfigurationLists_ = paymentConfigurationLists != null ? new ArrayList<>
                (paymentConfigurationLists) : null;
    }

    /**
     * paymentConfigurationLists contains test
     *
     * @param paymentConfigurationList paymentConfigurationList value test
     *
     * @return true if contains the element
     */
    public boolean containsPaymentConfigurationList(ReferralPaymentConfiguration paymentConfigurationList) {
        if (this.paymentConfigurationLists_ != null) {
            // Membership is decided by List.contains, which matches elements by their equals.
            return this.paymentConfigurationLists_.contains(paymentConfigurationList);
        }
        // With no list yet, nothing can be contained, so the answer is false.
        return false;
    }

    /**
     * paymentConfigurationLists add
     *
     * @param paymentConfigurationList paymentConfigurationList value
     */
    public void addPaymentConfigurationList(ReferralPaymentConfiguration paymentConfigurationList) {
        // Creates the list on first add, so adding to a fresh object yields a one-element list.
        if (this.paymentConfigurationLists_ == null) {
            this.paymentConfigurationLists_ = new ArrayList<>();
        }
        // Duplicates and null elements are appended as given; nothing is deduplicated.
        this.paymentConfigurationLists_.add(paymentConfigurationList);
    }

    /**
     * paymentConfigurationLists get
     *
     * @param position position id to point to a paymentConfigurationList
     *
     * @return paymentConfigurationLists
     */
    public ReferralPaymentConfiguration getPaymentConfigurationList(int position) {
        // Returns null when there is no list or when position is at or past the size; for example,
        // with two elements, position 2 yields null.
        if (this.paymentConfigurationLists_ != null && position < this.paymentConfigurationLists_.size()) {
            return this.paymentConfigurationLists_.get(position);
        }
        return null;
    }

    /**
     * paymentConfigurationLists delete one object
     *
     * @param paymentConfigurationList paymentConfigurationList value to remove
     */
    public void removePaymentConfigurationList(ReferralPaymentConfiguration paymentConfigurationList) {
        if (this.paymentConfigurationLists_ != null) {
            // Removes only the first element equal to the argument, and does nothing when no
            // element matches.
            this.paymentConfigurationLists_.remove(paymentConfigurationList);
        }
    }

    /**
     * paymentConfigurationLists delete all
     */
    public void removeAllPaymentConfigurationLists() {
        if (this.paymentConfigurationLists_ != null) {
            // Empties the list but keeps it non-null, so afterwards it no longer equals a copy
            // whose list is null.
            this.paymentConfigurationLists_.clear();
        }
    }

}
