package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.data.UserTokenableData;

import java.io.Serializable;
import java.util.Locale;
import com.solrono.lodgeo.compareprices.domains.classes.common.ImageCategory;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.RequestedReservationType;

/**
 * {@link Booking}s criteria.
 */
public class BookingsCriteria
    extends UserTokenableData
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The number of requested {@link Reservation}s.
     */
    private Integer requestedReservations_ = RequestedReservationType.ALL_BOOKINGS;
    /**
     * The {@link ImageCategory image category}.
     */
    private Integer imageCategoryId_ = ImageCategory._500X500V;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The parent's own text is nested after #parent.
        return String.format(Locale.US,
            "BookingsCriteria [requestedReservations_=%s, "
                + "imageCategoryId_=%s, #parent=%s]",
            this.requestedReservations_, this.imageCategoryId_,
            super.toString());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Parent fields are compared first. If they differ, the cast and the field checks below
        // are never reached.
        if (super.equals(obj)
                && obj instanceof BookingsCriteria) {
            final BookingsCriteria convObj =
                    (BookingsCriteria) obj;
            // Both fields are compared null-safely. A null on one side equals only a null on the
            // other.
            return ((null != getRequestedReservations()) ? getRequestedReservations()
                    .equals(convObj.getRequestedReservations())
                    : getRequestedReservations() == convObj.getRequestedReservations())
                    && ((null != getImageCategoryId()) ? getImageCategoryId()
                            .equals(convObj.getImageCategoryId())
                            : getImageCategoryId() == convObj.getImageCategoryId());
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
     * Get the {@link #requestedReservations_ number of requested} {@link Reservation}s.
     * @return The {@link #requestedReservations_ number of requested} {@link Reservation}s.
     */
    public Integer getRequestedReservations() {
        // Starts at 0 rather than null. Setting null replaces that value, and equals still treats
        // two nulls as equal.
        return this.requestedReservations_;
    }
    
    /**
     * Set the {@link #requestedReservations_ number of requested} {@link Reservation}s.
     * @param v The {@link #requestedReservations_ number of requested} {@link Reservation}s
     * to set.
     */
    public void setRequestedReservations(final Integer v) {
        this.requestedReservations_ = v;
    }
    
    /**
     * Get the {@link #imageCategoryId_ image category}.
     * @return The {@link #imageCategoryId_ image category}.
     */
    public Integer getImageCategoryId() {
        // Defaults to 8, the value of ImageCategory._500X500V, until set.
        return this.imageCategoryId_;
    }
    
    /**
     * Set the {@link #imageCategoryId_ image category}.
     * @param v The {@link #imageCategoryId_ image category} to set.
     */
    public void setImageCategoryId(final Integer v) {
        this.imageCategoryId_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<BookingsCriteria> CREATOR =
            getCreator(BookingsCriteria.class);
}
