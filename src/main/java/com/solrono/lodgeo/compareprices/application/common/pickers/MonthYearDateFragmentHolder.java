/*
 * Parcelable snapshot of the picker fragment's state, built in onSaveInstanceState and read back
 * in onReceiveBundle. The constructor keeps the Calendar references it is given rather than
 * copies, and unset bounds travel as null. The parceling itself, including the CREATOR, comes from
 * AbstractParcelable through getCreator.
 */
package com.solrono.lodgeo.compareprices.application.common.pickers;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.util.Calendar;

public class MonthYearDateFragmentHolder extends AbstractParcelable {

  /**
   * Android looks up this public static CREATOR field to rebuild the holder from a Parcel.
   */
  public static final Parcelable.Creator<MonthYearDateFragmentHolder> CREATOR = getCreator
      (MonthYearDateFragmentHolder.class);

  private Calendar currentDate;
  private Calendar minDate;
  private Calendar maxDate;

  private int titleRes;

  private int validateButtonTitleRes;

  /**
   * The fragment's listenerTag, returned by getTag.
   */
  private String tag;

  /**
   * Carries a pending skip of one onDateChanged call across a save and restore.
   */
  private boolean ignoreNextCall;

  public MonthYearDateFragmentHolder(Calendar currentDate, Calendar minDate, Calendar maxDate, int titleRes, int
      validateButtonTitleRes, String tag, boolean ignoreNextCall) {
    this.currentDate = currentDate;
    this.minDate = minDate;
    this.maxDate = maxDate;
    this.titleRes = titleRes;
    this.validateButtonTitleRes = validateButtonTitleRes;
    this.tag = tag;
    this.ignoreNextCall = ignoreNextCall;
  }

  public Calendar getCurrentDate() {
    return currentDate;
  }

  public void setCurrentDate(Calendar currentDate) {
    this.currentDate = currentDate;
  }

  public Calendar getMinDate() {
    return minDate;
  }

  public void setMinDate(Calendar minDate) {
    this.minDate = minDate;
  }

  public Calendar getMaxDate() {
    return maxDate;
  }

  public void setMaxDate(Calendar maxDate) {
    this.maxDate = maxDate;
  }

  public int getTitleRes() {
    return titleRes;
  }

  public void setTitleRes(int titleRes) {
    this.titleRes = titleRes;
  }

  public int getValidateButtonTitleRes() {
    return validateButtonTitleRes;
  }

  public void setValidateButtonTitleRes(int validateButtonTitleRes) {
    this.validateButtonTitleRes = validateButtonTitleRes;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public boolean isIgnoreNextCall() {
    return ignoreNextCall;
  }

  public void setIgnoreNextCall(boolean ignoreNextCall) {
    this.ignoreNextCall = ignoreNextCall;
  }
}
