package com.solrono.lodgeo.compareprices.application.common;

/**
 * Listener to manage interractions in default alert dialog version.
 */
public interface  IAlertDialogDefaultChildFragmentListener extends IAlertDialogFragmentListener {

  /**
   * Action to perform when clicking on positive button.
   *
   * @param listenerTag tag of the dialog
   */
  void onPositiveButtonClick(String listenerTag);

  /**
   * Action to perform when clicking on negative button.
   *
   * @param listenerTag tag of the dialog
   */
  void onNegativeButtonClick(String listenerTag);
}
