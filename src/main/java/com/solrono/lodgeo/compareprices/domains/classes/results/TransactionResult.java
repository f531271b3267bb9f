package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.payments.Transaction;

import java.io.Serializable;
import java.util.Locale;

/**
 * Cette entity permet de retourner une transaction
 */
public class TransactionResult extends CommonResult implements Serializable, Cloneable {

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "TransactionResult [transaction_=%s, #parent=%s]", this.transaction_, super.toString());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's fields must match first, as judged by CommonResult.equals. Then
        // transaction_ is compared, and null matches only null.
        if (super.equals(obj) && (obj instanceof TransactionResult)) {
            TransactionResult convObj = (TransactionResult)obj;
            return (this.getTransaction() != null ? this.getTransaction().equals(convObj.getTransaction()) : this.getTransaction() == convObj.getTransaction());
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
    private Transaction transaction_; // Cette entité représente une transaction connue du système

    /**
     * Cette entité représente une transaction connue du système
     *
     * @return
     */
    public Transaction getTransaction() {
        return this.transaction_;
    }

    /**
     * Cette entité représente une transaction connue du système
     *
     * @param value
     */
    public void setTransaction(Transaction value) {
        this.transaction_ = value;
    }

    /**
     * Android unparcels through this public static field. Binding it to this class makes
     * unparceling build a TransactionResult.
     */
    public static final Parcelable.Creator<TransactionResult> CREATOR = getCreator(TransactionResult.class);
}
