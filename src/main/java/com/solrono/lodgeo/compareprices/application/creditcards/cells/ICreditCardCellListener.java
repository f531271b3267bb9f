/*
 * Callbacks for taps on a card row's default tick and edit button, identified by row position.
 */
package com.solrono.lodgeo.compareprices.application.creditcards.cells;

public interface ICreditCardCellListener {

    void onCardDefaultClick(int position);

    void onCardEditClick(int position);
}
