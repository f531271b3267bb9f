package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * Cette entity permet de savoir combien des cartes de crédits ont été effacés de la db
 */
public class RemoveCreditCardsResult extends CommonResult implements Serializable, Cloneable {

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "RemoveCreditCardsResult [itemsRemoved_=%s, #parent=%s]", this.itemsRemoved_, super.toString());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's fields must match first, as judged by CommonResult.equals. Only then is
        // itemsRemoved_ compared, and null matches only null.
        if (super.equals(obj) && (obj instanceof RemoveCreditCardsResult)) {
            RemoveCreditCardsResult convObj = (RemoveCreditCardsResult)obj;
            return (this.getItemsRemoved() != null ? this.getItemsRemoved().equals(convObj.getItemsRemoved()) : this.getItemsRemoved() == convObj.getItemsRemoved());
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Changing this makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Integer itemsRemoved_; // Number of removed credit cards

    /**
     * Number of removed credit cards
     *
     * @return
     */
    public Integer getItemsRemoved() {
        return this.itemsRemoved_;
    }

    /**
     * Number of removed credit cards
     *
     * @param value
     */
    public void setItemsRemoved(Integer value) {
        this.itemsRemoved_ = value;
    }

    /**
     * Android unparcels through this public static field. Binding it to this class makes
     * unparceling build a RemoveCreditCardsResult.
     */
    public static final Parcelable.Creator<RemoveCreditCardsResult> CREATOR = getCreator(RemoveCreditCardsResult.class);
}
