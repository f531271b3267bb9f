/*
 * Provides the shared transformer for RequestedReservationType codes, with all conversion,
 * including lists and null input, inherited from IntegerCodeOrdinalTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;

/**
 * Carries a RequestedReservationType code through unchanged (see IntegerCodeOrdinalTransformer).
 */
public class RequestedReservationTypeOrdinalTransformer extends IntegerCodeOrdinalTransformer {

    /**
     * Fetched through SingletonManager under this class.
     */
    public static synchronized RequestedReservationTypeOrdinalTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(RequestedReservationTypeOrdinalTransformer.class);
    }
}
