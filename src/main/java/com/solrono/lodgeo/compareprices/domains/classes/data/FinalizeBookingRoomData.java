/*
 * Extends the start-of-booking room data with what finalizing needs: supplier type, rate key,
 * chargeable and maximum nightly rates, currency, bed listing details and a breakfast flag. It
 * also holds three reservation fields: resRoomId, itineraryId and creditCardPasPaRes. toString and
 * equals cover the parent and the first seven fields only, so two rooms that differ only in the
 * three reservation fields compare equal. The bed listing list is copied on set and created lazily
 * on add.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOfferBedListingElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FinalizeBookingRoomData extends StartBookingRoomData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<FinalizeBookingRoomData> CREATOR = getCreator(FinalizeBookingRoomData.class);

    private String supplierType_;

    private String rateKey_;

    /**
     * Boxed Double, so an unset rate stays null. equals uses Double.equals, under which 0.0 and
     * -0.0 differ while NaN equals NaN.
     */
    private Double chargeableRate_;

    private Double maxNightlyRate_;

    private Currency currency_;

    /**
     * Null until setRoomsDetails or the first addRoomsDetail; the helpers below treat null as an
     * empty list.
     */
    private List<RoomOfferBedListingElement> roomsDetails_;

    private Boolean breakfastIncluded_;
    
    /**
     * Primitive int, so it reads 0 when never set, unlike the String fields next to it, which read
     * null.
     */
    private int resRoomId;
    private String itineraryId;
    private String creditCardPasPaRes;

    @Override
    public String toString() {
        return String.format(Locale.US,
                "FinalizeBookingRoomData [supplierType_=%s, rateKey_=%s, chargeableRate_=%s, maxNightlyRate_=%s, currency_=%s, roomsDetails_=%s, breakfastIncluded_=%s, #parent=%s]",
                this.supplierType_, this.rateKey_, this.chargeableRate_, this.maxNightlyRate_, this.currency_, this.roomsDetails_, this.breakfastIncluded_,
                super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's equals must accept obj first; only then are this class's fields compared.
        if (super.equals(obj)) {
            if (obj instanceof FinalizeBookingRoomData) {
                FinalizeBookingRoomData convObj = (FinalizeBookingRoomData) obj;
                // Each term holds when both sides are null or equals holds. The bed listing lists
                // must hold equal elements in the same order.
                return (this.getSupplierType() != null ? this.getSupplierType().equals(convObj.getSupplierType()) : this.getSupplierType() == convObj
                        .getSupplierType())
                        && (this.getRateKey() != null ? this.getRateKey().equals(convObj.getRateKey()) : this.getRateKey() == convObj.getRateKey())
                        && (this.getChargeableRate() != null ? this.getChargeableRate().equals(convObj.getChargeableRate()) : this.getChargeableRate() == convObj
                                .getChargeableRate())
                        && (this.getMaxNightlyRate() != null ? this.getMaxNightlyRate().equals(convObj.getMaxNightlyRate()) : this.getMaxNightlyRate() == convObj
                                .getMaxNightlyRate())
                        && (this.getCurrency() != null ? this.getCurrency().equals(convObj.getCurrency()) : this.getCurrency() == convObj.getCurrency())
                        && (this.getRoomsDetails() != null ? this.getRoomsDetails().equals(convObj.getRoomsDetails()) : this.getRoomsDetails() == convObj
                                .getRoomsDetails())
                        && (this.getBreakfastIncluded() != null ? this.getBreakfastIncluded().equals(convObj.getBreakfastIncluded()) : this
                                .getBreakfastIncluded() == convObj.getBreakfastIncluded());
            }
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the roomsDetails_ list, the currency and every other
        // reference with the original.
        return super.clone();
    }

    public String getSupplierType() {
        return this.supplierType_;
    }

    public void setSupplierType(String v) {
        this.supplierType_ = v;
    }

    public String getRateKey() {
        return this.rateKey_;
    }

    public void setRateKey(String v) {
        this.rateKey_ = v;
    }

    public Double getChargeableRate() {
        return this.chargeableRate_;
    }

    public void setChargeableRate(Double v) {
        this.chargeableRate_ = v;
    }

    public Double getMaxNightlyRate() {
        return this.maxNightlyRate_;
    }

    public void setMaxNightlyRate(Double v) {
        this.maxNightlyRate_ = v;
    }

    public Currency getCurrency() {
        return this.currency_;
    }

    public void setCurrency(Currency v) {
        this.currency_ = v;
    }

    public List<RoomOfferBedListingElement> getRoomsDetails() {
        // Returns the stored list itself, so changes made through it go straight into this room.
        return this.roomsDetails_;
    }

    public void setRoomsDetails(List<RoomOfferBedListingElement> v) {
        // Copying the argument keeps later edits to the caller's list out of this object; passing
        // null clears it.
        this.roomsDetails_ = v != null ? new ArrayList<RoomOfferBedListingElement>(v) : null;
    }

    public boolean containsRoomsDetail(RoomOfferBedListingElement roomsDetail) {
        if (this.roomsDetails_ != null) {
            return this.roomsDetails_.contains(roomsDetail);
        }
        return false;
    }

    public void addRoomsDetail(RoomOfferBedListingElement roomsDetail) {
        // Creates the list on first use so adding works without calling the setter first.
        if (this.roomsDetails_ == null) {
            this.roomsDetails_ = new ArrayList<RoomOfferBedListingElement>();
        }
        this.roomsDetails_.add(roomsDetail);
    }

    public RoomOfferBedListingElement getRoomsDetail(int index) {
        // Gives null instead of throwing when the list is absent or index is at or past its size;
        // for example, index 3 on a three-element list gives null.
        if (this.roomsDetails_ != null && index < this.roomsDetails_.size()) {
            return this.roomsDetails_.get(index);
        }
        return null;
    }

    public void removeRoomsDetail(RoomOfferBedListingElement roomsDetail) {
        // Removes only the first element equal to the argument, if any.
        if (this.roomsDetails_ != null) {
            this.roomsDetails_.remove(roomsDetail);
        }
    }

    public void removeAllRoomsDetails() {
        if (this.roomsDetails_ != null) {
            // Clears the contents but leaves the list non-null, so getRoomsDetails then returns an
            // empty list.
            this.roomsDetails_.clear();
        }
    }

    public Boolean getBreakfastIncluded() {
        return this.breakfastIncluded_;
    }

    public void setBreakfastIncluded(Boolean v) {
        this.breakfastIncluded_ = v;
    }

	public int getResRoomId() {
		return resRoomId;
	}

	public void setResRoomId(int resRoomId) {
		this.resRoomId = resRoomId;
	}

	public String getItineraryId() {
		return itineraryId;
	}

	public void setItineraryId(String itineraryId) {
		this.itineraryId = itineraryId;
	}

	public String getCreditCardPasPaRes() {
		return creditCardPasPaRes;
	}

	public void setCreditCardPasPaRes(String creditCardPasPaRes) {
		this.creditCardPasPaRes = creditCardPasPaRes;
	}

}
