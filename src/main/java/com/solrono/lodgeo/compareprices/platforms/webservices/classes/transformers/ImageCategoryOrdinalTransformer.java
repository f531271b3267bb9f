/*
 * Gives the shared transformer for ImageCategory codes; every conversion, list handling included,
 * is inherited unchanged from IntegerCodeOrdinalTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;

/**
 * Carries a ImageCategory code through unchanged (see IntegerCodeOrdinalTransformer).
 */
public class ImageCategoryOrdinalTransformer extends IntegerCodeOrdinalTransformer {

    /**
     * SingletonManager supplies the instance registered under this exact class.
     */
    public static synchronized ImageCategoryOrdinalTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(ImageCategoryOrdinalTransformer.class);
    }
}
