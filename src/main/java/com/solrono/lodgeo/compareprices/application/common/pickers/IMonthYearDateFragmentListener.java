/*
 * Callback contract for the month and year picker: it receives the caller's tag and the chosen
 * date once the user confirms.
 */
package com.solrono.lodgeo.compareprices.application.common.pickers;

import com.solrono.lodgeo.compareprices.application.common.IAlertDialogFragmentListener;

import java.util.Date;

public interface IMonthYearDateFragmentListener extends IAlertDialogFragmentListener {

  void onDateSelected(String tag, Date selectedDate);
}
