/*
 * Converts RateType to and from text the same way, with toString one way and valueOf the other,
 * returning null for any other input, null included.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.payments.RateType;

public class RateTypeTextTransformer implements IObjectTransformer, ISingleton {


    public RateTypeTextTransformer() {
    }

    public static synchronized RateTypeTextTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(RateTypeTextTransformer.class);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof RateType) {
            return anObject.toString();
        } else if (anObject instanceof String) {
            try {
                // An unmatched string, such as a name in other case or with extra spaces, makes
                // valueOf throw IllegalArgumentException, which is caught so the caller gets null.
                return RateType.valueOf((String)anObject);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Application events need no handling, since the transformer keeps no state.
     */
    @Override
    public void handleApplicationEvent(ApplicationEvent anApplicationEvent) {

    }
}
