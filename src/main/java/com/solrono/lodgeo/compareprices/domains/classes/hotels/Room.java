/*
 * Mutable record of one room: scalar fields plus three lists (amenities, pictures, offers) that
 * follow one storage pattern. Setters store a shallow ArrayList copy or null, getters expose the
 * internal list, add creates the list on first use, and the other list helpers treat a null list
 * as empty. copy() builds a duplicate whose offers are copied one by one, while its amenity and
 * picture lists stay shared with the source room.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.amenities.Amenity;
import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Room extends Identifiable implements Serializable, Cloneable {

    /**
     * Android looks up the creator by the field name CREATOR; this one comes from the inherited
     * getCreator, given Room.
     */
    public static final Parcelable.Creator<Room> CREATOR = getCreator(Room.class);

    private static final long serialVersionUID = 1L;

    private String name_;
    private Integer type_;
    private Double size_;
    private String description_;
    private String paymentTermsAndConditions_;
    private Integer numberOfGuests_;
    private List<Amenity> amenities_;
    private List<URL> pictures_;
    private Integer numberOfAvailableRooms_;
    private List<RoomOffer> offers_;

    public Room() {
    }

    /**
     * Partial deep copy: the id and scalar fields are carried over by value or reference, the
     * offers list is rebuilt from each offer's own copy(), and the amenity and picture lists are
     * the very same objects as in this room.
     */
    public Room copy() {
        Room copy = new Room();
        copy.setId(getId());
        copy.name_ = this.name_;
        copy.type_ = this.type_;
        copy.size_ = this.size_;
        copy.description_ = this.description_;
        copy.paymentTermsAndConditions_ = this.paymentTermsAndConditions_;
        copy.numberOfGuests_ = this.numberOfGuests_;
        // The copy shares these two list objects, so addAmenity or removePicture on either room
        // changes both; calling setAmenities or setPictures on one gives it a separate list again.
        copy.amenities_ = this.amenities_;
        copy.pictures_ = this.pictures_;
        copy.numberOfAvailableRooms_ = this.numberOfAvailableRooms_;
        // The copy's offers list is never null: a source whose offers_ is null yields an empty
        // list, so getOffers returns an empty list on the copy where the original returns null.
        copy.offers_ = new ArrayList<>();
        if (this.offers_ != null) {
            for (RoomOffer offer : this.offers_) {
                // Each element goes through RoomOffer.copy instead of being shared; a null element
                // in offers_ throws NullPointerException at this call.
                copy.offers_.add(offer.copy());
            }
        }

        return copy;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "Room [name_=%s, type_=%s, size_=%s, description_=%s, "
                        + "paymentTermsAndConditions_=%s, numberOfGuests_=%s, amenities_=%s, pictures_=%s, "
                        + "numberOfAvailableRooms_=%s, offers_=%s, #parent=%s]",
                name_, type_, size_, description_, paymentTermsAndConditions_, numberOfGuests_,
                amenities_, pictures_, numberOfAvailableRooms_, offers_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the superclass clone and copies nothing itself, unlike copy(), which
        // rebuilds the offers list.
        return super.clone();
    }

    public String getName() {
        return name_;
    }

    public void setName(String v) {
        name_ = v;
    }

    public Integer getType() {
        return type_;
    }

    public void setType(Integer v) {
        type_ = v;
    }

    public Double getSize() {
        return size_;
    }

    public void setSize(Double v) {
        size_ = v;
    }

    public String getDescription() {
        return description_;
    }

    public void setDescription(String v) {
        description_ = v;
    }

    public String getPaymentTermsAndConditions() {
        return paymentTermsAndConditions_;
    }

    public void setPaymentTermsAndConditions(String v) {
        paymentTermsAndConditions_ = v;
    }

    public Integer getNumberOfGuests() {
        return numberOfGuests_;
    }

    public void setNumberOfGuests(Integer v) {
        numberOfGuests_ = v;
    }

    public List<Amenity> getAmenities() {
        return amenities_;
    }

    public void setAmenities(List<Amenity> v) {
        // Shallow copy: the Amenity objects stay shared with the caller, and null resets the field
        // to null.
        amenities_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsAmenity(Amenity amenity) {

        if (amenities_ != null) {

            return amenities_.contains(amenity);
        }
        return false;
    }

    public void addAmenity(Amenity amenity) {

        if (amenities_ == null) {

            amenities_ = new ArrayList<>();
        }
        amenities_.add(amenity);
    }

    public Amenity getAmenity(int index) {

        // Guards only the upper bound: with two amenities, index 2 returns null, while -1 throws
        // IndexOutOfBoundsException from List.get.
        if ((amenities_ != null) && (index < amenities_.size())) {

            return amenities_.get(index);
        }
        return null;
    }

    public void removeAmenity(Amenity amenity) {

        if (amenities_ != null) {

            amenities_.remove(amenity);
        }
    }

    public void removeAllAmenitys() {

        if (amenities_ != null) {

            amenities_.clear();
        }
    }

    public List<URL> getPictures() {
        return pictures_;
    }

    public void setPictures(List<URL> v) {
        pictures_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsPicture(URL picture) {

        if (pictures_ != null) {

            // List.contains relies on URL.equals, which may resolve host names to compare them, so
            // this can block on a lookup.
            return pictures_.contains(picture);
        }
        return false;
    }

    public void addPicture(URL picture) {

        if (pictures_ == null) {

            pictures_ = new ArrayList<URL>();
        }
        pictures_.add(picture);
    }

    public URL getPicture(int index) {

        if ((pictures_ != null) && (index < pictures_.size())) {

            return pictures_.get(index);
        }
        return null;
    }

    public void removePicture(URL picture) {

        if (pictures_ != null) {

            pictures_.remove(picture);
        }
    }

    public void removeAllPictures() {

        if (pictures_ != null) {

            pictures_.clear();
        }
    }

    public Integer getNumberOfAvailableRooms() {
        return numberOfAvailableRooms_;
    }

    public void setNumberOfAvailableRooms(Integer v) {
        numberOfAvailableRooms_ = v;
    }

    public List<RoomOffer> getOffers() {
        return offers_;
    }

    public void setOffers(List<RoomOffer> v) {
        // The list is new but the RoomOffer objects are shared with the caller, unlike copy(),
        // which duplicates each offer.
        offers_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsOffer(RoomOffer offer) {

        if (offers_ != null) {

            return offers_.contains(offer);
        }
        return false;
    }

    public void addOffer(RoomOffer offer) {

        if (offers_ == null) {

            offers_ = new ArrayList<>();
        }
        offers_.add(offer);
    }

    public RoomOffer getOffer(int index) {

        if ((offers_ != null) && (index < offers_.size())) {

            return offers_.get(index);
        }
        return null;
    }

    public void removeOffer(RoomOffer offer) {

        if (offers_ != null) {

            offers_.remove(offer);
        }
    }

    public void removeAllOffers() {

        if (offers_ != null) {

            // Leaves an empty, non-null list; copy() gives an empty list for this state and for a
            // null list alike.
            offers_.clear();
        }
    }
}
