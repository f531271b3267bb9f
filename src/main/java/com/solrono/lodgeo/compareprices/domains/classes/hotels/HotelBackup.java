/*
 * Mutable record of one hotel's data: scalar fields plus six lists (amenities, pictures, user
 * reviews, supplier details, rooms, room groups), with no logic beyond storing and reading them.
 * Each list follows one pattern: its setter stores a fresh ArrayList copy of the given list or
 * null, its getter hands back the internal list itself, add creates the list on first use, and
 * contains, indexed get, remove and removeAll treat a null list as empty without creating it.
 * Scalar fields stay null until set, except the rate type, which starts at PAY_NOW. No call order
 * is required between any of the methods.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.domains.classes.amenities.Amenity;
import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Address;
import com.solrono.lodgeo.compareprices.domains.classes.payments.RateType;
import com.solrono.lodgeo.compareprices.domains.classes.reviews.UserReview;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotelBackup extends Identifiable implements Serializable, Cloneable {

    /**
     * Android looks up a Parcelable's creator by the field name CREATOR, so the name must stay as
     * it is; the instance comes from the inherited getCreator, given this class.
     */
    public static final Parcelable.Creator<HotelBackup> CREATOR = getCreator(HotelBackup.class);

    /**
     * Fixed stream identifier for Java serialization; changing it makes HotelBackup data
     * serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String name_;
    private Address address_;
    private String locationInfo_;
    private String phoneNumber_;
    private String style_;
    private Currency currency_;
    private List<Amenity> amenities_;
    /**
     * The boxed Boolean, Double, Integer and Long fields are null until their setter runs, so a
     * caller that unboxes one, as in if (getHasBrand()), gets a NullPointerException when it was
     * never set.
     */
    private Boolean hasBrand_;
    private Boolean isRecommended_;
    private Double numberOfStars_;
    private List<URL> pictures_;
    private String picturesDisclaimer_;
    private String description_;

    private Integer numberOfRooms_;
    private Long checkInTime_;
    private Long checkOutTime_;

    private Double reviewRatingsAverage_;
    private Integer numberOfReviews_;
    private Integer numberOfUserReviews_;
    private List<UserReview> userReviews_;
    private Double supplierRatingsAverage_;
    private List<SupplierHotelDetails> supplierDetails_;

    private List<Room> rooms_;
    private List<RoomGroup> roomGroups_;

    private Supplier chosenSupplier_;

    private Boolean userReviewAlreadyPosted_;
    private Double userToDestinationDistance_;

    private Boolean isMobileExclusive_;
    private String mobileExclusiveDescription_;

    private Double minPrice_;
    private Double usualPrice_;

    private RateType rateType_ = RateType.PAY_NOW;

    public HotelBackup() {
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, then the superclass's toString as #parent, and
        // list fields print each element through its own toString. A field added here needs both a
        // placeholder and an argument: a missing argument makes String.format throw
        // MissingFormatArgumentException, while an extra one is silently ignored.
        return String.format(Locale.US, "Hotel [name_=%s, address_=%s, locationInfo_=%s, phoneNumber_=%s, style_=%s, currency_=%s, amenities_=%s, hasBrand_=%s, isRecommended_=%s, numberOfStars_=%s,"
                        + " pictures_=%s, picturesDisclaimer_=%s, description_=%s, numberOfRooms_=%s, checkInTime_=%s, checkOutTime_=%s, reviewRatingsAverage_=%s, numberOfReviews_=%s,"
                        + " numberOfUserReviews_=%s, userReviews_=%s, supplierRatingsAverage_=%s, supplierDetails_=%s, rooms_=%s, roomGroups_=%s, chosenSupplier_=%s, userReviewAlreadyPosted_=%s,"
                        + " userToDestinationDistance_=%s, isMobileExclusive_=%s, mobileExclusiveDescription_=%s, minPrice_=%s, usualPrice_=%s, rateType_=%s, #parent=%s]",
                name_, address_, locationInfo_, phoneNumber_, style_, currency_, amenities_, hasBrand_, isRecommended_, numberOfStars_,
                pictures_, picturesDisclaimer_, description_, numberOfRooms_, checkInTime_, checkOutTime_, reviewRatingsAverage_, numberOfReviews_,
                numberOfUserReviews_, userReviews_, supplierRatingsAverage_, supplierDetails_, rooms_, roomGroups_, chosenSupplier_, userReviewAlreadyPosted_,
                userToDestinationDistance_, isMobileExclusive_, mobileExclusiveDescription_, minPrice_, usualPrice_, rateType_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates entirely to the superclass clone and copies nothing itself, so this override
        // adds no duplication of the lists or of the objects they hold.
        return super.clone();
    }

    public String getName() {
        return name_;
    }

    public void setName(String v) {
        name_ = v;
    }

    public Address getAddress() {
        return address_;
    }

    public void setAddress(Address v) {
        address_ = v;
    }

    public String getLocationInfo() {
        return locationInfo_;
    }

    public void setLocationInfo(String v) {
        locationInfo_ = v;
    }

    public String getPhoneNumber() {
        return phoneNumber_;
    }

    public void setPhoneNumber(String v) {
        phoneNumber_ = v;
    }

    public String getStyle() {
        return style_;
    }

    public void setStyle(String v) {
        style_ = v;
    }

    public Currency getCurrency() {
        return currency_;
    }

    public void setCurrency(Currency v) {
        currency_ = v;
    }

    public List<Amenity> getAmenities() {
        // Returns the internal list, not a copy: adding or removing through the returned list
        // changes this hotel, unlike the copying setter below.
        return amenities_;
    }

    public void setAmenities(List<Amenity> v) {
        // Copies the caller's list so later changes to that list do not reach this hotel; the copy
        // is shallow, so the Amenity objects are shared. Passing null resets the field to null
        // rather than to an empty list.
        amenities_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsAmenity(Amenity amenity) {

        if (amenities_ != null) {

            // Membership is decided by Amenity.equals through List.contains; a null list answers
            // false without being created.
            return amenities_.contains(amenity);
        }
        return false;
    }

    public void addAmenity(Amenity amenity) {

        // The list is created on the first add, so a hotel that never received amenities keeps a
        // null list until this runs.
        if (amenities_ == null) {

            amenities_ = new ArrayList<>();
        }
        amenities_.add(amenity);
    }

    public Amenity getAmenity(int index) {

        // Only the upper bound is checked: with three amenities, index 3 returns null, but index
        // -1 passes the check and List.get throws IndexOutOfBoundsException. A null result can
        // also mean a null element stored at that index.
        if ((amenities_ != null) && (index < amenities_.size())) {

            return amenities_.get(index);
        }
        return null;
    }

    public void removeAmenity(Amenity amenity) {

        if (amenities_ != null) {

            // Removes only the first element equal to the argument and leaves later duplicates;
            // the Object overload of remove is chosen because the argument is not an int.
            amenities_.remove(amenity);
        }
    }

    public void removeAllAmenitys() {

        if (amenities_ != null) {

            // Empties the list but keeps it non-null, so getAmenities then returns an empty list,
            // whereas setAmenities(null) would make it return null.
            amenities_.clear();
        }
    }

    public Boolean getHasBrand() {
        return hasBrand_;
    }

    public void setHasBrand(Boolean v) {
        hasBrand_ = v;
    }

    public Boolean getIsRecommended() {
        return isRecommended_;
    }

    public void setIsRecommended(Boolean v) {
        isRecommended_ = v;
    }

    public Double getNumberOfStars() {
        return numberOfStars_;
    }

    public void setNumberOfStars(Double v) {
        numberOfStars_ = v;
    }

    public List<URL> getPictures() {
        return pictures_;
    }

    public void setPictures(List<URL> v) {
        // Same shallow copy as setAmenities: the URL objects are shared, and null resets the field
        // to null.
        pictures_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsPicture(URL picture) {

        if (pictures_ != null) {

            // List.contains relies on URL.equals, which may resolve both host names to compare
            // them, so this check can block on a network lookup.
            return pictures_.contains(picture);
        }
        return false;
    }

    public void addPicture(URL picture) {

        if (pictures_ == null) {

            pictures_ = new ArrayList<>();
        }
        pictures_.add(picture);
    }

    public URL getPicture(int index) {

        // Same upper-bound-only check as getAmenity: index equal to the size gives null, a
        // negative index throws.
        if ((pictures_ != null) && (index < pictures_.size())) {

            return pictures_.get(index);
        }
        return null;
    }

    public void removePicture(URL picture) {

        if (pictures_ != null) {

            // Also compares through URL.equals, so finding the element to remove can involve host
            // name resolution.
            pictures_.remove(picture);
        }
    }

    public void removeAllPictures() {

        if (pictures_ != null) {

            pictures_.clear();
        }
    }

    public String getPicturesDisclaimer() {
        return picturesDisclaimer_;
    }

    public void setPicturesDisclaimer(String v) {
        picturesDisclaimer_ = v;
    }

    public String getDescription() {
        return description_;
    }

    public void setDescription(String v) {
        description_ = v;
    }

    public Integer getNumberOfRooms() {
        return numberOfRooms_;
    }

    public void setNumberOfRooms(Integer v) {
        numberOfRooms_ = v;
    }

    public Long getCheckInTime() {
        return checkInTime_;
    }

    public void setCheckInTime(Long v) {
        checkInTime_ = v;
    }

    public Long getCheckOutTime() {
        return checkOutTime_;
    }

    public void setCheckOutTime(Long v) {
        checkOutTime_ = v;
    }

    public Double getReviewRatingsAverage() {
        return reviewRatingsAverage_;
    }

    public void setReviewRatingsAverage(Double v) {
        reviewRatingsAverage_ = v;
    }

    public Integer getNumberOfReviews() {
        return numberOfReviews_;
    }

    public void setNumberOfReviews(Integer v) {
        numberOfReviews_ = v;
    }

    public Integer getNumberOfUserReviews() {
        return numberOfUserReviews_;
    }

    public void setNumberOfUserReviews(Integer v) {
        numberOfUserReviews_ = v;
    }

    public List<UserReview> getUserReviews() {
        return userReviews_;
    }

    public void setUserReviews(List<UserReview> v) {
        // The new list holds the caller's UserReview objects, so editing a review through either
        // side shows in both.
        userReviews_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsUserReview(UserReview userReview) {

        if (userReviews_ != null) {

            return userReviews_.contains(userReview);
        }
        return false;
    }

    public void addUserReview(UserReview userReview) {

        if (userReviews_ == null) {

            userReviews_ = new ArrayList<>();
        }
        // Created on first add, as with amenities; the reviews count field is a separate value and
        // is not updated by this call.
        userReviews_.add(userReview);
    }

    public UserReview getUserReview(int index) {

        if ((userReviews_ != null) && (index < userReviews_.size())) {

            return userReviews_.get(index);
        }
        return null;
    }

    public void removeUserReview(UserReview userReview) {

        if (userReviews_ != null) {

            userReviews_.remove(userReview);
        }
    }

    public void removeAllUserReviews() {

        if (userReviews_ != null) {

            userReviews_.clear();
        }
    }

    public Double getSupplierRatingsAverage() {
        return supplierRatingsAverage_;
    }

    public void setSupplierRatingsAverage(Double v) {
        supplierRatingsAverage_ = v;
    }

    public List<SupplierHotelDetails> getSupplierDetails() {
        return supplierDetails_;
    }

    public void setSupplierDetails(List<SupplierHotelDetails> v) {
        // Shallow copy: the list is this hotel's own, but each SupplierHotelDetails element is
        // shared with the caller.
        supplierDetails_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsSupplierDetail(SupplierHotelDetails supplierDetail) {

        if (supplierDetails_ != null) {

            return supplierDetails_.contains(supplierDetail);
        }
        return false;
    }

    public void addSupplierDetail(SupplierHotelDetails supplierDetail) {

        if (supplierDetails_ == null) {

            supplierDetails_ = new ArrayList<>();
        }
        // Lazily creates the list; no check prevents adding the same supplier detail twice, and
        // removeSupplierDetail then drops only the first of them.
        supplierDetails_.add(supplierDetail);
    }

    public SupplierHotelDetails getSupplierDetail(int index) {

        if ((supplierDetails_ != null) && (index < supplierDetails_.size())) {

            return supplierDetails_.get(index);
        }
        return null;
    }

    public void removeSupplierDetail(SupplierHotelDetails supplierDetail) {

        if (supplierDetails_ != null) {

            supplierDetails_.remove(supplierDetail);
        }
    }

    public void removeAllSupplierDetails() {

        if (supplierDetails_ != null) {

            supplierDetails_.clear();
        }
    }

    public List<Room> getRooms() {
        return rooms_;
    }

    public void setRooms(List<Room> v) {
        // The list is new but its Room objects are the caller's, so editing a Room through either
        // the caller's list or this hotel shows in both; Room.copy produces separate room objects.
        rooms_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsRoom(Room room) {

        if (rooms_ != null) {

            return rooms_.contains(room);
        }
        return false;
    }

    public void addRoom(Room room) {

        if (rooms_ == null) {

            rooms_ = new ArrayList<>();
        }
        // The room count field is a separate value and is not updated by this call.
        rooms_.add(room);
    }

    public Room getRoom(int index) {

        if ((rooms_ != null) && (index < rooms_.size())) {

            return rooms_.get(index);
        }
        return null;
    }

    public void removeRoom(Room room) {

        if (rooms_ != null) {

            rooms_.remove(room);
        }
    }

    public void removeAllRooms() {

        if (rooms_ != null) {

            rooms_.clear();
        }
    }

    public List<RoomGroup> getRoomGroups() {
        return roomGroups_;
    }

    public void setRoomGroups(List<RoomGroup> v) {
        // Shallow copy, as with the other lists: RoomGroup elements are shared with the caller,
        // and null resets the field to null.
        roomGroups_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsRoomGroup(RoomGroup roomGroup) {

        if (roomGroups_ != null) {

            return roomGroups_.contains(roomGroup);
        }
        return false;
    }

    public void addRoomGroup(RoomGroup roomGroup) {

        if (roomGroups_ == null) {

            roomGroups_ = new ArrayList<>();
        }
        roomGroups_.add(roomGroup);
    }

    public RoomGroup getRoomGroup(int index) {

        if ((roomGroups_ != null) && (index < roomGroups_.size())) {

            return roomGroups_.get(index);
        }
        // Same bounds rule as the other indexed getters: null for an index at or past the size, an
        // exception for a negative one.
        return null;
    }

    public void removeRoomGroup(RoomGroup roomGroup) {

        if (roomGroups_ != null) {

            roomGroups_.remove(roomGroup);
        }
    }

    public void removeAllRoomGroups() {

        if (roomGroups_ != null) {

            // Clearing keeps the list non-null, which getRoomGroups callers see as an empty list
            // rather than null.
            roomGroups_.clear();
        }
    }

    public Supplier getChosenSupplier() {
        return chosenSupplier_;
    }

    public void setChosenSupplier(Supplier v) {
        chosenSupplier_ = v;
    }

    public Boolean getUserReviewAlreadyPosted() {
        return userReviewAlreadyPosted_;
    }

    public void setUserReviewAlreadyPosted(Boolean v) {
        userReviewAlreadyPosted_ = v;
    }

    public Double getUserToDestinationDistance() {
        return userToDestinationDistance_;
    }

    public void setUserToDestinationDistance(Double v) {
        userToDestinationDistance_ = v;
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

    public Double getMinPrice() {
        return minPrice_;
    }

    public void setMinPrice(Double v) {
        // No check ties minPrice_ to usualPrice_: either may be null, and neither is compared with
        // the other on set.
        minPrice_ = v;
    }

    public Double getUsualPrice() {
        return usualPrice_;
    }

    public void setUsualPrice(Double v) {
        usualPrice_ = v;
    }

    public RateType getRateType() {
        return rateType_;
    }

    public void setRateType(RateType v) {
        // Accepts null, which replaces the PAY_NOW default, so getRateType can return null after
        // this call.
        rateType_ = v;
    }
}
