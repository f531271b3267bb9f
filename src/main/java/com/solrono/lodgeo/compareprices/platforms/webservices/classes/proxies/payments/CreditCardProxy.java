/*
 * Maps incoming card records onto CreditCard objects. The constructor pairs renamed keys with
 * setter names, and getObjectTransformer picks a converter for keys that need one. Both date keys
 * go through the shared TimestampTransformer and the card type through the shared ordinal
 * transformer. A nested address goes through a ModelTransformer wrapping an AddressProxy, so
 * address data follows that proxy's own rules.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.AddressProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CreditCardTypeOrdinalTransformer;

public class CreditCardProxy extends ModelProxy {

    public CreditCardProxy() {
        this(CreditCard.class);
    }

    /**
     * Another model class can be passed in to reuse these key mappings; the no-argument
     * constructor uses CreditCard.
     */
    public CreditCardProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("cardId", "setId");
        this.setSetter("cardName", "setName");
        this.setSetter("cardType", "setType");
        this.setSetter("cardHolder", "setHolder");
        this.setSetter("default", "setIsDefault");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // A transformer from the superclass wins, and the key checks below run only when it
        // returns null; a null key that reaches key.equals throws NullPointerException.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("expiryDate")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (key.equals("issueDate")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (key.equals("cardType")) {
                transformer = CreditCardTypeOrdinalTransformer.getSharedInstance();
            } else if (key.equals("address")) {
                transformer = new ModelTransformer(new AddressProxy());
            }
            // A key with no match returns null and registers nothing, while a match is stored
            // under its key.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}
