package com.solrono.lodgeo.compareprices.domains.classes.common;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * Extra information.
 */
public class ExtraInfo
    extends AbstractParcelable
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Key.
     */
    private String key_;
    /**
     * Value.
     */
    private String value_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "ExtraInfo [key_=%s, value_=%s]",
                             this.key_, this.value_);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Any subclass instance passes this check, so it is compared on key and value alone.
        if (obj instanceof ExtraInfo) {
            final ExtraInfo convObj = (ExtraInfo) obj;
            // Each field is compared null-safely. The == branch runs only when this side is null,
            // so it holds only if the other side is null too. Both key and value must match.
            return ((null != getKey()) ? getKey().equals(convObj.getKey())
                    : getKey() == convObj.getKey())
                    && ((null != getValue()) ? getValue().equals(convObj
                            .getValue()) : getValue() == convObj.getValue());
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        // Delegates entirely to the parent; no field is copied here.
        return super.clone();
    }
    
    /**
     * Get the {@link #key_ key} value.
     * @return The {@link #key_ key} value.
     */
    public String getKey() {
        return this.key_;
    }
    
    /**
     * Set the {@link #key_ key} value.
     * @param v The {@link #key_ key} value to set.
     */
    public void setKey(final String v) {
        this.key_ = v;
    }
    
    /**
     * Get the {@link #value_ value} value.
     * @return The {@link #value_ value} value.
     */
    public String getValue() {
        return this.value_;
    }
    
    /**
     * Set the {@link #value_ value} value.
     * @param v The {@link #value_ value} value to set.
     */
    public void setValue(final String v) {
        this.value_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<ExtraInfo> CREATOR =
            AbstractParcelable.getCreator(ExtraInfo.class);
}
