/*
 * Stores a guest's title, first name and last name for a bed listing, serializable through Java
 * Serializable and a Parcelable CREATOR, with equals comparing the three strings by value.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class RoomOfferBedListingGuest extends AbstractParcelable implements Serializable, Cloneable
{

  private static final long serialVersionUID = 1L;

  public static final Parcelable.Creator<RoomOfferBedListingGuest> CREATOR = getCreator(RoomOfferBedListingGuest.class);

  private String title_;
  private String firstName_;
  private String lastName_;

  @Override
  public String toString()
  {
    return String.format(Locale.US, "RoomOfferBedListingGuest [title_=%s, firstName_=%s, lastName_=%s]", title_, firstName_, lastName_);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }

    if (obj instanceof RoomOfferBedListingGuest)
    {
      RoomOfferBedListingGuest convObj = (RoomOfferBedListingGuest) obj;
      // Each string is compared with a null check first: null equals only null, otherwise
      // String.equals decides, which is case-sensitive. For example, title "Mr" against "mr" gives
      // false, while two guests with a null title and the same first and last names give true.
      return    ((getTitle() !=  null) ? getTitle().equals(convObj.getTitle()) : (getTitle() == convObj.getTitle()))
             && ((getFirstName() !=  null) ? getFirstName().equals(convObj.getFirstName()) : (getFirstName() == convObj.getFirstName()))
             && ((getLastName() !=  null) ? getLastName().equals(convObj.getLastName()) : (getLastName() == convObj.getLastName()));
    }

    return false;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Forwards to the superclass clone and adds no field handling.
    return super.clone();
  }

  public String getTitle() {
    return title_;
  }

  public void setTitle(String v) {
    title_ = v;
  }

  public String getFirstName() {
    return firstName_;
  }

  public void setFirstName(String v) {
    firstName_ = v;
  }

  public String getLastName() {
    return lastName_;
  }

  public void setLastName(String v) {
    lastName_ = v;
  }
}
