/*
 * Builds the payment-type part of a finalize-booking dictionary, used by
 * FinalizeBookingDataReverseProxy for its paymentType field. It keys paymentTypeName,
 * paymentTypeCode and prePayment. In this class only paymentTypeCode is converted, through the
 * shared CreditCardTypeOrdinalTransformer, which is obtained on first lookup and stored.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CreditCardTypeOrdinalTransformer;

/**
 * Reverse proxy dedicated to generate dictionary representing a final booking payment type data
 */
public class FinalizeBookingPaymentTypeDataReverseProxy extends ReverseModelProxy {

    /**
     * Build a {@link FinalizeBookingPaymentTypeDataReverseProxy}
     */
    public FinalizeBookingPaymentTypeDataReverseProxy() {
        this.setKey("paymentTypeName", "paymentTypeName");
        this.setKey("paymentTypeCode", "paymentTypeCode");
        this.setKey("prePayment", "prePayment");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            // paymentTypeName and prePayment match no branch, so unless the base lookup has a
            // transformer for them, this method returns null.
            if (aField.equals("paymentTypeCode")) {
                ot = CreditCardTypeOrdinalTransformer.getSharedInstance();
            }
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }
}
