/*
 * Wraps a single identifier for a payment transaction and makes it parcelable, serializable and
 * cloneable. Identity is the id alone: equals and hashCode both depend only on it, so transactions
 * with the same id are interchangeable as set members and map keys.
 */
package com.solrono.lodgeo.compareprices.domains.classes.payments;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class Transaction extends AbstractParcelable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<Transaction> CREATOR = getCreator(Transaction.class);

    private String id_;

    @Override
    public String toString() {
        return String.format(Locale.US, "Transaction [id_=%s]", this.id_);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof Transaction) {
            Transaction transaction = (Transaction) o;
            // A null id matches only another null id. For example, two new Transaction objects
            // with no id set are equal and both hash to 0.
            return this.getId() != null ? this.getId().equals(transaction.getId()) : this.getId() == transaction.getId();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.getId() != null ? this.getId().hashCode() : 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getId() {
        return this.id_;
    }

    public void setId(String id_) {
        this.id_ = id_;
    }
}
