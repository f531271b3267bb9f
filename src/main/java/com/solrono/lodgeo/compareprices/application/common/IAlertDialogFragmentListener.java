package com.solrono.lodgeo.compareprices.application.common;

import com.digipolitan.libraries.ui.classes.fragments.AbstractFragment;

/**
 * Listener to manage interractions in generique alert dialog version.
 */
public interface IAlertDialogFragmentListener {

  /**
   * Action to perform when canceling the dialog with touch outside / close button.
   *
   * @param listenerTag tag of the dialog
   */
  void onCancel(String listenerTag);

  /**
   * Action to perform when dialog detects a fragment restored.
   *
   * @param fragment restored child fragment
   */
  void onAlertDialogChildFragmentRestored(AbstractFragment fragment);

}
