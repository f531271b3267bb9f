/*
 * Callback that receives the CountryState chosen in a selection dialog.
 */
package com.solrono.lodgeo.compareprices.application.countries;

import com.solrono.lodgeo.compareprices.application.common.IAlertDialogFragmentListener;

public interface ISelectStateListener extends IAlertDialogFragmentListener {

  void onSelectState(CountryState countryState);
}
