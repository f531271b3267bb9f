/*
 * Shows a month and year picker, keeps each pick within optional min and max bounds, and hands the
 * result to a listener. Callers set it up through newInstance and the setters before the view is
 * built, because onCreateView reads currentDate, the bounds and the text resources only once.
 * onDateChanged keeps currentDate in step with the picker, and the OK button passes currentDate to
 * the listener with listenerTag, then dismisses a parent DialogFragment. onSaveInstanceState and
 * onReceiveBundle carry every field except the listener and the view through a
 * MonthYearDateFragmentHolder.
 */
package com.solrono.lodgeo.compareprices.application.common.pickers;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.utils.ApiUtils;
import com.digipolitan.libraries.ui.classes.fragments.AbstractFragment;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.common.IAlertDialogFragmentListener;

import java.util.Calendar;
import java.util.Date;

public class MonthYearDateFragment extends AbstractFragment implements DatePicker.OnDateChangedListener {


  /**
   * Selected month and year, kept as one Calendar that is updated in place; it stays null until
   * setCurrentDate or onCreateView creates it.
   */
  private Calendar currentDate;
  /**
   * Optional bounds, null when unset; clamping compares only their year and month.
   */
  private Calendar minDate;
  private Calendar maxDate;

  private int titleRes;
  private int validateButtonTitleRes;

  private IMonthYearDateFragmentListener listener;
  private String listenerTag;

  private DatePicker datePickerView;

  /**
   * Raised just before the fragment moves the picker itself, so the next onDateChanged returns at
   * once instead of clamping and copying again.
   */
  private boolean ignoreNextCall;

  private static final String FRAGMENT_DATA_HOLDER_BUNDLE_KEY = "FRAGMENT_DATA_HOLDER";

  /**
   * Builds the instance through DependencyInjectorHelper and attaches the listener, plus the tag
   * that is passed back with the chosen date.
   */
  public static MonthYearDateFragment newInstance(IMonthYearDateFragmentListener listener, String listenerTag) {
    MonthYearDateFragment fragment = DependencyInjectorHelper.inject(MonthYearDateFragment.class);
    fragment.setListener(listener);
    fragment.setListenerTag(listenerTag);
    return fragment;
  }

  @SuppressLint("NewApi")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);

    // Consume clicks so they don't reach views below
    v.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });

    datePickerView = this.searchView(R.id.fragment_month_year_date_picker, v, DatePicker.class);

    TextView titleView = this.searchView(R.id.fragment_month_year_title, v, TextView.class);
    TextView okButton = this.searchView(R.id.fragment_month_year_validate, v, TextView.class);

    if (currentDate == null) {
      currentDate = Calendar.getInstance();
    }

    // The bounds reach the picker widget only from Honeycomb up; below that, the clamping in
    // onDateChanged is the only limit.
    if (ApiUtils.hasApi(Build.VERSION_CODES.HONEYCOMB)) {
      datePickerView.setCalendarViewShown(false);

      if (minDate != null) {
        datePickerView.setMinDate(minDate.getTimeInMillis());
      }
      if (maxDate != null) {
        datePickerView.setMaxDate(maxDate.getTimeInMillis());
      }
    }

    int month = currentDate.get(Calendar.MONTH);
    int year = currentDate.get(Calendar.YEAR);

    // The day is fixed at 1, so the hidden day field never shifts the month or year. Passing this
    // as the listener routes each change to onDateChanged.
    datePickerView.init(year, month, 1, this);

    // Hide the day spinner so only month and year can be picked
    datePickerView.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);

    // An id of 0, the default when no setter was called, leaves the layout's own text in place.
    if (titleRes > 0) {
      titleView.setText(titleRes);
    }

    if (validateButtonTitleRes > 0) {
      okButton.setText(validateButtonTitleRes);
    }

    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handleOkClick();
      }
    });

    return v;
  }

  /**
   * Sends the current date with the caller's tag, then closes the enclosing dialog when a
   * DialogFragment hosts this fragment. With no listener set, the dialog still closes.
   */
  private void handleOkClick() {
    if (listener != null) {
      listener.onDateSelected(listenerTag, this.getCurrentDate());
    }

    if (this.getParentFragment() instanceof DialogFragment) {
      ((DialogFragment) this.getParentFragment()).dismiss();
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_month_year;
  }

  //========== Getters & Setters ==========

  public void setMinDate(Date minDate) {
    // Copies the given time into this fragment's own Calendar, so a later change to the caller's
    // Date does not move the bound.
    if (this.minDate == null) {
      this.minDate = Calendar.getInstance();
    }

    this.minDate.setTime(minDate);
  }

  public void setMaxDate(Date maxDate) {
    if (this.maxDate == null) {
      this.maxDate = Calendar.getInstance();
    }

    this.maxDate.setTime(maxDate);
  }

  public void setTitleRes(int titleRes) {
    this.titleRes = titleRes;
  }

  public void setValidateButtonTitleRes(int validateButtonTitleRes) {
    this.validateButtonTitleRes = validateButtonTitleRes;
  }

  /**
   * The argument must implement IMonthYearDateFragmentListener, or the cast throws
   * ClassCastException; null passes through.
   */
  public void setListener(IAlertDialogFragmentListener listener) {
    this.listener = (IMonthYearDateFragmentListener) listener;
  }


  public void setListenerTag(String listenerTag) {
    this.listenerTag = listenerTag;
  }


  /**
   * Builds a Calendar from the picked fields, pulls it into the bounds, and copies its year, month
   * and day into currentDate.
   */
  @Override
  public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    if (ignoreNextCall) {
      ignoreNextCall = false;
      return;
    }

    Calendar c = Calendar.getInstance();
    c.set(Calendar.YEAR, year);
    c.set(Calendar.MONTH, monthOfYear);
    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

    // Compares the year first, then the month, and ignores the day. For example, with minDate in
    // month 3 of year Y, a pick of month 1 of Y gives 1 < 3 and is pulled up, while month 3 of Y
    // passes.
    if (minDate != null && (c.get(Calendar.YEAR) < minDate.get(Calendar.YEAR) || (c.get(Calendar.YEAR) == minDate
        .get(Calendar.YEAR) && c.get(Calendar.MONTH) < minDate.get(Calendar.MONTH)))) {
      // The flag is raised before updateDate, so the change callback that updateDate can cause is
      // skipped.
      ignoreNextCall = true;
      datePickerView.updateDate(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH),
                                minDate.get(Calendar.DATE));
      // After clamping, the bound supplies the year, month and day, so currentDate takes the
      // bound's day of month rather than 1.
      c = minDate;
    } else if (maxDate != null && (c.get(Calendar.YEAR) > maxDate.get(Calendar.YEAR) || (c.get(Calendar.YEAR) ==
                                                                                        maxDate
                                                                                            .get(Calendar.YEAR) && c
        .get(Calendar.MONTH) > maxDate.get(Calendar.MONTH)))) {
      ignoreNextCall = true;
      datePickerView.updateDate(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH),
                                maxDate.get(Calendar.DATE));
      c = maxDate;
    }

    // Fields are set on the existing Calendar, so its time of day stays as it was.
    currentDate.set(Calendar.YEAR, c.get(Calendar.YEAR));
    currentDate.set(Calendar.MONTH, c.get(Calendar.MONTH));
    currentDate.set(Calendar.DATE, c.get(Calendar.DATE));
  }

  /**
   * Returns a Date snapshot, so later picks do not change a value already handed out.
   */
  public Date getCurrentDate() {
    return currentDate.getTime();
  }

  /**
   * Like the bound setters, this copies the time in rather than keeping the caller's object.
   * Calling it before onCreateView preselects that month in the picker.
   */
  public void setCurrentDate(Date currentDate) {
    if (this.currentDate == null) {
      this.currentDate = Calendar.getInstance();
    }

    this.currentDate.setTime(currentDate);
  }


  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);

    // The holder takes the Calendar fields as they are, nulls included, plus the pending skip
    // flag.
    bundle.putParcelable(FRAGMENT_DATA_HOLDER_BUNDLE_KEY, new MonthYearDateFragmentHolder(currentDate, minDate,
                                                                                          maxDate,
                                                                                          titleRes,
                                                                                          validateButtonTitleRes,
                                                                                          listenerTag,
                                                                                          ignoreNextCall));
  }

  /**
   * Restores the fields only when the bundle holds a holder under the same key that
   * onSaveInstanceState uses; otherwise the values set earlier stay.
   */
  @Override
  protected void onReceiveBundle(Bundle bundle) {
    super.onReceiveBundle(bundle);
    MonthYearDateFragmentHolder holder = bundle.getParcelable(FRAGMENT_DATA_HOLDER_BUNDLE_KEY);
    if (holder != null) {
      currentDate = holder.getCurrentDate();
      minDate = holder.getMinDate();
      maxDate = holder.getMaxDate();
      titleRes = holder.getTitleRes();
      validateButtonTitleRes = holder.getValidateButtonTitleRes();
      listenerTag = holder.getTag();
      ignoreNextCall = holder.isIgnoreNextCall();
    }
  }
}
