package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;

import java.io.Serializable;
import java.util.Locale;

/**
 * Cette entity permet de retourner un supplier
 */
public class SupplierResult extends CommonResult implements Serializable, Cloneable {

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "SupplierResult [supplier_=%s, #parent=%s]", this.supplier_, super.toString());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // CommonResult.equals must hold before supplier_ is compared. A null supplier_ matches
        // only another null one.
        if (super.equals(obj) && (obj instanceof SupplierResult)) {
            SupplierResult convObj = (SupplierResult)obj;
            return (this.getSupplier() != null ? this.getSupplier().equals(convObj.getSupplier()) : this.getSupplier() == convObj.getSupplier());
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
    private Supplier supplier_; // Cette entité représente un supplier connu du système

    /**
     * Cette entité représente un supplier connu du système
     *
     * @return
     */
    public Supplier getSupplier() {
        return this.supplier_;
    }

    /**
     * Cette entité représente un supplier connu du système
     *
     * @param value
     */
    public void setSupplier(Supplier value) {
        this.supplier_ = value;
    }

    /**
     * Android unparcels through this public static field. Binding it to this class makes
     * unparceling build a SupplierResult.
     */
    public static final Parcelable.Creator<SupplierResult> CREATOR = getCreator(SupplierResult.class);
}
