package com.solrono.lodgeo.compareprices.domains.classes.common;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * The identifiable data.
 */
public class Identifiable
        extends AbstractParcelable
        implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The identifier.
     */
    private Integer id_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "Identifiable [id_=%s]", this.id_);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Identifiable) {
            final Identifiable convObj = (Identifiable) obj;
            // A non-null id is compared with equals, not ==. Two separately boxed 1000 values are
            // distinct objects but still equal. A null id equals only another null id.
            return ((null != getId()) ? getId().equals(convObj.getId())
                    : getId() == convObj.getId());
        }
        return false;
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
     * Get the {@link #id_ identifier}.
     * @return The {@link #id_ identifier}.
     */
    public Integer getId() {
        return this.id_;
    }
    
    /**
     * Set the {@link #id_ identifier}.
     * @param v The {@link #id_ identifier} to set.
     */
    public void setId(final Integer v) {
        this.id_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<Identifiable> CREATOR =
            AbstractParcelable.getCreator(Identifiable.class);
}
