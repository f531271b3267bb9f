/*
 * Holds one group of rooms with its name, code, preselection flag, rate, price, currency,
 * cancellation policy and extra infos. It can be serialized through Java Serializable and rebuilt
 * from a Parcel through CREATOR. The room and extra-info lists start null and are created by the
 * add methods on first use; the contains, get and remove helpers treat a null list as empty.
 * copy() builds an independent room list, while clone() only forwards to the superclass.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.domains.classes.common.ExtraInfo;
import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoomGroup extends Identifiable implements Serializable, Cloneable
{

  /**
   * Fixed stream version; changing it makes previously serialized RoomGroup data fail to
   * deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Android reads this static CREATOR field when rebuilding a RoomGroup from a Parcel; it comes
   * from getCreator bound to this class.
   */
  public static final Parcelable.Creator<RoomGroup> CREATOR = getCreator(RoomGroup.class);

  private String name_;
  private String code_;
  private Boolean isGroupPreselected_;
  /**
   * Stays null until setRooms or addRoom supplies a list.
   */
  private List<Room> rooms_;
  private RoomRate rate_;
  private Double price_;
  private Currency currency_;
  private String cancellationPolicy_;
  private List<ExtraInfo> extraInfos_;

  /**
   * The id and scalar fields are carried over, and each Room is replaced by room.copy(), so
   * editing a copied room leaves the source group's room unchanged. rate_, currency_ and the
   * extraInfos_ list are the same objects in both groups. A null rooms_ stays null in the copy.
   */
  public RoomGroup copy() {
    RoomGroup copy = new RoomGroup();
    copy.setId(this.getId());
    copy.name_ = this.name_;
    copy.code_ = this.code_;
    copy.isGroupPreselected_ = this.isGroupPreselected_;
    if (this.rooms_ != null) {
      copy.rooms_ = new ArrayList<Room>();
      for (Room room : this.rooms_) {
        copy.rooms_.add(room.copy());
      }
    }
    copy.rate_ = this.rate_;
    copy.price_ = this.price_;
    copy.currency_ = this.currency_;
    copy.cancellationPolicy_ = this.cancellationPolicy_;
    copy.extraInfos_ = this.extraInfos_;

    return copy;
  }

  @Override
  public String toString()
  {
    // Every value goes through %s, so null fields print as "null", and #parent appends the
    // superclass's toString.
    return String.format(Locale.US, "RoomGroup [name_=%s, code_=%s, isGroupPreselected_=%s, rooms_=%s, rate_=%s, "
                                       + "price_=%s, currency_=%s, cancellationPolicy_=%s, extraInfos_=%s, "
                                       + "#parent=%s]",
                         name_, code_, isGroupPreselected_, rooms_, rate_, price_, currency_, cancellationPolicy_,
                         extraInfos_, super.toString());
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Adds no copying of its own; use copy() to get a separate room list.
    return super.clone();
  }

  public String getName() {
    return name_;
  }

  public void setName(String v) {
    name_ = v;
  }

  public String getCode() {
    return code_;
  }

  public void setCode(String v) {
    code_ = v;
  }

  public Boolean getIsGroupPreselected() {
    return isGroupPreselected_;
  }

  public void setIsGroupPreselected(Boolean v) {
    isGroupPreselected_ = v;
  }

  public List<Room> getRooms() {
    return rooms_;
  }

  public void setRooms(List<Room> v) {
    // Stores a new ArrayList, so later edits to the caller's list do not reach this group, whereas
    // getRooms returns the internal list itself.
    rooms_ = v != null ? new ArrayList<>(v) : null;
  }

  public boolean containsRoom(Room room)
  {
    if (rooms_ != null) {
      return rooms_.contains(room);
    }

    return false;
  }

  public void addRoom(Room room)
  {
    // Creates the list on first add, so a group that was never given rooms, or was given
    // setRooms(null), can still accept one.
    if (rooms_ == null) {
      rooms_ = new ArrayList<Room>();
    }

    rooms_.add(room);
  }

  public Room getRoom(int index)
  {
    // Only the upper bound is checked: with 2 rooms, index 2 returns null, but a negative index
    // reaches List.get and throws IndexOutOfBoundsException.
    if ((rooms_ != null) && (index < rooms_.size()))
    {
      return rooms_.get(index);
    }

    return null;
  }

  public void removeRoom(Room room)
  {
    if (rooms_ != null) {
      // Removes the first equal room only; an absent room or a null list is ignored.
      rooms_.remove(room);
    }
  }

  public void removeAllRooms()
  {
    if (rooms_ != null) {
      // Leaves an empty, non-null list, unlike setRooms(null).
      rooms_.clear();
    }
  }

  public RoomRate getRate() {
    return rate_;
  }

  public void setRate(RoomRate v) {
    rate_ = v;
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

  public String getCancellationPolicy() {
    return cancellationPolicy_;
  }

  public void setCancellationPolicy(String v) {
    cancellationPolicy_ = v;
  }

  public List<ExtraInfo> getExtraInfos() {
    return extraInfos_;
  }

  public void setExtraInfos(List<ExtraInfo> v) {
    // Same copying rule as setRooms.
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
    // Same bounds rule as getRoom.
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
