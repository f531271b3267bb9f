/*
 * Exposes a shared transformer for OSType codes; it adds no conversion logic of its own beyond
 * IntegerCodeOrdinalTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;

/**
 * Carries a OSType code through unchanged (see IntegerCodeOrdinalTransformer).
 */
public class OSTypeOrdinalTransformer extends IntegerCodeOrdinalTransformer {

    /**
     * Returns the instance SingletonManager keeps for this class.
     */
    public static synchronized OSTypeOrdinalTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(OSTypeOrdinalTransformer.class);
    }
}
