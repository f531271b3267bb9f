/*
 * Callback that receives the Country chosen in a selection dialog.
 */
package com.solrono.lodgeo.compareprices.application.countries;

import com.solrono.lodgeo.compareprices.application.common.IAlertDialogFragmentListener;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Country;

public interface ISelectCountriesListener extends IAlertDialogFragmentListener {

    public void onSelectCountry(Country country);
}
