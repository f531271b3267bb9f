/*
 * Callbacks a search bar raises for text edits, submitted searches and cancel-button visibility.
 */
package com.solrono.lodgeo.compareprices.application.widgets;

public interface LSearchBarListener {

    void onSearchFieldTextChanged(String searchText);
    void onSearchRequested(String searchText);
    void showCancelButton();
    void hideCancelButton();
}
