/*
 * Shared transformer for ResultCode codes, relying entirely on IntegerCodeOrdinalTransformer for
 * conversion and list handling.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;

/**
 * Carries a ResultCode code through unchanged (see IntegerCodeOrdinalTransformer).
 */
public class ResultCodeOrdinalTransformer extends IntegerCodeOrdinalTransformer {

    /**
     * The instance comes from SingletonManager, keyed by this class.
     */
    public static synchronized ResultCodeOrdinalTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(ResultCodeOrdinalTransformer.class);
    }
}
