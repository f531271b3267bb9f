/*
 * Records one bed-listing entry, made up of a number of persons, a bed type code and an optional
 * guest, and is serialized through Serializable and a Parcelable CREATOR. equals compares the
 * three fields by value, and comparing guest_ relies on RoomOfferBedListingGuest's own equals.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class RoomOfferBedListingElement extends AbstractParcelable implements Serializable, Cloneable
{

  private static final long serialVersionUID = 1L;

  public static final Parcelable.Creator<RoomOfferBedListingElement> CREATOR = getCreator(RoomOfferBedListingElement.class);

  private Integer numberOfPersons_;
  private Integer bedType_;
  private RoomOfferBedListingGuest guest_;

  @Override
  public String toString()
  {
    return String.format(Locale.US, "RoomOfferBedListingElement [numberOfPersons_=%s, bedType_=%s, guest_=%s]", numberOfPersons_, bedType_, guest_);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }

    if (obj instanceof RoomOfferBedListingElement)
    {
      RoomOfferBedListingElement convObj = (RoomOfferBedListingElement) obj;
      // Each field is compared null-safely: a null on this side matches only a null on the other
      // side. For example, numberOfPersons 2 and 2, bedType null and null, and guests with equal
      // title and names give true, while bedType 1 against null gives false.
      return    ((getNumberOfPersons() !=  null) ? getNumberOfPersons().equals(convObj.getNumberOfPersons()) : (getNumberOfPersons() == convObj.getNumberOfPersons()))
             && ((getBedType() !=  null) ? getBedType().equals(convObj.getBedType()) : (getBedType() == convObj.getBedType()))
             && ((getGuest() !=  null) ? getGuest().equals(convObj.getGuest()) : (getGuest() == convObj.getGuest()));
    }

    return false;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Forwards to the superclass clone with no extra field handling.
    return super.clone();
  }

  public Integer getNumberOfPersons() {
    return numberOfPersons_;
  }

  public void setNumberOfPersons(Integer v) {
    numberOfPersons_ = v;
  }

  public Integer getBedType() {
    return bedType_;
  }

  public void setBedType(Integer v) {
    bedType_ = v;
  }

  public RoomOfferBedListingGuest getGuest() {
    return guest_;
  }

  public void setGuest(RoomOfferBedListingGuest v) {
    guest_ = v;
  }
}
