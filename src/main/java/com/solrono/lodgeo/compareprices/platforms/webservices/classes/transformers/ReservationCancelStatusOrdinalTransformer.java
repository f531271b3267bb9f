/*
 * Shared transformer for ReservationCancelStatus codes; it overrides nothing, so Booleans give
 * null and lists convert in place as in IntegerCodeOrdinalTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;

/**
 * Carries a ReservationCancelStatus code through unchanged (see IntegerCodeOrdinalTransformer).
 */
public class ReservationCancelStatusOrdinalTransformer extends IntegerCodeOrdinalTransformer {

    /**
     * SingletonManager returns the instance held for this class.
     */
    public static synchronized ReservationCancelStatusOrdinalTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(ReservationCancelStatusOrdinalTransformer.class);
    }
}
