/*
 * Holds the list of referral campaign action elements, with helpers to test, add, fetch and remove
 * elements. A missing list acts as empty for reads and removals and is created on the first add.
 * setElements copies the given list, while getElements returns the held list itself. Two results
 * are equal when their lists hold equal elements in the same order, or when both lists are null.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralCampaignActionElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReferralCampaignActionResult extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<ReferralCampaignActionResult> CREATOR = AbstractParcelable.getCreator(ReferralCampaignActionResult.class);

    private static final long serialVersionUID = 1L;

    private List<ReferralCampaignActionElement> elements_;

    @Override
    public String toString() {
        return String.format(Locale.US, "ReferralCampaignActionResult [elements_=%s]", this.elements_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReferralCampaignActionResult) {
            ReferralCampaignActionResult convObj = (ReferralCampaignActionResult) obj;
            // An empty list does not equal null here, so a result emptied with removeAllElements
            // differs from one whose list was never set.
            return getElements() != null ? getElements().equals(convObj.getElements()) : getElements() == convObj.getElements();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<ReferralCampaignActionElement> getElements() {
        return elements_;
    }

    public void setElements(final List<ReferralCampaignActionElement> v) {
        // Null clears the list. Any other list is copied, so the caller keeps sole control of its
        // own list.
        this.elements_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsElement(final ReferralCampaignActionElement element) {
        if (elements_ != null) {
            return elements_.contains(element);
        }
        return false;
    }

    public void addElement(final ReferralCampaignActionElement element) {
        if (elements_ == null) {
            elements_ = new ArrayList<>();
        }
        elements_.add(element);
    }

    public ReferralCampaignActionElement getElement(final int index) {
        if (elements_ != null && index < elements_.size()) {
            // With two elements, index 2 returns null.
            return elements_.get(index);
        }
        return null;
    }

    public void removeElement(final ReferralCampaignActionElement element) {
        if (elements_ != null) {
            // Only the first element equal to the argument is removed.
            elements_.remove(element);
        }
    }

    public void removeAllElements() {
        if (elements_ != null) {
            elements_.clear();
        }
    }
}
