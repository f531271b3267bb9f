/*
 * Maps payment type records onto PaymentType, renaming paymentTypeName to setName and
 * paymentTypeCode to setCode. The code value is converted by the same shared ordinal transformer
 * that CreditCardProxy uses for cardType, so payment codes and card types share one ordinal
 * mapping.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.payments.PaymentType;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CreditCardTypeOrdinalTransformer;

public class PaymentTypeProxy extends ModelProxy {

    public PaymentTypeProxy() {
        this(PaymentType.class);
    }

    public PaymentTypeProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("paymentTypeName", "setName");
        this.setSetter("paymentTypeCode", "setCode");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // Only paymentTypeCode gets a transformer here, and only when the superclass supplies
        // none; other keys return the superclass result as it is.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("paymentTypeCode")) {
                transformer = CreditCardTypeOrdinalTransformer.getSharedInstance();
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}
