/*
 * Describes one supplier's offer for a room: bed listings, occupancy, meal plan, two
 * price/currency pairs, rate, surcharges, nightly rates, payment and cancellation terms,
 * mobile-only details, booking details and extra infos. The four list fields start null and are
 * created by their add methods on first use; their contains, get and remove helpers treat null as
 * empty. The setters that take a list store a copy of it, while the getters return the stored list
 * itself. copy() duplicates only the booking details and shares every other reference with the
 * source offer.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.domains.classes.common.ExtraInfo;
import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoomOffer extends Identifiable implements Serializable, Cloneable
{

  /**
   * Fixed stream version; changing it makes previously serialized RoomOffer data fail to
   * deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Android reads this static CREATOR field when rebuilding a RoomOffer from a Parcel; it comes
   * from getCreator bound to this class.
   */
  public static final Parcelable.Creator<RoomOffer> CREATOR = getCreator(RoomOffer.class);

  private Supplier supplier_;
  /**
   * Stays null until setBedListings or addBedListing supplies a list.
   */
  private List<RoomOfferBedListingElement> bedListings_;
  private Integer numberOfRooms_;
  private Boolean isBreakfastIncluded_;
  private String mealPlan_;
  private Integer preselectedRooms_;
  private Integer occupancy_;
  private Integer maxOccupancy_;
  private Double price_;
  private Currency currency_;
  /**
   * Kept separately from price_ and currency_; nothing in this class converts between the two
   * pairs or keeps them in step.
   */
  private Double priceAtReservation_;
  private Currency currencyAtReservation_;
  private RoomRate rate_;
  /**
   * Set only through its own setter; no method here derives it from rate_, surcharges_ or
   * nightlyRates_.
   */
  private Double chargeableRate_;
  private List<RoomOfferSurcharge> surcharges_;
  private List<RoomOfferNightlyRate> nightlyRates_;
  /**
   * Also set independently; it is not computed from the entries in nightlyRates_.
   */
  private Double maxNightlyRate_;
  private Boolean isPrepaid_;
  private Boolean cancelAllowed_;
  private String typePolicy_;
  private String paymentTermsAndConditions_;
  private String cancellationPolicy_;
  private Boolean isMobileExclusive_;
  private String mobileExclusiveDescription_;
  /**
   * The only field that copy() duplicates rather than shares.
   */
  private RoomOfferBookedDetails bookedDetails_;
  private List<ExtraInfo> extraInfos_;

  /**
   * The result is a new RoomOffer whose setId is never called, so the copy does not take this
   * offer's id. bedListings_, surcharges_, nightlyRates_ and extraInfos_ are the same list objects
   * as in the source. For example, if surcharges_ already holds one entry, calling addSurcharge on
   * the copy makes the source's list hold two entries as well. If a list is null, the first add
   * creates a list on that object only. bookedDetails_ is copied through its own copy() when
   * present, so the copy's booking details can be changed without touching the source.
   */
  public RoomOffer copy() {
    RoomOffer copy = new RoomOffer();
    copy.supplier_ = this.supplier_;
    copy.bedListings_ = this.bedListings_;
    copy.numberOfRooms_ = this.numberOfRooms_;
    copy.isBreakfastIncluded_ = this.isBreakfastIncluded_;
    copy.mealPlan_ = this.mealPlan_;
    copy.preselectedRooms_ = this.preselectedRooms_;
    copy.occupancy_ = this.occupancy_;
    copy.maxOccupancy_ = this.maxOccupancy_;
    copy.price_ = this.price_;
    copy.currency_ = this.currency_;
    copy.priceAtReservation_ = this.priceAtReservation_;
    copy.currencyAtReservation_ = this.currencyAtReservation_;
    copy.rate_ = this.rate_;
    copy.chargeableRate_ = this.chargeableRate_;
    copy.surcharges_ = this.surcharges_;
    copy.nightlyRates_ = this.nightlyRates_;
    copy.maxNightlyRate_ = this.maxNightlyRate_;
    copy.isPrepaid_ = this.isPrepaid_;
    copy.cancelAllowed_ = this.cancelAllowed_;
    copy.typePolicy_ = this.typePolicy_;
    copy.paymentTermsAndConditions_ = this.paymentTermsAndConditions_;
    copy.cancellationPolicy_ = this.cancellationPolicy_;
    copy.isMobileExclusive_ = this.isMobileExclusive_;
    copy.mobileExclusiveDescription_ = this.mobileExclusiveDescription_;
    if (bookedDetails_ != null) {
      copy.bookedDetails_ = bookedDetails_.copy();
    }
    copy.extraInfos_ = this.extraInfos_;

    return copy;
  }

  @Override
  public String toString()
  {
    // Lists and nested objects print through their own toString, null fields print as "null", and
    // #parent appends the superclass's toString.
    return String.format(Locale.US, "RoomOffer [supplier_=%s, bedListings_=%s, numberOfRooms_=%s, "
                                       + "isBreakfastIncluded_=%s, mealPlan_=%s, preselectedRooms_=%s, "
                                       + "occupancy_=%s, maxOccupancy_=%s, price_=%s, currency_=%s, "
                                       + "priceAtReservation_=%s, currencyAtReservation_=%s, rate_=%s, "
                                       + "chargeableRate_=%s, surcharges_=%s, nightlyRates_=%s, maxNightlyRate_=%s, "
                                       + "isPrepaid_=%s, cancelAllowed_=%s, typePolicy_=%s, "
                                       + "paymentTermsAndConditions_=%s, cancellationPolicy_=%s, "
                                       + "isMobileExclusive_=%s, mobileExclusiveDescription_=%s, bookedDetails_=%s, "
                                       + "extraInfos_=%s, #parent=%s]",
                         supplier_, bedListings_, numberOfRooms_, isBreakfastIncluded_, mealPlan_, preselectedRooms_,
                         occupancy_, maxOccupancy_, price_, currency_, priceAtReservation_, currencyAtReservation_,
                         rate_, chargeableRate_, surcharges_, nightlyRates_, maxNightlyRate_, isPrepaid_,
                         cancelAllowed_, typePolicy_, paymentTermsAndConditions_, cancellationPolicy_,
                         isMobileExclusive_, mobileExclusiveDescription_, bookedDetails_, extraInfos_,
                         super.toString());
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Adds no copying of its own; copy() is the method that separates bookedDetails_.
    return super.clone();
  }

  public Supplier getSupplier() {
    return supplier_;
  }

  public void setSupplier(Supplier v) {
    supplier_ = v;
  }

  public List<RoomOfferBedListingElement> getBedListings() {
    return bedListings_;
  }

  public void setBedListings(List<RoomOfferBedListingElement> v) {
    // Copies the argument into a new ArrayList, so later edits to the caller's list do not change
    // this offer; a null argument clears the field to null rather than to an empty list.
    bedListings_ = v != null ? new ArrayList<>(v) : null;
  }

  public boolean containsBedListing(RoomOfferBedListingElement bedListing)
  {
    if (bedListings_ != null) {
      // Matching uses RoomOfferBedListingElement.equals, so an element whose persons count, bed
      // type and guest all equal an entry's is found even if it is a different object.
      return bedListings_.contains(bedListing);
    }

    return false;
  }

  public void addBedListing(RoomOfferBedListingElement bedListing)
  {
    // Creates the list on first add, so an offer that was never given bed listings can still
    // accept one.
    if (bedListings_ == null) {
      bedListings_ = new ArrayList<RoomOfferBedListingElement>();
    }

    bedListings_.add(bedListing);
  }

  public RoomOfferBedListingElement getBedListing(int index)
  {
    // Only the upper bound is checked: with 3 listings, index 3 returns null, but a negative index
    // reaches List.get and throws IndexOutOfBoundsException.
    if ((bedListings_ != null) && (index < bedListings_.size()))
    {
      return bedListings_.get(index);
    }

    return null;
  }

  public void removeBedListing(RoomOfferBedListingElement bedListing)
  {
    if (bedListings_ != null) {
      // Removes only the first entry equal by value; later duplicates stay.
      bedListings_.remove(bedListing);
    }
  }

  public void removeAllBedListings()
  {
    if (bedListings_ != null) {
      // Leaves an empty, non-null list, unlike setBedListings(null).
      bedListings_.clear();
    }
  }

  public Integer getNumberOfRooms() {
    return numberOfRooms_;
  }

  public void setNumberOfRooms(Integer v) {
    numberOfRooms_ = v;
  }

  public Boolean getIsBreakfastIncluded() {
    return isBreakfastIncluded_;
  }

  public void setIsBreakfastIncluded(Boolean v) {
    isBreakfastIncluded_ = v;
  }

  public String getMealPlan() {
    return mealPlan_;
  }

  public void setMealPlan(String v) {
    mealPlan_ = v;
  }

  public Integer getPreselectedRooms() {
    return preselectedRooms_;
  }

  public void setPreselectedRooms(Integer v) {
    preselectedRooms_ = v;
  }

  public Integer getOccupancy() {
    return occupancy_;
  }

  public void setOccupancy(Integer v) {
    occupancy_ = v;
  }

  public Integer getMaxOccupancy() {
    return maxOccupancy_;
  }

  public void setMaxOccupancy(Integer v) {
    maxOccupancy_ = v;
  }

  public Double getPrice() {
    return price_;
  }

  public void setPrice(Double v) {
    price_ = v;
  }

  public Currency getCurrency() {
    return currency_;
  }

  public void setCurrency(Currency v) {
    currency_ = v;
  }

  public Double getPriceAtReservation() {
    return priceAtReservation_;
  }

  public void setPriceAtReservation(Double v) {
    priceAtReservation_ = v;
  }

  public Currency getCurrencyAtReservation() {
    return currencyAtReservation_;
  }

  public void setCurrencyAtReservation(Currency v) {
    currencyAtReservation_ = v;
  }

  public RoomRate getRate() {
    return rate_;
  }

  public void setRate(RoomRate v) {
    rate_ = v;
  }

  public Double getChargeableRate() {
    return chargeableRate_;
  }

  public void setChargeableRate(Double v) {
    chargeableRate_ = v;
  }

  public List<RoomOfferSurcharge> getSurcharges() {
    return surcharges_;
  }

  public void setSurcharges(List<RoomOfferSurcharge> v) {
    // Same copying rule as setBedListings: the stored list is independent of the argument.
    surcharges_ = v != null ? new ArrayList<>(v) : null;
  }

  public boolean containsSurcharge(RoomOfferSurcharge surcharge)
  {
    if (surcharges_ != null) {
      return surcharges_.contains(surcharge);
    }

    return false;
  }

  public void addSurcharge(RoomOfferSurcharge surcharge)
  {
    if (surcharges_ == null) {
      surcharges_ = new ArrayList<RoomOfferSurcharge>();
    }

    // A duplicate surcharge is added again; the list does not reject repeats.
    surcharges_.add(surcharge);
  }

  public RoomOfferSurcharge getSurcharge(int index)
  {
    // Returns null for index >= size or a null list; a negative index still throws from List.get.
    if ((surcharges_ != null) && (index < surcharges_.size()))
    {
      return surcharges_.get(index);
    }

    return null;
  }

  public void removeSurcharge(RoomOfferSurcharge surcharge)
  {
    if (surcharges_ != null) {
      // Matching uses RoomOfferSurcharge's equals, and only the first match is removed.
      surcharges_.remove(surcharge);
    }
  }

  public void removeAllSurcharges()
  {
    if (surcharges_ != null) {
      surcharges_.clear();
    }
  }

  public List<RoomOfferNightlyRate> getNightlyRates() {
    return nightlyRates_;
  }

  public void setNightlyRates(List<RoomOfferNightlyRate> v) {
    // Same copying rule as setBedListings.
    nightlyRates_ = v != null ? new ArrayList<>(v) : null;
  }

  public boolean containsNightlyRate(RoomOfferNightlyRate nightlyRate)
  {
    if (nightlyRates_ != null) {
      return nightlyRates_.contains(nightlyRate);
    }

    return false;
  }

  public void addNightlyRate(RoomOfferNightlyRate nightlyRate)
  {
    // Created on first add, like the other lists.
    if (nightlyRates_ == null) {
      nightlyRates_ = new ArrayList<RoomOfferNightlyRate>();
    }

    nightlyRates_.add(nightlyRate);
  }

  public RoomOfferNightlyRate getNightlyRate(int index)
  {
    // Same bounds rule as getBedListing.
    if ((nightlyRates_ != null) && (index < nightlyRates_.size()))
    {
      return nightlyRates_.get(index);
    }

    return null;
  }

  public void removeNightlyRate(RoomOfferNightlyRate nightlyRate)
  {
    if (nightlyRates_ != null) {
      nightlyRates_.remove(nightlyRate);
    }
  }

  public void removeAllNightlyRates()
  {
    if (nightlyRates_ != null) {
      // Keeps the list object, so a later addNightlyRate reuses it.
      nightlyRates_.clear();
    }
  }

  public Double getMaxNightlyRate() {
    return maxNightlyRate_;
  }

  public void setMaxNightlyRate(Double v) {
    maxNightlyRate_ = v;
  }

  public Boolean getIsPrepaid() {
    return isPrepaid_;
  }

  public void setIsPrepaid(Boolean v) {
    isPrepaid_ = v;
  }

  public Boolean getCancelAllowed() {
    return cancelAllowed_;
  }

  public void setCancelAllowed(Boolean v) {
    cancelAllowed_ = v;
  }

  public String getTypePolicy() {
    return typePolicy_;
  }

  public void setTypePolicy(String v) {
    typePolicy_ = v;
  }

  public String getPaymentTermsAndConditions() {
    return paymentTermsAndConditions_;
  }

  public void setPaymentTermsAndConditions(String v) {
    paymentTermsAndConditions_ = v;
  }

  public String getCancellationPolicy() {
    return cancellationPolicy_;
  }

  public void setCancellationPolicy(String v) {
    cancellationPolicy_ = v;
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

  public RoomOfferBookedDetails getBookedDetails() {
    return bookedDetails_;
  }

  public void setBookedDetails(RoomOfferBookedDetails v) {
    // The reference is stored as given; only copy() makes a separate instance.
    bookedDetails_ = v;
  }

  public List<ExtraInfo> getExtraInfos() {
    return extraInfos_;
  }

  public void setExtraInfos(List<ExtraInfo> v) {
    // Same copying rule as the other list setters.
    extraInfos_ = v != null ? new ArrayList<>(v) : null;
  }

  public boolean containsExtraInfo(ExtraInfo extraInfo)
  {
    if (extraInfos_ != null) {
      return extraInfos_.contains(extraInfo);
    }

    return false;
  }

  public void addExtraInfo(ExtraInfo extraInfo)
  {
    if (extraInfos_ == null) {
      extraInfos_ = new ArrayList<ExtraInfo>();
    }

    extraInfos_.add(extraInfo);
  }

  public ExtraInfo getExtraInfo(int index)
  {
    // Same bounds rule as getBedListing.
    if ((extraInfos_ != null) && (index < extraInfos_.size()))
    {
      return extraInfos_.get(index);
    }

    return null;
  }

  public void removeExtraInfo(ExtraInfo extraInfo)
  {
    if (extraInfos_ != null) {
      extraInfos_.remove(extraInfo);
    }
  }

  public void removeAllExtraInfos()
  {
    if (extraInfos_ != null) {
      extraInfos_.clear();
    }
  }
}
