/*
 * Wraps a single nullable supplier id in a parcelable, serializable value. Equality looks only at
 * that id, null-safely, and toString prints just that id.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class SupplierIdentifiableData extends AbstractParcelable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1l;

    public static final Parcelable.Creator<SupplierIdentifiableData> CREATOR = getCreator(SupplierIdentifiableData.class);

    private Integer supplierId_;

    public SupplierIdentifiableData() {
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "SupplierIdentifiableData [supplierId_=%s]", this.supplierId_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // There is no super.equals call, so two instances with the same id are equal, and two with
        // null ids are equal too. Integer.equals compares values, so two separate Integer objects
        // holding 7 match.
        if (obj instanceof SupplierIdentifiableData) {
            final SupplierIdentifiableData convObj = (SupplierIdentifiableData) obj;
            return this.getSupplierId() != null ? this.getSupplierId().equals(convObj.getSupplierId()) : this.getSupplierId() == convObj.getSupplierId();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning is left to the parent; the only field is an immutable Integer.
        return super.clone();
    }

    public Integer getSupplierId() {
        return this.supplierId_;
    }

    public void setSupplierId(Integer v) {
        this.supplierId_ = v;
    }
}
