/*
 * Callback for a card type picked from a list; extending the alert dialog listener lets it pass
 * through setters typed to that wider interface.
 */
package com.solrono.lodgeo.compareprices.application.creditcards;

import com.solrono.lodgeo.compareprices.application.common.IAlertDialogFragmentListener;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;

public interface ISelectCreditCardTypeListener extends IAlertDialogFragmentListener {

    void onCreditCardTypeSelected(CreditCardType creditCardType);
}
