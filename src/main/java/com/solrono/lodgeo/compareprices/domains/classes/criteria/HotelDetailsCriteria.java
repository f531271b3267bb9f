package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.data.UserLanguageIdentifiableData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.solrono.lodgeo.compareprices.domains.classes.common.ImageCategory;

/**
 * {@link Hotel} details criteria.
 */
public class HotelDetailsCriteria
    extends UserLanguageIdentifiableData
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The {@link Hotel}'s identifier.
     */
    private Integer hotelId_;
    /**
     * The {@link ImageCategory image category}.
     */
    private Integer imageCategoryId_ = ImageCategory._500X500V;
    /**
     * The {@link HotelSupplierReviewCriterion supplier review}s.
     */
    private List<HotelSupplierReviewCriterion> supplierReviews_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The parent's own text is nested after #parent.
        return String
                .format(
                    Locale.US,
                    "HotelDetailsCriteria [hotelId_=%s, imageCategoryId_=%s, "
                            + "supplierReviews_=%s, #parent=%s]",
                    this.hotelId_, this.imageCategoryId_, this.supplierReviews_, super.toString());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj)
            && obj instanceof HotelDetailsCriteria) {
            final HotelDetailsCriteria convObj =
                (HotelDetailsCriteria) obj;
            // Review lists compare with List.equals, so both order and length matter: [a, b] is
            // unequal to [b, a]. An empty list is unequal to a null one.
            return ((null != getHotelId()) ? getHotelId().equals(
                convObj.getHotelId())
                : getHotelId() == convObj.getHotelId())
                    && ((null != getImageCategoryId()) ? getImageCategoryId()
                            .equals(convObj.getImageCategoryId())
                            : getImageCategoryId() == convObj.getImageCategoryId())
                    && ((null != getSupplierReviews()) ? getSupplierReviews()
                            .equals(convObj.getSupplierReviews())
                            : getSupplierReviews() == convObj.getSupplierReviews());
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        final HotelDetailsCriteria copy = (HotelDetailsCriteria) super.clone();
        copy.supplierReviews_ = (null != this.supplierReviews_)
            ? new ArrayList<HotelSupplierReviewCriterion>(this.supplierReviews_) : null;
        return copy;
    }
    
    /**
     * Get the {@link #hotelId_ hotel identifier}.
     * @return The {@link #hotelId_ hotel identifier}.
     */
    public Integer getHotelId() {
        return this.hotelId_;
    }
    
    /**
     * Set the {@link #hotelId_ hotel identifier}.
     * @param v The {@link #hotelId_ hotel identifier} to set.
     */
    public void setHotelId(final Integer v) {
        this.hotelId_ = v;
    }
    
    /**
     * Get the {@link #imageCategoryId_ image category identifier}.
     * @return The {@link #imageCategoryId_ image category identifier}.
     */
    public Integer getImageCategoryId() {
        // Defaults to 8, the value of ImageCategory._500X500V, until set.
        return this.imageCategoryId_;
    }
    
    /**
     * Set the {@link #imageCategoryId_ image category identifier}.
     * @param v The {@link #imageCategoryId_ image category identifier} to set.
     */
    public void setImageCategoryId(final Integer v) {
        this.imageCategoryId_ = v;
    }
    
    /**
     * Get the list of {@link #supplierReviews_ supplier reviews}.
     * @return The list of {@link #supplierReviews_ supplier reviews}.
     */
    public List<HotelSupplierReviewCriterion> getSupplierReviews() {
        // Returns the internal list itself. Changes made through it alter this criterion.
        return this.supplierReviews_;
    }
    
    /**
     * Set the list of {@link #supplierReviews_ supplier reviews}.
     * @param v The list of {@link #supplierReviews_ supplier reviews} to set.
     */
    public void setSupplierReviews(final List<HotelSupplierReviewCriterion> v) {
        // The list is copied but its elements are not. The review objects stay shared with the
        // caller, so changing one shows on both sides.
        this.supplierReviews_ = (null != v) ? new ArrayList<HotelSupplierReviewCriterion>(v) : null;
    }
    
    /**
     * Check if the list of {@link #supplierReviews_ supplier reviews} contains the specified
     * {@link HotelSupplierReviewCriterion supplier review}.
     * @param supplierReview The {@link HotelSupplierReviewCriterion supplier review} to check.
     * @return {@code true} is the {@link HotelSupplierReviewCriterion supplier review} is in the
     *         list of {@link #supplierReviews_ supplier reviews}, {@code false} otherwise.
     */
    public boolean containsSupplierReview(final HotelSupplierReviewCriterion supplierReview) {
        if (null != this.supplierReviews_) {
            // Matches by HotelSupplierReviewCriterion.equals, meaning equal supplier id, review
            // count and score, not the same object.
            return this.supplierReviews_.contains(supplierReview);
        }
        return false;
    }
    
    /**
     * Add a {@link HotelSupplierReviewCriterion supplier review} to the {@link #supplierReviews_
     * supplier review} list.
     * @param supplierReview The {@link HotelSupplierReviewCriterion supplier review} to add.
     */
    public void addSupplierReview(final HotelSupplierReviewCriterion supplierReview) {
        if (null == this.supplierReviews_) {
            this.supplierReviews_ = new ArrayList<HotelSupplierReviewCriterion>();
        }
        // The list is created on the first add. Duplicates and null are accepted.
        this.supplierReviews_.add(supplierReview);
    }
    
    /**
     * Get the specified {@code index} {@link HotelSupplierReviewCriterion supplier review} from the
     * {@link #supplierReviews_ supplier review} list.
     * @param index The index of the {@link HotelSupplierReviewCriterion supplier review} to get.
     * @return The specified {@code index} {@link HotelSupplierReviewCriterion supplier review} or
     *         {@code null}.
     */
    public HotelSupplierReviewCriterion getSupplierReview(final int index) {
        // Only the upper bound is checked. An index at or past the size yields null, while a
        // negative index throws IndexOutOfBoundsException from List.get.
        if ((null != this.supplierReviews_) && (index < this.supplierReviews_.size())) {
            return this.supplierReviews_.get(index);
        }
        return null;
    }
    
    /**
     * Remove the specified {@link HotelSupplierReviewCriterion supplier review} from the
     * {@link #supplierReviews_ supplier review} list.
     * @param supplierReview The {@link HotelSupplierReviewCriterion supplier review} to remove.
     */
    public void removeSupplierReview(final HotelSupplierReviewCriterion supplierReview) {
        if (null != this.supplierReviews_) {
            // Removes only the first entry equal by value, so one duplicate may remain.
            this.supplierReviews_.remove(supplierReview);
        }
    }
    
    /**
     * Remove all the {@link HotelSupplierReviewCriterion supplier review}s from the
     * {@link #supplierReviews_ supplier review} list.
     */
    public void removeAllSupplierReviews() {
        if (null != this.supplierReviews_) {
            // Leaves an empty list rather than null, and equals treats that as different from a
            // list never created.
            this.supplierReviews_.clear();
        }
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<HotelDetailsCriteria> CREATOR =
            getCreator(HotelDetailsCriteria.class);
}
