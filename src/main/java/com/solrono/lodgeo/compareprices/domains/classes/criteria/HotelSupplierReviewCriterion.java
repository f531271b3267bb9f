package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * Hotel supplier review criterion.
 */
public class HotelSupplierReviewCriterion
    extends AbstractParcelable
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The supplier's identifier.
     */
    private Integer supplierId_;
    /**
     * The total number of reviews.
     */
    private Integer numberOfReviews_;
    /**
     * The reviews' score.
     */
    private Double reviewScore_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US,
            "HotelSupplierReviewCriterion [supplierId_=%s, numberOfReviews_=%s, reviewScore_=%s]",
            this.supplierId_, this.numberOfReviews_, this.reviewScore_);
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
        if (obj instanceof HotelSupplierReviewCriterion) {
            final HotelSupplierReviewCriterion convObj =
                    (HotelSupplierReviewCriterion) obj;
            // This equality drives contains and remove on HotelDetailsCriteria's review list. The
            // score uses Double.equals, so NaN equals NaN and 0.0 differs from -0.0. A null on one
            // side equals only a null on the other.
            return ((null != getSupplierId())
                    ? getSupplierId().equals(convObj.getSupplierId())
                            : getSupplierId() == convObj.getSupplierId())
                            && ((null != getNumberOfReviews())
                            ? getNumberOfReviews().equals(convObj.getNumberOfReviews())
                                    : getNumberOfReviews() == convObj.getNumberOfReviews())
                                    && ((null != getReviewScore()) ? getReviewScore()
                                            .equals(convObj.getReviewScore())
                                            : getReviewScore() == convObj.getReviewScore());
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int result = (null != getSupplierId()) ? getSupplierId().hashCode() : 0;
        result = 31 * result + ((null != getNumberOfReviews()) ? getNumberOfReviews().hashCode() : 0);
        result = 31 * result + ((null != getReviewScore()) ? getReviewScore().hashCode() : 0);
        return result;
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
     * Get the {@link #supplierId_ supplier identifier}.
     * @return The {@link #supplierId_ supplier identifier}.
     */
    public Integer getSupplierId() {
        return this.supplierId_;
    }
    
    /**
     * Set the {@link #supplierId_ supplier identifier}.
     * @param v The {@link #supplierId_ supplier identifier} to set.
     */
    public void setSupplierId(final Integer v) {
        this.supplierId_ = v;
    }
    
    /**
     * Get the {@link #numberOfReviews_ total number of reviews}.
     * @return The {@link #numberOfReviews_ total number of reviews}.
     */
    public Integer getNumberOfReviews() {
        return this.numberOfReviews_;
    }
    
    /**
     * Set the {@link #numberOfReviews_ total number of reviews}.
     * @param v The {@link #numberOfReviews_ total number of reviews} to set.
     */
    public void setNumberOfReviews(final Integer v) {
        // No range check is made; zero, negative or null counts are stored as given.
        this.numberOfReviews_ = v;
    }
    
    /**
     * Get the {@link #reviewScore_ reviews' score}.
     * @return The {@link #reviewScore_ reviews' score}.
     */
    public Double getReviewScore() {
        return this.reviewScore_;
    }
    
    /**
     * Set the {@link #reviewScore_ reviews' score}.
     * @param v The {@link #reviewScore_ reviews' score} to set.
     */
    public void setReviewScore(final Double v) {
        // No range check is made; any score, null included, is stored as given.
        this.reviewScore_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<HotelSupplierReviewCriterion> CREATOR =
            AbstractParcelable.getCreator(HotelSupplierReviewCriterion.class);
}
