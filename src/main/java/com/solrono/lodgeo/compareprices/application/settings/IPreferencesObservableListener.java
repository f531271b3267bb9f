package com.solrono.lodgeo.compareprices.application.settings;

/**
 * The {@link IPreferencesObservableListener}
 *
 */
public interface IPreferencesObservableListener {

    /**
     * Called when the user's picture has changed
     */
    public void onUserPictureChanged();

    /**
     * Called when the preferred currency has changed
     */
    public void onPreferredCurrencyChanged();


}
