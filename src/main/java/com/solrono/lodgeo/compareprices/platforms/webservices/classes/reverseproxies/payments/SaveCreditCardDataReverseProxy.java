/*
 * Adds the billing address keys to the card data mapping; the card transformers come unchanged
 * from CreditCardDataReverseProxy.getObjectTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.payments;

public class SaveCreditCardDataReverseProxy extends CreditCardDataReverseProxy {

    public SaveCreditCardDataReverseProxy() {
        this.setKey("addressLine1", "addressLine1");
        this.setKey("addressLine2", "addressLine2");
        this.setKey("postCode", "postCode");
        this.setKey("stateCode", "stateCode");
    }

}
