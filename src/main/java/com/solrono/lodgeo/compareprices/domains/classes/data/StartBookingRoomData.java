/*
 * Describes one room offer picked for booking. It holds the room type and name, how many rooms,
 * rate code and description, occupancy limits, price, prepaid and mobile-rate flags, preselected
 * count, cancellation policy and meal plan, plus lists of surcharges and extra info. It extends
 * AbstractParcelable directly, so equals and toString cover only its own fields and call no parent
 * method. Both lists follow the same pattern as the room list in StartBookingData: copied when
 * set, returned live, created on first add and edited in place by the helpers.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.common.ExtraInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StartBookingRoomData extends AbstractParcelable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1l;

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR; this one
     * comes from the inherited getCreator helper.
     */
    public static final Parcelable.Creator<StartBookingRoomData> CREATOR = getCreator(StartBookingRoomData.class);

    /**
     * Every field is boxed, so each may be null. No check ties fields together, for example
     * offerOccupancy_ against maxOccupancy_.
     */
    private Integer roomTypeCode_;
    private String roomName_;
    private Integer numberOfRooms_;
    private String rateCode_;
    private Integer maxOccupancy_;
    private Integer offerOccupancy_;
    /**
     * This class holds no currency of its own; StartBookingData keeps one next to its room list.
     */
    private Double price_;
    private Boolean isPrepaid_;
    private String rateDescription_;
    private Integer preselectedRooms_;
    private String cancellationPolicy_;
    private String mealPlan_;
    private List<BookingRoomSurchargeData> surcharges_;
    private List<ExtraInfo> extraInfos_;
    private Boolean mobileRates_;

    public StartBookingRoomData() {
        super();
    }

    @Override
    public String toString() {
        // Each value goes through %s, so a list prints through its own toString (as [] when empty)
        // and an unset one prints as null. No parent text is appended.
        return String.format(Locale.US, "StartBookingRoomData [roomTypeCode_=%s, roomName_=%s, numberOfRooms_=%s, rateCode_=%s, " +
                                        "maxOccupancy_=%s, offerOccupancy_=%s, price_=%s, isPrepaid_=%s, rateDescription_=%s, " +
                                        "preselectedRooms_=%s, cancellationPolicy_=%s, mealPlan_=%s, surcharges_=%s, extraInfos_=%s, " +
                                        "mobileRates_=%s]", this.roomTypeCode_, this.roomName_, this.numberOfRooms_, this.rateCode_,
                this.maxOccupancy_, this.offerOccupancy_,this.price_,this.isPrepaid_, this.rateDescription_, this.preselectedRooms_,
                this.cancellationPolicy_, this.mealPlan_, this.surcharges_, this.extraInfos_, this.mobileRates_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // There is no super.equals call here: two rooms are equal exactly when all fifteen fields
        // match. StartBookingData relies on this equality for contains and remove.
        if (obj instanceof StartBookingRoomData) {
            final StartBookingRoomData convObj = (StartBookingRoomData) obj;
            // Each field test is null-safe: null matches only null, otherwise equals decides. The
            // Double price uses Double.equals, so 0.0 and -0.0 differ. The surcharge and
            // extra-info lists compare element by element, in order.
            return (this.getRoomTypeCode() != null ? this.getRoomTypeCode().equals(convObj.getRoomTypeCode()) : this.getRoomTypeCode() == convObj.getRoomTypeCode())
                    && (this.getRoomName() != null ? this.getRoomName().equals(convObj.getRoomName()) : this.getRoomName() == convObj.getRoomName())
                    && (this.getNumberOfRooms() != null ? this.getNumberOfRooms().equals(convObj.getNumberOfRooms()) : this.getNumberOfRooms() == convObj.getNumberOfRooms())
                    && (this.getRateCode() != null ? this.getRateCode().equals(convObj.getRateCode()) : this.getRateCode() == convObj.getRateCode())
                    && (this.getMaxOccupancy() != null ? this.getMaxOccupancy().equals(convObj.getMaxOccupancy()) : this.getMaxOccupancy() == convObj.getMaxOccupancy())
                    && (this.getOfferOccupancy() != null ? this.getOfferOccupancy().equals(convObj.getOfferOccupancy()) : this.getOfferOccupancy() == convObj.getOfferOccupancy())
                    && (this.getPrice() != null ? this.getPrice().equals(convObj.getPrice()) : this.getPrice() == convObj.getPrice())
                    && (this.getIsPrepaid() != null ? this.getIsPrepaid().equals(convObj.getIsPrepaid()) : this.getIsPrepaid() == convObj.getIsPrepaid())
                    && (this.getRateDescription() != null ? this.getRateDescription().equals(convObj.getRateDescription()) : this.getRateDescription() == convObj.getRateDescription())
                    && (this.getPreselectedRooms() != null ? this.getPreselectedRooms().equals(convObj.getPreselectedRooms()) : this.getPreselectedRooms() == convObj.getPreselectedRooms())
                    && (this.getCancellationPolicy() != null ? this.getCancellationPolicy().equals(convObj.getCancellationPolicy()) : this.getCancellationPolicy() == convObj.getCancellationPolicy())
                    && (this.getMealPlan() != null ? this.getMealPlan().equals(convObj.getMealPlan()) : this.getMealPlan() == convObj.getMealPlan())
                    && (this.getSurcharges() != null ? this.getSurcharges().equals(convObj.getSurcharges()) : this.getSurcharges() == convObj.getSurcharges())
                    && (this.getExtraInfos() != null ? this.getExtraInfos().equals(convObj.getExtraInfos()) : this.getExtraInfos() == convObj.getExtraInfos())
                    && (this.getMobileRates() != null ? this.getMobileRates().equals(convObj.getMobileRates()) : this.getMobileRates() == convObj.getMobileRates());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the parent and adds no copying, so whether surcharges_ and extraInfos_ are
        // shared with the clone depends on the parent.
        return super.clone();
    }

    public Integer getRoomTypeCode() {
        return this.roomTypeCode_;
    }

    public void setRoomTypeCode(Integer v) {
        this.roomTypeCode_ = v;
    }

    public String getRoomName() {
        return this.roomName_;
    }

    public void setRoomName(String v) {
        this.roomName_ = v;
    }

    public Integer getNumberOfRooms() {
        return this.numberOfRooms_;
    }

    public void setNumberOfRooms(Integer v) {
        this.numberOfRooms_ = v;
    }

    public String getRateCode() {
        return this.rateCode_;
    }

    public void setRateCode(String v) {
        this.rateCode_ = v;
    }

    public Integer getMaxOccupancy() {
        return this.maxOccupancy_;
    }

    public void setMaxOccupancy(Integer v) {
        this.maxOccupancy_ = v;
    }

    public Integer getOfferOccupancy() {
        return this.offerOccupancy_;
    }

    public void setOfferOccupancy(Integer v) {
        this.offerOccupancy_ = v;
    }

    public Double getPrice() {
        return this.price_;
    }

    public void setPrice(Double v) {
        this.price_ = v;
    }

    public Boolean getIsPrepaid() {
        return this.isPrepaid_;
    }

    public void setIsPrepaid(Boolean v) {
        this.isPrepaid_ = v;
    }

    public String getRateDescription() {
        return this.rateDescription_;
    }

    public void setRateDescription(String v) {
        this.rateDescription_ = v;
    }

    public Integer getPreselectedRooms() {
        return this.preselectedRooms_;
    }

    public void setPreselectedRooms(Integer v) {
        this.preselectedRooms_ = v;
    }

    public String getCancellationPolicy() {
        return this.cancellationPolicy_;
    }

    public void setCancellationPolicy(String v) {
        this.cancellationPolicy_ = v;
    }

    public String getMealPlan() {
        return this.mealPlan_;
    }

    public void setMealPlan(String v) {
        this.mealPlan_ = v;
    }

    public List<BookingRoomSurchargeData> getSurcharges() {
        // Returns the internal list itself; changes made through it alter this room.
        return this.surcharges_;
    }

    public void setSurcharges(List<BookingRoomSurchargeData> v) {
        // The copy keeps later changes to the caller's list out of this object. Null leaves the
        // field null.
        this.surcharges_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsSurcharge(BookingRoomSurchargeData surcharge) {
        if (this.surcharges_ != null) {
            // Matching relies on BookingRoomSurchargeData.equals through List.contains.
            return this.surcharges_.contains(surcharge);
        }
        return false;
    }

    public void addSurcharge(BookingRoomSurchargeData surcharge) {
        if (this.surcharges_ == null) {
            // Created on demand, so adding works even when no list was ever set.
            this.surcharges_ = new ArrayList<>();
        }
        this.surcharges_.add(surcharge);
    }

    public BookingRoomSurchargeData getSurcharge(int index) {
        // Only the upper bound is checked: with one surcharge, index 1 returns null. A negative
        // index reaches List.get.
        if ((this.surcharges_ != null) && index < this.surcharges_.size()) {
            return this.surcharges_.get(index);
        }
        return null;
    }

    public void removeSurcharge(BookingRoomSurchargeData surcharge) {
        if (this.surcharges_ != null) {
            // Removes only the first equal element; does nothing when the list is null.
            this.surcharges_.remove(surcharge);
        }
    }

    public void removeAllSurcharges() {
        if (this.surcharges_ != null) {
            // Leaves an empty, non-null list, which compares unequal to a room whose list is null.
            this.surcharges_.clear();
        }
    }

    public List<ExtraInfo> getExtraInfos() {
        return this.extraInfos_;
    }

    public void setExtraInfos(List<ExtraInfo> v) {
        // Copied for the same reason as the surcharges: later edits to the caller's list do not
        // reach this object.
        this.extraInfos_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsExtraInfo(ExtraInfo extraInfo) {
        if (this.extraInfos_ != null) {
            return this.extraInfos_.contains(extraInfo);
        }
        return false;
    }

    public void addExtraInfo(ExtraInfo extraInfo) {
        if (this.extraInfos_ == null) {
            // Created on demand, like the surcharge list.
            this.extraInfos_ = new ArrayList<>();
        }
        this.extraInfos_.add(extraInfo);
    }

    public ExtraInfo getExtraInfo(int index) {
        // Same bounds rule as getSurcharge: an index at or past the size gives null.
        if ((this.extraInfos_ != null) && index < this.extraInfos_.size()) {
            return this.extraInfos_.get(index);
        }
        return null;
    }

    public void removeExtraInfo(ExtraInfo extraInfo) {
        if (this.extraInfos_ != null) {
            // Removes only the first element equal by ExtraInfo.equals.
            this.extraInfos_.remove(extraInfo);
        }
    }

    public void removeAllExtraInfos() {
        if (this.extraInfos_ != null) {
            this.extraInfos_.clear();
        }
    }

    public Boolean getMobileRates() {
        return this.mobileRates_;
    }

    public void setMobileRates(Boolean v) {
        this.mobileRates_ = v;
    }
}
