/*
 * Gathers what one supplier reports about one hotel: the Supplier and Hotel objects, a star count,
 * rate and review objects, a list of picture URLs, many text blocks, and deal flags with a
 * last-minute percentage. The picture list is the only collection. setPictures stores its own
 * ArrayList copy, addPicture creates the list on first use, and the other picture helpers treat a
 * missing list as empty. copy duplicates the Hotel through Hotel.copy, gives the pictures a new
 * list and shares every other reference, while equals compares all twenty-one fields null-safely.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupplierHotelDetails extends AbstractParcelable implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * Android finds the Parcelable creator by this exact public static name.
     */
    public static final Parcelable.Creator<SupplierHotelDetails> CREATOR = AbstractParcelable.getCreator(SupplierHotelDetails.class);

    private Supplier supplier_;
    private Hotel hotel_;
    private Double numberOfStars_;
    private SupplierHotelRate rate_;
    private String description_;
    private SupplierHotelReview review_;
    /**
     * Stays null until setPictures gets a non-null list or addPicture runs; once created it is
     * always an ArrayList built inside this class.
     */
    private List<URL> pictures_;
    private String nearbyAttractions_;
    private String drivingDirections_;
    private String policy_;
    private String termsAndConditions_;
    private String picturesDisclaimer_;
    private String checkInInstructions_;
    private String roomRateDisclaimer_;
    private String occupancyChargesDisclaimer_;
    private String nightlyRateDisclaimer_;
    /**
     * The deal flags are Boolean rather than boolean, so each has three states (true, false and
     * unset as null), and callers must check for null before unboxing.
     */
    private Boolean isMobileExclusive_;
    private String mobileExclusiveDescription_;
    private Boolean isSmartDeal_;
    private Boolean isLastMinuteDeal_;
    private Double lastMinuteDealPercentage_;

    public SupplierHotelDetails() {
    }

    /** @return a copy of current object */
    public SupplierHotelDetails copy() {
        SupplierHotelDetails copy = new SupplierHotelDetails();

        // The copy refers to the same Supplier instance as this object.
        copy.supplier_ = supplier_;

        // Only the hotel is duplicated, through Hotel.copy; when it is null the copy's field keeps
        // its default null.
        if (hotel_ != null) {
            copy.hotel_ = hotel_.copy();
        }

        copy.numberOfStars_ = numberOfStars_;
        // rate_ and review_ are assigned by reference, so the copy points at the same
        // SupplierHotelRate and SupplierHotelReview objects, unlike hotel_.
        copy.rate_ = rate_;
        copy.description_ = description_;
        copy.review_ = review_;
        // setPictures gives the copy its own pictures list, so adding or removing a picture on one
        // object leaves the other alone; the URL objects are shared, and a null list stays null.
        copy.setPictures(pictures_);
        copy.nearbyAttractions_ = nearbyAttractions_;
        copy.drivingDirections_ = drivingDirections_;
        copy.policy_ = policy_;
        copy.termsAndConditions_ = termsAndConditions_;
        copy.picturesDisclaimer_ = picturesDisclaimer_;
        copy.checkInInstructions_ = checkInInstructions_;
        copy.roomRateDisclaimer_ = roomRateDisclaimer_;
        copy.occupancyChargesDisclaimer_ = occupancyChargesDisclaimer_;
        copy.nightlyRateDisclaimer_ = nightlyRateDisclaimer_;
        copy.isMobileExclusive_ = isMobileExclusive_;
        copy.mobileExclusiveDescription_ = mobileExclusiveDescription_;
        copy.isSmartDeal_ = isSmartDeal_;
        copy.isLastMinuteDeal_ = isLastMinuteDeal_;
        copy.lastMinuteDealPercentage_ = lastMinuteDealPercentage_;

        return copy;
    }

    /** @return a string representation of current object */
    @Override
    public String toString() {
        // Nested objects print through their own toString, and the picture list prints in
        // ArrayList's bracketed form, for example "[url1, url2]".
        return String.format(Locale.US, "SupplierHotelDetails [supplier_=%s, hotel_=%s, numberOfStars_=%s, rate_=%s, description_=%s, review_=%s, pictures_=%s, nearbyAttractions_=%s, drivingDirections_=%s, policy_=%s, termsAndConditions_=%s, picturesDisclaimer_=%s, checkInInstructions_=%s, roomRateDisclaimer_=%s, occupancyChargesDisclaimer_=%s, nightlyRateDisclaimer_=%s, isMobileExclusive_=%s, mobileExclusiveDescription_=%s, isSmartDeal_=%s, isLastMinuteDeal_=%s, lastMinuteDealPercentage_=%s]", supplier_, hotel_, numberOfStars_, rate_, description_, review_, pictures_, nearbyAttractions_, drivingDirections_, policy_, termsAndConditions_, picturesDisclaimer_, checkInInstructions_, roomRateDisclaimer_, occupancyChargesDisclaimer_, nightlyRateDisclaimer_, isMobileExclusive_, mobileExclusiveDescription_, isSmartDeal_, isLastMinuteDeal_, lastMinuteDealPercentage_);
    }

    /** @return true if all fields are equal, false otherwise */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof SupplierHotelDetails) {
            SupplierHotelDetails convObj = (SupplierHotelDetails) obj;

            // Pictures are compared with List.equals, so the same URLs must appear in the same
            // order: [a, b] does not equal [b, a], and an empty list does not equal a null one.
            // Hotel, Supplier, rate and review use their own equals.
            return (getSupplier() != null ? getSupplier().equals(convObj.getSupplier()) : getSupplier() == convObj.getSupplier()) && (getHotel() != null ? getHotel().equals(convObj.getHotel()) : getHotel() == convObj.getHotel()) && (getNumberOfStars() != null ? getNumberOfStars().equals(convObj.getNumberOfStars()) : getNumberOfStars() == convObj.getNumberOfStars()) && (getRate() != null ? getRate().equals(convObj.getRate()) : getRate() == convObj.getRate()) && (getDescription() != null ? getDescription().equals(convObj.getDescription()) : getDescription() == convObj.getDescription()) && (getReview() != null ? getReview().equals(convObj.getReview()) : getReview() == convObj.getReview()) && (getPictures() != null ? getPictures().equals(convObj.getPictures()) : getPictures() == convObj.getPictures()) && (getNearbyAttractions() != null ? getNearbyAttractions().equals(convObj.getNearbyAttractions()) : getNearbyAttractions() == convObj.getNearbyAttractions()) && (getDrivingDirections() != null ? getDrivingDirections().equals(convObj.getDrivingDirections()) : getDrivingDirections() == convObj.getDrivingDirections()) && (getPolicy() != null ? getPolicy().equals(convObj.getPolicy()) : getPolicy() == convObj.getPolicy()) && (getTermsAndConditions() != null ? getTermsAndConditions().equals(convObj.getTermsAndConditions()) : getTermsAndConditions() == convObj.getTermsAndConditions()) && (getPicturesDisclaimer() != null ? getPicturesDisclaimer().equals(convObj.getPicturesDisclaimer()) : getPicturesDisclaimer() == convObj.getPicturesDisclaimer()) && (getCheckInInstructions() != null ? getCheckInInstructions().equals(convObj.getCheckInInstructions()) : getCheckInInstructions() == convObj.getCheckInInstructions()) && (getRoomRateDisclaimer() != null ? getRoomRateDisclaimer().equals(convObj.getRoomRateDisclaimer()) : getRoomRateDisclaimer() == convObj.getRoomRateDisclaimer()) && (getOccupancyChargesDisclaimer() != null ? getOccupancyChargesDisclaimer().equals(convObj.getOccupancyChargesDisclaimer()) : getOccupancyChargesDisclaimer() == convObj.getOccupancyChargesDisclaimer()) && (getNightlyRateDisclaimer() != null ? getNightlyRateDisclaimer().equals(convObj.getNightlyRateDisclaimer()) : getNightlyRateDisclaimer() == convObj.getNightlyRateDisclaimer()) && (getIsMobileExclusive() != null ? getIsMobileExclusive().equals(convObj.getIsMobileExclusive()) : getIsMobileExclusive() == convObj.getIsMobileExclusive()) && (getMobileExclusiveDescription() != null ? getMobileExclusiveDescription().equals(convObj.getMobileExclusiveDescription()) : getMobileExclusiveDescription() == convObj.getMobileExclusiveDescription()) && (getIsSmartDeal() != null ? getIsSmartDeal().equals(convObj.getIsSmartDeal()) : getIsSmartDeal() == convObj.getIsSmartDeal()) && (getIsLastMinuteDeal() != null ? getIsLastMinuteDeal().equals(convObj.getIsLastMinuteDeal()) : getIsLastMinuteDeal() == convObj.getIsLastMinuteDeal()) && (getLastMinuteDealPercentage() != null ? getLastMinuteDealPercentage().equals(convObj.getLastMinuteDealPercentage()) : getLastMinuteDealPercentage() == convObj.getLastMinuteDealPercentage());
        }

        return false;
    }

    /** @see java.lang.Object#clone() */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Goes through the superclass clone, not through copy, so neither Hotel.copy nor
        // setPictures runs here.
        return super.clone();
    }

    public Supplier getSupplier() {
        return supplier_;
    }

    public void setSupplier(Supplier v) {
        supplier_ = v;
    }

    public Hotel getHotel() {
        return hotel_;
    }

    public void setHotel(Hotel v) {
        hotel_ = v;
    }

    public Double getNumberOfStars() {
        return numberOfStars_;
    }

    public void setNumberOfStars(Double v) {
        numberOfStars_ = v;
    }

    public SupplierHotelRate getRate() {
        return rate_;
    }

    public void setRate(SupplierHotelRate v) {
        rate_ = v;
    }

    public String getDescription() {
        return description_;
    }

    public void setDescription(String v) {
        description_ = v;
    }

    public SupplierHotelReview getReview() {
        return review_;
    }

    public void setReview(SupplierHotelReview v) {
        review_ = v;
    }

    public List<URL> getPictures() {
        // Returns the live internal list, not a copy, so adding or removing through it changes
        // this object directly.
        return pictures_;
    }

    public void setPictures(List<URL> v) {
        // new ArrayList<>(v) snapshots the elements at call time, so later changes to the caller's
        // list don't reach this object; a null argument clears the list back to null.
        pictures_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsPicture(URL picture) {
        if (pictures_ != null) {
            // Membership is decided by URL.equals; with no list the answer is false rather than an
            // exception.
            return pictures_.contains(picture);
        }

        return false;
    }

    public void addPicture(URL picture) {
        // Creates the list on first use, so callers never need to call setPictures before adding.
        if (pictures_ == null) {
            pictures_ = new ArrayList<>();
        }

        // ArrayList accepts duplicates and null, so adding the same URL twice stores it twice and
        // a null picture is kept.
        pictures_.add(picture);
    }

    public URL getPicture(int index) {
        // Returns null when there is no list or the index is at or past the end; for a two-item
        // list, index 1 gives the second URL and index 2 gives null.
        if (pictures_ != null && index < pictures_.size()) {
            return pictures_.get(index);
        }

        return null;
    }

    public void removePicture(URL picture) {
        if (pictures_ != null) {
            // remove(Object) drops only the first equal element, so [a, b, a] becomes [b, a]; it
            // does nothing when the URL is absent or there is no list.
            pictures_.remove(picture);
        }
    }

    public void removeAllPictures() {
        if (pictures_ != null) {
            // Leaves an empty list rather than null, so afterwards getPictures returns [] and
            // equals against an object whose pictures are null is false.
            pictures_.clear();
        }
    }

    public String getNearbyAttractions() {
        return nearbyAttractions_;
    }

    public void setNearbyAttractions(String v) {
        nearbyAttractions_ = v;
    }

    public String getDrivingDirections() {
        return drivingDirections_;
    }

    public void setDrivingDirections(String v) {
        drivingDirections_ = v;
    }

    public String getPolicy() {
        return policy_;
    }

    public void setPolicy(String v) {
        policy_ = v;
    }

    public String getTermsAndConditions() {
        return termsAndConditions_;
    }

    public void setTermsAndConditions(String v) {
        termsAndConditions_ = v;
    }

    public String getPicturesDisclaimer() {
        return picturesDisclaimer_;
    }

    public void setPicturesDisclaimer(String v) {
        picturesDisclaimer_ = v;
    }

    public String getCheckInInstructions() {
        return checkInInstructions_;
    }

    public void setCheckInInstructions(String v) {
        checkInInstructions_ = v;
    }

    public String getRoomRateDisclaimer() {
        return roomRateDisclaimer_;
    }

    public void setRoomRateDisclaimer(String v) {
        roomRateDisclaimer_ = v;
    }

    public String getOccupancyChargesDisclaimer() {
        return occupancyChargesDisclaimer_;
    }

    public void setOccupancyChargesDisclaimer(String v) {
        occupancyChargesDisclaimer_ = v;
    }

    public String getNightlyRateDisclaimer() {
        return nightlyRateDisclaimer_;
    }

    public void setNightlyRateDisclaimer(String v) {
        nightlyRateDisclaimer_ = v;
    }

    public Boolean getIsMobileExclusive() {
        return isMobileExclusive_;
    }

    public void setIsMobileExclusive(Boolean v) {
        isMobileExclusive_ = v;
    }

    public String getMobileExclusiveDescription() {
        return mobileExclusiveDescription_;
    }

    public void setMobileExclusiveDescription(String v) {
        mobileExclusiveDescription_ = v;
    }

    public Boolean getIsSmartDeal() {
        return isSmartDeal_;
    }

    public void setIsSmartDeal(Boolean v) {
        isSmartDeal_ = v;
    }

    public Boolean getIsLastMinuteDeal() {
        return isLastMinuteDeal_;
    }

    public void setIsLastMinuteDeal(Boolean v) {
        isLastMinuteDeal_ = v;
    }

    public Double getLastMinuteDealPercentage() {
        return lastMinuteDealPercentage_;
    }

    public void setLastMinuteDealPercentage(Double v) {
        lastMinuteDealPercentage_ = v;
    }
}
