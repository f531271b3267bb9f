/*
 * Supplies the shared transformer for SubDestinationType codes; conversion of single values, lists
 * and null all comes from IntegerCodeOrdinalTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;

/**
 * Carries a SubDestinationType code through unchanged (see IntegerCodeOrdinalTransformer).
 */
public class SubDestinationTypeOrdinalTransformer extends IntegerCodeOrdinalTransformer {

    /**
     * SingletonManager hands back the instance registered for this class.
     */
    public static synchronized SubDestinationTypeOrdinalTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(SubDestinationTypeOrdinalTransformer.class);
    }
}
