/*
 * Registers the full set of card fields on top of cardId and the user-token keys, and supplies
 * value transformers for three of them. getObjectTransformer first asks the parent, and only when
 * that yields null does it pick a transformer by field name and register it with
 * setObjectTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.payments;

import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CreditCardTypeOrdinalTransformer;

public class CreditCardDataReverseProxy extends CreditCardCriteriaReverseProxy {

    public CreditCardDataReverseProxy() {

        this.setKey("cardName", "cardName");
        this.setKey("cardType", "cardType");
        this.setKey("cardNumber", "cardNumber");
        this.setKey("cardHolder", "cardHolder");
        this.setKey("expiryDate", "expiryDate");
        this.setKey("cvvCode", "cvvCode");
        this.setKey("issueDate", "issueDate");
        this.setKey("issueNumber", "issueNumber");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        Object objectTransformer = super.getObjectTransformer(aField);

        // A field other than expiryDate, issueDate or cardType that has no inherited transformer
        // falls through, returns null and gets nothing registered.
        if (objectTransformer == null) {

            if (aField.equals("expiryDate")) {
                // Both date fields share the one instance returned by getSharedInstance, rather
                // than each getting a new object.
                objectTransformer = TimestampTransformer.getSharedInstance();
            } else if (aField.equals("issueDate")) {
                objectTransformer = TimestampTransformer.getSharedInstance();
            } else if (aField.equals("cardType")) {
                objectTransformer = CreditCardTypeOrdinalTransformer.getSharedInstance();
            }

            if (objectTransformer != null) {
                this.setObjectTransformer(aField, (IObjectTransformer) objectTransformer);
            }
        }

        return (IObjectTransformer) objectTransformer;
    }

}
