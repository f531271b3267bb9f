/*
 * Wraps one hotel that may exist only as a raw key-value map and builds the full Hotel model from
 * it only when asked. Until createHotelIfNeeded runs, some getters read keys from the map through
 * the number, URL, currency and amenity transformers, and the others return null or fixed
 * defaults. Most setters do nothing in that state. After the Hotel is built the map is dropped and
 * nearly every accessor delegates to the Hotel. Three supplier-list flags live on the holder
 * itself and are copied onto the Hotel when it is set or built, so their values survive the switch
 * from map to model.
 */
package com.solrono.lodgeo.compareprices.application.hotel;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.digipolitan.libraries.foundation.classes.transformers.numbers.BooleanTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.numbers.DoubleTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.numbers.IntegerTransformer;
import com.digipolitan.libraries.network.classes.transformers.URLTransformer;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.domains.classes.amenities.Amenity;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Room;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomGroup;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelDetails;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Address;
import com.solrono.lodgeo.compareprices.domains.classes.locations.GPSCoordinates;
import com.solrono.lodgeo.compareprices.domains.classes.payments.RateType;
import com.solrono.lodgeo.compareprices.domains.classes.reviews.UserReview;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.AmenityTransformer;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelHolder extends AbstractParcelable implements Serializable {
    /**
     * Android needs a public static CREATOR field on every Parcelable type; here the library
     * helper builds it from the class.
     */
    public static final Parcelable.Creator<HotelHolder> CREATOR = getCreator(HotelHolder.class);

    /**
     * Null while the holder works from hotelMap; set by setHotel or built by createHotelIfNeeded.
     * Almost every accessor below checks this field first.
     */
    private Hotel hotel;
    /**
     * This flag and the next two belong to the holder, not to the raw map, so they keep their
     * values before the Hotel exists and are copied onto it later.
     */
    private boolean isSupplierListSorted;
    private boolean isSupplierListLayoutVisible;
    private boolean isCustomChosenSupplier;
    /**
     * Raw data used only while hotel is null. It becomes null once createHotelIfNeeded has run.
     */
    private Map<String, Object> hotelMap;

    public HotelHolder() {
        //Empty
    }

    /**
     * The map is kept by reference, not copied. Any Collection stored under supplierDetails is
     * replaced in that same map by an ArrayList copy, and hasSupplierdetails relies on this value
     * being a Collection. A null map is accepted here, but the getters that read the map then
     * throw until a Hotel is set.
     */
    public HotelHolder(Map<String, Object> hotelMap) {
        this.hotelMap = hotelMap;
        if (this.hotelMap != null && this.hotelMap.get("supplierDetails") instanceof Collection) {
            this.hotelMap.put("supplierDetails", new ArrayList<>((Collection) this.hotelMap.get("supplierDetails")));
        }
    }

    /**
     * Calling this switches the holder into model mode for good, because building the Hotel clears
     * hotelMap.
     */
    public Hotel getHotel() {
        createHotelIfNeeded();
        return this.hotel;
    }

    /**
     * Copies the flags from the hotel into the holder, the reverse of what createHotelIfNeeded
     * does. Passing null leaves the flags unchanged and makes the next getHotel try to build again
     * from whatever hotelMap holds.
     */
    public void setHotel(Hotel hotel) {
        this.hotel = hotel;
        if (hotel != null) {
            isSupplierListSorted = hotel.isSupplierListSorted();
            isSupplierListLayoutVisible = hotel.isSupplierListLayoutVisible();
            isCustomChosenSupplier = hotel.isCustomChosenSupplier();
        }
    }

    public Map<String, Object> getHotelMap() {
        return hotelMap;
    }

    public void setHotelMap(Map<String, Object> hotelMap) {
        this.hotelMap = hotelMap;
    }

    /**
     * Maps the raw data into a Hotel with the HotelProxy mapping. The holder's flags are then
     * pushed onto the new Hotel, so flag values set while only the map existed are not lost. Call
     * order matters: the setters below write to the map only before this runs.
     */
    public void createHotelIfNeeded() {
        if (this.hotel == null) {
            MappingModelFactory factory = new MappingModelFactory(new HotelProxy());
            this.hotel = (Hotel) factory.newModel(this.hotelMap);
            if (this.hotel != null) {
                this.hotel.setIsSupplierListSorted(isSupplierListSorted);
                this.hotel.setIsSupplierListLayoutVisible(isSupplierListLayoutVisible);
                this.hotel.setIsCustomChosenSupplier(isCustomChosenSupplier);
            }
            // The map is cleared even when the factory returned null, so a second call would build
            // from a null map.
            this.hotelMap = null;
        }
    }

    /**
     * the hotel id
     */
    public Integer getId() {
        if (this.hotel != null)
            return this.hotel.getId();
        // The raw id may come in any form that IntegerTransformer accepts, so it is converted
        // rather than cast.
        return (Integer) IntegerTransformer.getSharedInstance().transform(hotelMap.get("hotelId"));
    }

    /**
     * Without a Hotel, the id is written under the same hotelId key that getId reads, so a later
     * getId returns it.
     */
    public void setId(Integer id) {
        if (this.hotel != null)
            this.hotel.setId(id);
        else
            this.hotelMap.put("hotelId", id);
    }

    /**
     * the hotel name
     */
    public String getName() {
        if (this.hotel != null)
            return this.hotel.getName();
        return (String)this.hotelMap.get("hotelName");
    }

    /**
     * Like setId, this writes to the map before the Hotel is built, under the key that getName
     * reads.
     */
    public void setName(String name) {
        if (this.hotel != null)
            this.hotel.setName(name);
        else
            this.hotelMap.put("hotelName", name);
    }

    /**
     * the address of the hotel.
     * Without a loaded hotel, only the coordinates are filled in
     */
    public Address getAddress() {
        // Without a Hotel, this returns a new Address each call that carries only latitude and
        // longitude. It expects the map to hold a nested address map that holds a coordinates map;
        // if either is missing, a NullPointerException is thrown.
        if (this.hotel != null)
            return this.hotel.getAddress();

        Address address = new Address();
        GPSCoordinates coord = new GPSCoordinates();

        Map<String, Object> coordMap = (Map<String, Object>)((Map<String, Object>)this.hotelMap.get("address")).get("coordinates");

        coord.setLatitude((Double) DoubleTransformer.getSharedInstance().transform(coordMap.get("latitude")));
        coord.setLongitude((Double) DoubleTransformer.getSharedInstance().transform(coordMap.get("longitude")));

        address.setCoordinates(coord);
        return address;
    }

    /**
     * This setter and the others that write only to the Hotel are silently ignored while the
     * holder is still map-backed.
     */
    public void setAddress(Address address) {
        if (this.hotel != null)
            this.hotel.setAddress(address);
    }

    /**
     * Fields the raw map does not carry read as null, false or zero until the Hotel is built.
     */
    public String getLocationInfo() {
        if (this.hotel != null)
            return this.hotel.getLocationInfo();
        return null;
    }

    public void setLocationInfo(String locationInfo) {
        if (this.hotel != null)
            this.hotel.setLocationInfo(locationInfo);
    }

    /**
     * Hotel phone number
     */
    public String getPhoneNumber() {
        if (this.hotel != null)
            return this.hotel.getPhoneNumber();
        return null;
    }

    public void setPhoneNumber(String phoneNumber) {
        if (this.hotel != null)
            this.hotel.setPhoneNumber(phoneNumber);
    }

    /**
     * the hotel style
     */
    public String getStyle() {
        if (this.hotel != null)
            return this.hotel.getStyle();
        return null;
    }

    public void setStyle(String style) {
        if (this.hotel != null)
            this.hotel.setStyle(style);
    }

    /**
     * the hotel currency, looked up by its code when no hotel is loaded
     */
    public Currency getCurrency() {
        if (this.hotel != null)
            return this.hotel.getCurrency();

        // The map stores only the currency code, so each call looks up the Currency object through
        // CurrencyManager.
        return CurrencyManager.getSharedInstance().getCurrency((String)this.hotelMap.get("currency"));
    }

    /**
     * In map mode only the code is stored, so a null currency throws a NullPointerException here.
     */
    public void setCurrency(Currency currency) {
        if (this.hotel != null)
            this.hotel.setCurrency(currency);
        else
            this.hotelMap.put("currency", currency.getCode());
    }

    /**
     * the hotel amenities, transformed from the raw amenity codes when no hotel is loaded
     */
    public List<Amenity> getAmenities() {
        if (this.hotel != null)
            return this.hotel.getAmenities();

        // Converts the raw amenity codes on every call, so repeated calls in map mode repeat the
        // work; getAmenitiesFlat skips it.
        return (List<Amenity>) AmenityTransformer.getSharedInstance().transform(this.hotelMap.get("hotelAmenities"));

    }

    public void setAmenities(List<Amenity> amenities) {
        if (this.hotel != null)
            this.hotel.setAmenities(amenities);
    }

    /**
     * Returns the raw amenity codes from the hotel map
     * Convenience method to avoid transformation
     * @return list of amenity codes
     */
    public List<String> getAmenitiesFlat() {
        // Returns the map's own list, not a copy, so edits to it change the raw data. It needs
        // hotelMap to be present: once the Hotel is built, the map is null and this call throws.
        return (List<String>)this.hotelMap.get("hotelAmenities");
    }

    /**
     * Returns false in map mode even when the code is in the raw data; use containsAmenityFlat for
     * that case.
     */
    public boolean containsAmenity(Amenity amenity) {
        if (this.hotel != null)
            return this.hotel.containsAmenity(amenity);
        return false;
    }

    /**
     * Checks the raw amenity codes for the code of the given amenity
     * Convenience method to avoid transformation
     * @return true if the amenity code is present
     */
    public boolean containsAmenityFlat(Amenity amenity) {
        // Matches by code with List.contains, so it has the same precondition as getAmenitiesFlat
        // and works without building Amenity objects.
        return this.getAmenitiesFlat().contains(amenity.getCode());
    }

    public void addAmenity(Amenity amenity) {
        if (this.hotel != null)
            this.hotel.addAmenity(amenity);
    }

    public Amenity getAmenity(int index) {
        if (this.hotel != null)
            return this.hotel.getAmenity(index);
        return null;
    }

    public void removeAmenity(Amenity amenity) {
        if (this.hotel != null)
            this.hotel.removeAmenity(amenity);
    }

    public void removeAllAmenitys() {
        if (this.hotel != null)
            this.hotel.removeAllAmenitys();
    }

    /**
     * expressed as a boolean (false and true)
     */
    public Boolean getHasBrand() {
        if (this.hotel != null)
            return this.hotel.getHasBrand();
        // The raw hasBrand value is converted with BooleanTransformer rather than cast, so any
        // form that transformer accepts works.
        return (Boolean) BooleanTransformer.getSharedInstance().transform(this.hotelMap.get("hasBrand"));
    }

    public void setHasBrand(Boolean hasBrand) {
        if (this.hotel != null)
            this.hotel.setHasBrand(hasBrand);
    }


    public Boolean getIsRecommended() {
        if (this.hotel != null)
            return this.hotel.getIsRecommended();
        return false;
    }

    public void setIsRecommended(Boolean isRecommended) {
        if (this.hotel != null)
            this.hotel.setIsRecommended(isRecommended);
    }

    /**
     * the hotel number of stars
     */
    public Double getNumberOfStars() {
        if (this.hotel != null)
            return this.hotel.getNumberOfStars();
        // Star rating read from the hotelStars key and converted to Double.
        return (Double) DoubleTransformer.getSharedInstance().transform(this.hotelMap.get("hotelStars"));
    }

    public void setNumberOfStars(Double numberOfStars) {
        if (this.hotel != null)
            this.hotel.setNumberOfStars(numberOfStars);
    }

    /**
     * In map mode this returns a new single-element list on each call, so adding to it does not
     * persist. The element is whatever the transformer gives for imageURL.
     */
    public List<URL> getPictures() {
        if (this.hotel != null)
            return this.hotel.getPictures();

        //Wrap the single image URL in a list
        URL url = (URL) URLTransformer.getSharedInstance().transform(this.hotelMap.get("imageURL"));
        ArrayList<URL> list = new ArrayList<>();
        list.add(url);
        return list;
    }

    public void setPictures(List<URL> pictures) {
        if (this.hotel != null)
            this.hotel.setPictures(pictures);
    }

    public boolean containsPicture(URL picture) {
        if (this.hotel != null)
            return this.hotel.containsPicture(picture);
        return false;
    }

    public void addPicture(URL picture) {
        if (this.hotel != null)
            this.hotel.addPicture(picture);
    }

    /**
     * In map mode the index is ignored: every index returns the single imageURL.
     */
    public URL getPicture(int index) {
        if (this.hotel != null)
            return this.hotel.getPicture(index);

        return (URL) URLTransformer.getSharedInstance().transform(this.hotelMap.get("imageURL"));
    }

    public void removePicture(URL picture) {
        if (this.hotel != null)
            this.hotel.removePicture(picture);
    }

    public void removeAllPictures() {
        if (this.hotel != null)
            this.hotel.removeAllPictures();
    }

    public String getPicturesDisclaimer() {
        if (this.hotel != null)
            return this.hotel.getPicturesDisclaimer();
        return null;
    }

    public void setPicturesDisclaimer(String disclaimer) {
        if (this.hotel != null)
            this.hotel.setPicturesDisclaimer(disclaimer);
    }


    public String getDescription() {
        if (this.hotel != null)
            return this.hotel.getDescription();
        return null;
    }

    public void setDescription(String description) {
        if (this.hotel != null)
            this.hotel.setDescription(description);
    }


    /**
     * Returns a fixed 0 in map mode, not a value from the map.
     */
    public Integer getNumberOfRooms() {
        if (this.hotel != null)
            return this.hotel.getNumberOfRooms();
        return 0;
    }

    public void setNumberOfRooms(Integer numberOfRooms) {
        if (this.hotel != null)
            this.hotel.setNumberOfRooms(numberOfRooms);
    }

    /**
     * Recommended check-in time for a given hotel
     */
    public Long getCheckInTime() {
        // 0L stands for no time in map mode; the same holds for getCheckOutTime.
        if (this.hotel != null)
            return this.hotel.getCheckInTime();
        return 0L;
    }

    public void setCheckInTime(Long checkInTime) {
        if (this.hotel != null)
            this.hotel.setCheckInTime(checkInTime);
    }

    /**
     * Recommended check-out time for a given hotel
     */
    public Long getCheckOutTime() {
        if (this.hotel != null)
            return this.hotel.getCheckOutTime();
        return 0L;
    }

    public void setCheckOutTime(Long checkOutTime) {
        if (this.hotel != null)
            this.hotel.setCheckOutTime(checkOutTime);
    }

    /**
     * average review rating of the hotel
     */
    public Double getReviewRatingsAverage() {
        if (this.hotel != null)
            return this.hotel.getReviewRatingsAverage();
        // The map's totalReviewsRating value is what this getter exposes as the average.
        return (Double) DoubleTransformer.getSharedInstance().transform(this.hotelMap.get("totalReviewsRating"));
    }

    public void setReviewRatingsAverage(Double totalReviewsRating) {
        if (this.hotel != null)
            this.hotel.setReviewRatingsAverage(totalReviewsRating);
    }

    /**
     * total number of hotel reviews
     */
    public Integer getNumberOfReviews() {
        if (this.hotel != null)
            return this.hotel.getNumberOfReviews();
        return 0;
    }

    public void setNumberOfReviews(Integer numberOfReviews) {
        if (this.hotel != null)
            this.hotel.setNumberOfReviews(numberOfReviews);
    }

    /**
     * the number of user reviews
     */
    public Integer getNumberOfUserReviews() {
        if (this.hotel != null)
            return this.hotel.getNumberOfUserReviews();
        return 0;
    }

    public void setNumberOfUserReviews(Integer numberOfUserReviews) {
        if (this.hotel != null)
            this.hotel.setNumberOfUserReviews(numberOfUserReviews);
    }

    /**
     * hotel user reviews
     */
    public List<UserReview> getUserReviews() {
        // Reviews, supplier details, rooms and room groups are collections that only the Hotel
        // holds; their contains methods return false and their index getters return null in map
        // mode.
        if (this.hotel != null)
            return this.hotel.getUserReviews();

        //Not available without a loaded hotel
        return null;
    }

    public void setUserReviews(List<UserReview> userReviews) {
        if (this.hotel != null)
            this.hotel.setUserReviews(userReviews);
    }

    public boolean containsUserReview(UserReview userReview) {
        if (this.hotel != null)
            return this.hotel.containsUserReview(userReview);
        return false;
    }

    public void addUserReview(UserReview userReview) {
        if (this.hotel != null)
            this.hotel.addUserReview(userReview);
    }

    public UserReview getUserReview(int index) {
        if (this.hotel != null)
            return this.hotel.getUserReview(index);
        return null;
    }

    public void removeUserReview(UserReview userReview) {
        if (this.hotel != null)
            this.hotel.removeUserReview(userReview);
    }

    public void removeAllUserReviews() {
        if (this.hotel != null)
            this.hotel.removeAllUserReviews();
    }

    /**
     * this is the average supplier rating
     */
    public Double getSupplierRatingsAverage() {
        if (this.hotel != null)
            return this.hotel.getSupplierRatingsAverage();
        return 0d;
    }

    public void setSupplierRatingsAverage(Double supplierRatingsAverage) {
        if (this.hotel != null)
            this.hotel.setSupplierRatingsAverage(supplierRatingsAverage);
    }

    /**
     * getSupplierDetails returns null here even when the raw map holds supplier details;
     * hasSupplierdetails reads the map directly instead.
     */
    public List<SupplierHotelDetails> getSupplierDetails() {
        if (this.hotel != null)
            return this.hotel.getSupplierDetails();

        //Not available without a loaded hotel
        return null;
    }

    public void setSupplierDetails(List<SupplierHotelDetails> supplierDetails) {
        if (this.hotel != null)
            this.hotel.setSupplierDetails(supplierDetails);
    }

    public boolean containsSupplierDetail(SupplierHotelDetails supplierDetail) {
        if (this.hotel != null)
            return this.hotel.containsSupplierDetail(supplierDetail);
        return false;
    }

    public void addSupplierDetail(SupplierHotelDetails supplierDetail) {
        if (this.hotel != null)
            this.hotel.addSupplierDetail(supplierDetail);
    }

    public SupplierHotelDetails getSupplierDetail(int index) {
        if (this.hotel != null)
            return this.hotel.getSupplierDetail(index);
        return null;
    }

    public void removeSupplierDetail(SupplierHotelDetails supplierDetail) {
        if (this.hotel != null)
            this.hotel.removeSupplierDetail(supplierDetail);
    }

    public void removeAllSupplierDetails() {
        if (this.hotel != null)
            this.hotel.removeAllSupplierDetails();
    }

    public List<Room> getRooms() {
        if (this.hotel != null)
            return this.hotel.getRooms();
        return null;
    }

    public void setRooms(List<Room> rooms) {
        if (this.hotel != null)
            this.hotel.setRooms(rooms);
    }

    public boolean containsRoom(Room room) {
        if (this.hotel != null)
            return this.hotel.containsRoom(room);
        return false;
    }

    public void addRoom(Room room) {
        if (this.hotel != null)
            this.hotel.addRoom(room);
    }

    public Room getRoom(int index) {
        if (this.hotel != null)
            return this.hotel.getRoom(index);
        return null;
    }

    public void removeRoom(Room room) {
        if (this.hotel != null)
            this.hotel.removeRoom(room);
    }

    public void removeAllRooms() {
        if (this.hotel != null)
            this.hotel.removeAllRooms();
    }

    public List<RoomGroup> getRoomGroups() {
        if (this.hotel != null)
            return this.hotel.getRoomGroups();
        return null;
    }

    public void setRoomGroups(List<RoomGroup> roomGroups) {
        if (this.hotel != null)
            this.hotel.setRoomGroups(roomGroups);
    }

    public boolean containsRoomGroup(RoomGroup roomGroup) {
        if (this.hotel != null)
            return this.hotel.containsRoomGroup(roomGroup);
        return false;
    }

    public void addRoomGroup(RoomGroup roomGroup) {
        if (this.hotel != null)
            this.hotel.addRoomGroup(roomGroup);
    }

    public RoomGroup getRoomGroup(int index) {
        if (this.hotel != null)
            return this.hotel.getRoomGroup(index);
        return null;
    }

    public void removeRoomGroup(RoomGroup roomGroup) {
        if (this.hotel != null)
            this.hotel.removeRoomGroup(roomGroup);
    }

    public void removeAllRoomGroups() {
        if (this.hotel != null)
            this.hotel.removeAllRoomGroups();
    }

    /**
     * In map mode this returns a new Supplier carrying only the id.
     */
    public Supplier getChosenSupplier() {
        if (this.hotel != null)
            return this.hotel.getChosenSupplier();

        //Create a supplier holding only the id
        Supplier sup = new Supplier();
        // The chosenSupplier value is cast to HashMap, so another Map type throws
        // ClassCastException, and a missing entry throws NullPointerException.
        sup.setId((Integer) IntegerTransformer.getSharedInstance()
                .transform(((HashMap) this.hotelMap.get("chosenSupplier")).get("supplierId")));
        return sup;
    }

    public void setChosenSupplier(Supplier chosenSupplier) {
        if (this.hotel != null)
            this.hotel.setChosenSupplier(chosenSupplier);
    }

    public Boolean getUserReviewAlreadyPosted() {
        if (this.hotel != null)
            return this.hotel.getUserReviewAlreadyPosted();
        return false;
    }

    public void setUserReviewAlreadyPosted(Boolean userReviewAlreadyPosted) {
        if (this.hotel != null)
            this.hotel.setUserReviewAlreadyPosted(userReviewAlreadyPosted);
    }

    public Double getUserToDestinationDistance() {
        if (this.hotel != null)
            return this.hotel.getUserToDestinationDistance();
        // The raw distance value is returned as given after conversion; no distance unit is
        // applied here.
        return (Double) DoubleTransformer.getSharedInstance().transform(this.hotelMap.get("distance"));
    }

    public void setUserToDestinationDistance(Double userToDestinationDistance) {
        if (this.hotel != null)
            this.hotel.setUserToDestinationDistance(userToDestinationDistance);
    }

    public Boolean getIsMobileExclusive() {
        if (this.hotel != null)
            return this.hotel.getIsMobileExclusive();
        return false; //Default
    }

    public void setIsMobileExclusive(Boolean isMobileExclusive) {
        if (this.hotel != null)
            this.hotel.setIsMobileExclusive(isMobileExclusive);
    }

    public String getMobileExclusiveDescription() {
        if (this.hotel != null)
            return this.hotel.getMobileExclusiveDescription();
        return null;
    }

    public void setMobileExclusiveDescription(String mobileExclusiveDescription) {
        if (this.hotel != null)
            this.hotel.setMobileExclusiveDescription(mobileExclusiveDescription);
    }

    /**
     * minimum price of the hotel
     *
     * @return minimum price
     */
    public Double getMinPrice() {
        if (this.hotel != null)
            return this.hotel.getMinPrice();
        // Price read from minPrice; getUsualPrice reads usualPrice the same way.
        return (Double) DoubleTransformer.getSharedInstance().transform(this.hotelMap.get("minPrice"));
    }

    public void setMinPrice(Double minPrice) {
        if (this.hotel != null)
            this.hotel.setMinPrice(minPrice);
    }

    public Double getUsualPrice() {
        if (this.hotel != null)
            return this.hotel.getUsualPrice();
        return (Double) DoubleTransformer.getSharedInstance().transform(this.hotelMap.get("usualPrice"));
    }

    public void setUsualPrice(Double usualPrice) {
        if (this.hotel != null)
            this.hotel.setUsualPrice(usualPrice);
    }

    public RateType getRateType() {
        if (this.hotel != null)
            return this.hotel.getRateType();
        return null;
    }

    public void setRateType(RateType rateType) {
        if (this.hotel != null)
            this.hotel.setRateType(rateType);
    }

    //Additional non-API fields

    /**
     * Flag indicating if the supplier list is sorted
     * @return true if sorted
     */
    public boolean isSupplierListSorted() {
        // These getters always read the holder's field, never the Hotel. The setters below write
        // both, which keeps the two in step as long as the flags are changed through the holder.
        return isSupplierListSorted;
    }

    public void setIsSupplierListSorted(boolean isSupplierListSorted) {
        this.isSupplierListSorted = isSupplierListSorted;
        if (hotel != null) {
            hotel.setIsSupplierListSorted(isSupplierListSorted);
        }
    }

    public boolean isSupplierListLayoutVisible() {
        return isSupplierListLayoutVisible;
    }

    public void setIsSupplierListLayoutVisible(boolean isSupplierListLayoutVisible) {
        this.isSupplierListLayoutVisible = isSupplierListLayoutVisible;
        if (hotel != null) {
            hotel.setIsSupplierListLayoutVisible(isSupplierListLayoutVisible);
        }
    }

    public boolean isCustomChosenSupplier() {
        return isCustomChosenSupplier;
    }

    public void setIsCustomChosenSupplier(boolean isCustomChosenSupplier) {
        this.isCustomChosenSupplier = isCustomChosenSupplier;
        if (hotel != null) {
            hotel.setIsCustomChosenSupplier(isCustomChosenSupplier);
        }
    }

    /**
     * True only when there are at least two supplier entries: one entry gives false, two give
     * true. In map mode the count is read from the Collection that the constructor put under
     * supplierDetails. With no Hotel and a null map, this throws.
     */
    public boolean hasSupplierdetails() {
        if (this.hotel != null) {
            return this.hotel.getSupplierDetails() != null && this.hotel.getSupplierDetails().size() > 1;
        }
        return this.hotelMap.get("supplierDetails") != null && ((Collection<?>)this.hotelMap.get("supplierDetails")).size() > 1;
    }
}
