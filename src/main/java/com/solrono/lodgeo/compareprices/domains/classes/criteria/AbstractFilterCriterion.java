package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * Filter criterions.
 */
public class AbstractFilterCriterion
    extends AbstractParcelable
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Field.
     */
    private String field_;
    /**
     * Type.
     */
    private String type_;
    /**
     * Data.
     */
    private Object data_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US,
            "AbstractFilterCriterion [field_=%s, type_=%s, data_=%s]",
            this.field_, this.type_, this.data_);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Subclass instances pass this check, so only these three fields decide equality.
        if (obj instanceof AbstractFilterCriterion) {
            final AbstractFilterCriterion convObj =
                    (AbstractFilterCriterion) obj;
            // All three fields must match, each compared null-safely. data_ is typed as Object, so
            // its equality is whatever the stored type's equals defines; arrays, for example,
            // compare by identity.
            return ((null != getField()) ? getField().equals(
                    convObj.getField())
                    : getField() == convObj.getField())
                    && ((null != getType()) ? getType().equals(
                            convObj.getType())
                            : getType() == convObj.getType())
                    && ((null != getData()) ? getData().equals(
                            convObj.getData())
                            : getData() == convObj.getData());
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int result = (null != getField()) ? getField().hashCode() : 0;
        result = 31 * result + ((null != getType()) ? getType().hashCode() : 0);
        result = 31 * result + ((null != getData()) ? getData().hashCode() : 0);
        return result;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        return super.clone();
    }
    
    /**
     * Get the {@link #field_ field} value.
     * @return The {@link #field_ field} value.
     */
    public String getField() {
        return this.field_;
    }
    
    /**
     * Set the {@link #field_ field} value.
     * @param v The {@link #field_ field} value to set.
     */
    public void setField(final String v) {
        this.field_ = v;
    }
    
    /**
     * Get the {@link #type_ type} value.
     * @return The {@link #type_ type} value.
     */
    public String getType() {
        return this.type_;
    }
    
    /**
     * Set the {@link #type_ type} value.
     * @param v The {@link #type_ type} value to set.
     */
    public void setType(final String v) {
        this.type_ = v;
    }
    
    /**
     * Get the {@link #data_ data} value.
     * @return The {@link #data_ data} value.
     */
    public Object getData() {
        return this.data_;
    }
    
    /**
     * Set the {@link #data_ data} value.
     * @param v The {@link #data_ data} value to set.
     */
    public void setData(final Object v) {
        // The reference is stored as given, with no copy. Later changes to a mutable data object
        // show through this criterion.
        this.data_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<AbstractFilterCriterion> CREATOR =
            AbstractParcelable.getCreator(AbstractFilterCriterion.class);
}
