/*
 * Converts DestinationType to and from text: a constant becomes its toString value, and a string
 * becomes the constant whose name it matches through valueOf. Other input, null included, gives
 * null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.locations.DestinationType;

public class DestinationTypeTextTransformer implements IObjectTransformer, ISingleton {


    public DestinationTypeTextTransformer() {
    }

    public static synchronized DestinationTypeTextTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(DestinationTypeTextTransformer.class);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof DestinationType) {
            return anObject.toString();
        } else if (anObject instanceof String) {
            try {
                // valueOf needs the exact constant name, case included, so an unknown or
                // differently cased string becomes null. The round trip holds only while toString
                // returns that name.
                return DestinationType.valueOf((String)anObject);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent anApplicationEvent) {

    }
}
