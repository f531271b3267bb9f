/*
 * Holds one hotel's data for price comparison: descriptive text, ratings, pictures, supplier
 * offers, rooms and room groups, plus three view-state flags. Most members are plain accessors
 * over nullable fields. Each list field follows one pattern: the setter stores a copy of the list
 * it is given, the getter returns the stored list itself, and the add helper creates the list on
 * first use. copy() builds a new Hotel that shares most field values but gets fresh lists of
 * per-element copies for supplier details, rooms and room groups. Two getters transform what they
 * return: the name is HTML-decoded, and the star count is rounded and clamped.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;
import android.text.Html;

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

/**
 * The Class Hotel.
 */
public class Hotel extends Identifiable implements Serializable, Cloneable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	// constants ------------------------------------------------------------------------------------------------

	public static final Parcelable.Creator<Hotel> CREATOR = getCreator(Hotel.class);

	// business fields ------------------------------------------------------------------------------------------

	private String name_;
	private Address address_;
	private String locationInfo_;
	private String phoneNumber_;
	private String style_;
	private Currency currency_;
	/**
	 * The amenity, picture, user review, supplier detail, room and room group lists may be null;
	 * their contains and get helpers answer as if the list were empty, their remove helpers do
	 * nothing, and their add helpers create the list.
	 */
	private List<Amenity> amenities_;
	private Boolean hasBrand_;
	private Boolean isRecommended_;
	/**
	 * Stored raw and unclamped; only getNumberOfStars rounds it, while copy() and toString pass
	 * the raw value on.
	 */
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
	/**
	 * These three lists are the only ones that copy() rebuilds element by element; every other
	 * reference field is shared with the copy.
	 */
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

	/**
	 * New hotels, including the one created inside copy() before its fields are overwritten, start
	 * as PAY_NOW; setRateType can still replace it with null.
	 */
	private RateType rateType_ = RateType.PAY_NOW;
	
	// UI fields -----------------------------------------------------------------------------------------------

	private boolean isSupplierListSorted;
	/**
	 * View-state flags are primitives, so they start false and are never null; copy() carries them
	 * over, and no business field here depends on them.
	 */
	private boolean isSupplierListLayoutVisible;
	private boolean isCustomChosenSupplier;

	// methods --------------------------------------------------------------------------------------------------

	public Hotel copy() {
		// Starts from a fresh Hotel and assigns each field; the id goes through setId because it
		// lives in the superclass.
		final Hotel clone = new Hotel();

		clone.setId(getId());
		clone.name_ = name_;
		clone.address_ = address_;
		clone.locationInfo_ = locationInfo_;
		clone.phoneNumber_ = phoneNumber_;
		clone.style_ = style_;
		clone.currency_ = currency_;
		// Amenities, pictures and user reviews are the same list objects as in the original, so
		// adding or removing through either hotel changes both.
		clone.amenities_ = amenities_;
		clone.hasBrand_ = hasBrand_;
		clone.isRecommended_ = isRecommended_;
		clone.numberOfStars_ = numberOfStars_;
		clone.pictures_ = pictures_;
		clone.picturesDisclaimer_ = picturesDisclaimer_;
		clone.description_ = description_;
		clone.numberOfRooms_ = numberOfRooms_;
		clone.checkInTime_ = checkInTime_;
		clone.checkOutTime_ = checkOutTime_;
		clone.reviewRatingsAverage_ = reviewRatingsAverage_;
		clone.numberOfReviews_ = numberOfReviews_;
		clone.numberOfUserReviews_ = numberOfUserReviews_;
		clone.userReviews_ = userReviews_;
		clone.supplierRatingsAverage_ = supplierRatingsAverage_;

		// A null list stays null in the clone and an empty list becomes a new empty list; for
		// example, two supplier details become a new two-element list holding details[0].copy()
		// and details[1].copy(), in the same order, and each element's copy() decides how deep
		// that goes.
		if (supplierDetails_ != null) {
			clone.supplierDetails_ = new ArrayList<SupplierHotelDetails>();
			for (final SupplierHotelDetails supplierHotelDetails : supplierDetails_) {
				clone.supplierDetails_.add(supplierHotelDetails.copy());
			}
		}

		if (rooms_ != null) {
			clone.rooms_ = new ArrayList<Room>();
			for (final Room room : rooms_) {
				clone.rooms_.add(room.copy());
			}
		}

		if (roomGroups_ != null) {
			clone.roomGroups_ = new ArrayList<RoomGroup>();
			for (final RoomGroup roomGroup : roomGroups_) {
				clone.roomGroups_.add(roomGroup.copy());
			}
		}

		// The chosen supplier is the same object in both hotels and is not copied.
		clone.chosenSupplier_ = chosenSupplier_;
		clone.userReviewAlreadyPosted_ = userReviewAlreadyPosted_;
		clone.userToDestinationDistance_ = userToDestinationDistance_;
		clone.isMobileExclusive_ = isMobileExclusive_;
		clone.mobileExclusiveDescription_ = mobileExclusiveDescription_;
		clone.minPrice_ = minPrice_;
		clone.usualPrice_ = usualPrice_;
		clone.rateType_ = rateType_;
		clone.isSupplierListSorted = isSupplierListSorted;
		clone.isSupplierListLayoutVisible = isSupplierListLayoutVisible;
		clone.isCustomChosenSupplier = isCustomChosenSupplier;
		
		return clone;
	}

	@Override
	public String toString() {
		// Prints the raw stored name, not the decoded one from getName, and the raw star value;
		// lists are printed through their own toString, and the superclass text is appended as
		// #parent.
		return String
				.format(
						Locale.US,
						"Hotel [name_=%s, address_=%s, locationInfo_=%s, phoneNumber_=%s, style_=%s, currency_=%s, amenities_=%s, hasBrand_=%s, isRecommended_=%s, numberOfStars_=%s, pictures_=%s, picturesDisclaimer_=%s, description_=%s, numberOfRooms_=%s, checkInTime_=%s, checkOutTime_=%s, reviewRatingsAverage_=%s, numberOfReviews_=%s, numberOfUserReviews_=%s, userReviews_=%s, supplierRatingsAverage_=%s, supplierDetails_=%s, rooms_=%s, roomGroups_=%s, chosenSupplier_=%s, userReviewAlreadyPosted_=%s, userToDestinationDistance_=%s, isMobileExclusive_=%s, mobileExclusiveDescription_=%s, minPrice_=%s, usualPrice_=%s, rateType_=%s, isSupplierListSorted=%s, isSupplierListLayoutVisible=%s, isCustomChosenSupplier=%s, #parent=%s]",
						name_, address_, locationInfo_, phoneNumber_, style_, currency_, amenities_, hasBrand_,
						isRecommended_, numberOfStars_, pictures_, picturesDisclaimer_, description_, numberOfRooms_,
						checkInTime_, checkOutTime_, reviewRatingsAverage_, numberOfReviews_, numberOfUserReviews_,
						userReviews_, supplierRatingsAverage_, supplierDetails_, rooms_, roomGroups_, chosenSupplier_,
						userReviewAlreadyPosted_, userToDestinationDistance_, isMobileExclusive_,
						mobileExclusiveDescription_, minPrice_, usualPrice_, rateType_, isSupplierListSorted,
						isSupplierListLayoutVisible, isCustomChosenSupplier,
						super.toString());
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Delegates to the superclass clone, so it does not make the per-element list copies that
		// copy() makes; callers wanting independent supplier, room and room group lists should use
		// copy().
		return super.clone();
	}

	/**
	 * The stored name may hold HTML markup or entities, and they are decoded on every call, so
	 * "Caf&eacute;" comes back as "Café". copy(), toString and serialization all see the raw
	 * stored value instead.
	 */
	public String getName() {
		// A null name returns null without calling the HTML decoder.
		if (name_ != null) {
			return Html.fromHtml(name_).toString();
		} else {
			return null;
		}
	}

	public void setName(final String v) {
		name_ = v;
	}

	public Address getAddress() {
		return address_;
	}

	public void setAddress(final Address v) {
		address_ = v;
	}

	public String getLocationInfo() {
		return locationInfo_;
	}

	public void setLocationInfo(final String v) {
		locationInfo_ = v;
	}

	public String getPhoneNumber() {
		return phoneNumber_;
	}

	public void setPhoneNumber(final String v) {
		phoneNumber_ = v;
	}

	public String getStyle() {
		return style_;
	}

	public void setStyle(final String v) {
		style_ = v;
	}

	public Currency getCurrency() {
		return currency_;
	}

	public void setCurrency(final Currency v) {
		currency_ = v;
	}

	public List<Amenity> getAmenities() {
		return amenities_;
	}

	public void setAmenities(final List<Amenity> v) {
		// Copying the argument means later changes to the caller's list do not reach the hotel,
		// while changes through the list returned by getAmenities do.
		amenities_ = (v != null) ? new ArrayList<Amenity>(v) : null;
	}

	public boolean containsAmenity(final Amenity amenity) {
		if (amenities_ != null) {
			// Membership uses Amenity's equals, so an equal but distinct instance counts as
			// present.
			return amenities_.contains(amenity);
		} else {
			return false;
		}
	}

	public void addAmenity(final Amenity amenity) {
		// The list is created on first add, so after this call getAmenities is never null.
		if (amenities_ == null) {
			amenities_ = new ArrayList<Amenity>();
		}
		amenities_.add(amenity);
	}

	public Amenity getAmenity(final int index) {
		// Returns null when there is no list or the index is at or past the end; a negative index
		// is not checked here and makes List.get throw IndexOutOfBoundsException.
		if (amenities_ != null && index < amenities_.size()) {
			return amenities_.get(index);
		} else {
			return null;
		}
	}

	public void removeAmenity(final Amenity amenity) {
		if (amenities_ != null) {
			// List.remove(Object) drops only the first equal element, so a duplicate added twice
			// needs two calls.
			amenities_.remove(amenity);
		}
	}

	public void removeAllAmenitys() {
		// Clearing keeps the list object, so afterwards getAmenities returns an empty list rather
		// than null, unlike a hotel whose amenities were never set.
		if (amenities_ != null) {
			amenities_.clear();
		}
	}

	public Boolean getHasBrand() {
		return hasBrand_;
	}

	public void setHasBrand(final Boolean v) {
		hasBrand_ = v;
	}

	public Boolean getIsRecommended() {
		return isRecommended_;
	}

	public void setIsRecommended(final Boolean v) {
		isRecommended_ = v;
	}

	public Double getNumberOfStars() {
		if (numberOfStars_ != null) {
			// Math.round rounds half up, then the result is clamped to 0..5: 3.5 gives 4.0, 2.49
			// gives 2.0, 7.2 gives 5.0 and -1.0 gives 0.0; NaN rounds to 0 and so gives 0.0.
			long roundedNumber = Math.round(numberOfStars_);
			if (roundedNumber < 0) {
				return 0.0;
			}
			else if (roundedNumber > 5) {
				return 5.0;
			}
			else {
				return new Long(roundedNumber).doubleValue();
			}
		}
		// Reached only when no star value is stored, so null is returned.
		return numberOfStars_;
	}

	public void setNumberOfStars(final Double v) {
		numberOfStars_ = v;
	}

	public List<URL> getPictures() {
		return pictures_;
	}

	public void setPictures(final List<URL> v) {
		// Same storage rule as amenities: the hotel keeps its own copy of the passed list, or
		// null.
		pictures_ = (v != null) ? new ArrayList<URL>(v) : null;
	}

	public boolean containsPicture(final URL picture) {
		if (pictures_ != null) {
			return pictures_.contains(picture);
		} else {
			return false;
		}
	}

	public void addPicture(final URL picture) {
		if (pictures_ == null) {
			pictures_ = new ArrayList<URL>();
		}
		// No duplicate check, so the same URL can appear more than once.
		pictures_.add(picture);
	}

	public URL getPicture(final int index) {
		if (pictures_ != null && index < pictures_.size()) {
			return pictures_.get(index);
		} else {
			return null;
		}
	}

	public void removePicture(final URL picture) {
		if (pictures_ != null) {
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

	public void setPicturesDisclaimer(final String v) {
		picturesDisclaimer_ = v;
	}
	
	public String getDescription() {
		return description_;
	}

	public void setDescription(final String v) {
		description_ = v;
	}

	public Integer getNumberOfRooms() {
		return numberOfRooms_;
	}

	public void setNumberOfRooms(final Integer v) {
		numberOfRooms_ = v;
	}

	public Long getCheckInTime() {
		return checkInTime_;
	}

	public void setCheckInTime(final Long v) {
		checkInTime_ = v;
	}

	public Long getCheckOutTime() {
		return checkOutTime_;
	}

	public void setCheckOutTime(final Long v) {
		checkOutTime_ = v;
	}

	public Double getReviewRatingsAverage() {
		return reviewRatingsAverage_;
	}

	public void setReviewRatingsAverage(final Double v) {
		reviewRatingsAverage_ = v;
	}

	public Integer getNumberOfReviews() {
		return numberOfReviews_;
	}

	public void setNumberOfReviews(final Integer v) {
		numberOfReviews_ = v;
	}

	public Integer getNumberOfUserReviews() {
		return numberOfUserReviews_;
	}

	public void setNumberOfUserReviews(final Integer v) {
		numberOfUserReviews_ = v;
	}

	public List<UserReview> getUserReviews() {
		return userReviews_;
	}

	public void setUserReviews(final List<UserReview> v) {
		// Stores a copy of the passed reviews; the count in numberOfUserReviews_ is a separate
		// field and is not updated from this list here.
		userReviews_ = (v != null) ? new ArrayList<UserReview>(v) : null;
	}

	public boolean containsUserReview(final UserReview userReview) {
		if (userReviews_ != null) {
			return userReviews_.contains(userReview);
		} else {
			return false;
		}
	}

	public void addUserReview(final UserReview userReview) {
		if (userReviews_ == null) {
			userReviews_ = new ArrayList<UserReview>();
		}
		// Adding a review does not change numberOfUserReviews_ or numberOfReviews_; callers update
		// those counts separately if they need them to match.
		userReviews_.add(userReview);
	}

	public UserReview getUserReview(final int index) {
		if (userReviews_ != null && index < userReviews_.size()) {
			return userReviews_.get(index);
		} else {
			return null;
		}
	}

	public void removeUserReview(final UserReview userReview) {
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

	public void setSupplierRatingsAverage(final Double v) {
		supplierRatingsAverage_ = v;
	}

	public List<SupplierHotelDetails> getSupplierDetails() {
		return supplierDetails_;
	}

	public void setSupplierDetails(final List<SupplierHotelDetails> v) {
		// Stores a new list holding the same SupplierHotelDetails objects; unlike copy(), the
		// elements themselves are not duplicated.
		supplierDetails_ = (v != null) ? new ArrayList<SupplierHotelDetails>(v) : null;
	}

	public boolean containsSupplierDetail(final SupplierHotelDetails supplierDetail) {
		if (supplierDetails_ != null) {
			return supplierDetails_.contains(supplierDetail);
		} else {
			return false;
		}
	}

	public void addSupplierDetail(final SupplierHotelDetails supplierDetail) {
		if (supplierDetails_ == null) {
			supplierDetails_ = new ArrayList<SupplierHotelDetails>();
		}
		// No duplicate check; adding a detail does not reset isSupplierListSorted, so callers that
		// rely on sort order must manage that flag themselves.
		supplierDetails_.add(supplierDetail);
	}

	public SupplierHotelDetails getSupplierDetail(final int index) {
		if (supplierDetails_ != null && index < supplierDetails_.size()) {
			return supplierDetails_.get(index);
		} else {
			return null;
		}
	}

	public void removeSupplierDetail(final SupplierHotelDetails supplierDetail) {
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

	public void setRooms(final List<Room> v) {
		// Stores a new list that shares the same Room objects with the caller.
		rooms_ = (v != null) ? new ArrayList<Room>(v) : null;
	}

	public boolean containsRoom(final Room room) {
		if (rooms_ != null) {
			return rooms_.contains(room);
		} else {
			return false;
		}
	}

	public void addRoom(final Room room) {
		if (rooms_ == null) {
			rooms_ = new ArrayList<Room>();
		}
		// Rooms added here are independent of numberOfRooms_, which is not recalculated.
		rooms_.add(room);
	}

	public Room getRoom(final int index) {
		if (rooms_ != null && index < rooms_.size()) {
			return rooms_.get(index);
		} else {
			return null;
		}
	}

	public void removeRoom(final Room room) {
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

	public void setRoomGroups(final List<RoomGroup> v) {
		// Stores a new list that shares the same RoomGroup objects with the caller.
		roomGroups_ = (v != null) ? new ArrayList<RoomGroup>(v) : null;
	}

	public boolean containsRoomGroup(final RoomGroup roomGroup) {
		if (roomGroups_ != null) {
			return roomGroups_.contains(roomGroup);
		} else {
			return false;
		}
	}

	public void addRoomGroup(final RoomGroup roomGroup) {
		if (roomGroups_ == null) {
			roomGroups_ = new ArrayList<RoomGroup>();
		}
		// No duplicate check is made before adding the group.
		roomGroups_.add(roomGroup);
	}

	public RoomGroup getRoomGroup(final int index) {
		if (roomGroups_ != null && index < roomGroups_.size()) {
			return roomGroups_.get(index);
		} else {
			return null;
		}
	}

	public void removeRoomGroup(final RoomGroup roomGroup) {
		if (roomGroups_ != null) {
			roomGroups_.remove(roomGroup);
		}
	}

	public void removeAllRoomGroups() {
		if (roomGroups_ != null) {
			roomGroups_.clear();
		}
	}

	public Supplier getChosenSupplier() {
		return chosenSupplier_;
	}

	public void setChosenSupplier(final Supplier v) {
		// Nothing here checks that the supplier matches any entry in supplierDetails_.
		chosenSupplier_ = v;
	}

	public Boolean getUserReviewAlreadyPosted() {
		return userReviewAlreadyPosted_;
	}

	public void setUserReviewAlreadyPosted(final Boolean v) {
		userReviewAlreadyPosted_ = v;
	}

	public Double getUserToDestinationDistance() {
		return userToDestinationDistance_;
	}

	public void setUserToDestinationDistance(final Double v) {
		userToDestinationDistance_ = v;
	}

	public Boolean getIsMobileExclusive() {
		return isMobileExclusive_;
	}

	public void setIsMobileExclusive(final Boolean v) {
		isMobileExclusive_ = v;
	}

	public String getMobileExclusiveDescription() {
		return mobileExclusiveDescription_;
	}

	public void setMobileExclusiveDescription(final String v) {
		mobileExclusiveDescription_ = v;
	}
	
	public Double getMinPrice() {
		return minPrice_;
	}

	public void setMinPrice(final Double v) {
		// The minimum and usual prices are independent fields; nothing here keeps one below the
		// other or ties them to the currency.
		minPrice_= v;
	}

	public Double getUsualPrice() {
		return usualPrice_;
	}

	public void setUsualPrice(final Double v) {
		usualPrice_ = v;
	}
	
	public RateType getRateType() {
		return rateType_;
	}

	public void setRateType(final RateType v) {
		// Accepts null, which replaces the PAY_NOW default.
		rateType_ = v;
	}

	public boolean isSupplierListSorted() {
		return isSupplierListSorted;
	}

	/**
	 * Sets view state only; the supplier details list is not reordered by this call.
	 */
	public void setIsSupplierListSorted(final boolean isSupplierListSorted) {
		this.isSupplierListSorted = isSupplierListSorted;
	}

	public boolean isSupplierListLayoutVisible() {
		return isSupplierListLayoutVisible;
	}

	public void setIsSupplierListLayoutVisible(final boolean isSupplierListLayoutVisible) {
		// Only records whether the supplier list layout is shown; no business data changes.
		this.isSupplierListLayoutVisible = isSupplierListLayoutVisible;
	}
	
	public boolean isCustomChosenSupplier() {
		return isCustomChosenSupplier;
	}

	public void setIsCustomChosenSupplier(final boolean isCustomChosenSupplier) {
		// Only records whether the chosen supplier was picked by the user; chosenSupplier_ itself
		// is not changed.
		this.isCustomChosenSupplier = isCustomChosenSupplier;
	}
	
}
