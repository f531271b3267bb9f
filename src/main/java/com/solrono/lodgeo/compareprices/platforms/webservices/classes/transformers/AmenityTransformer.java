/*
 * Converts amenities in both directions for web service mapping. An Amenity becomes its code, and
 * a code string becomes the Amenity that AmenityManager returns for it. A list of codes becomes a
 * new list of amenities in the same order, and any other input, null included, yields null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.application.amenities.AmenityManager;
import com.solrono.lodgeo.compareprices.domains.classes.amenities.Amenity;

import java.util.ArrayList;
import java.util.List;

public class AmenityTransformer implements IObjectTransformer, ISingleton {

    public AmenityTransformer() {
    }

    public static synchronized AmenityTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(AmenityTransformer.class);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Amenity) {
            return ((Amenity)anObject).getCode();
        } else if (anObject instanceof List) {
            List<Amenity> aAmenities = new ArrayList<>();
            // The list must hold String codes: the unchecked cast accepts any list, but a
            // non-String element throws ClassCastException when the loop reads it. The input list
            // itself is left unchanged.
            List<String> codes = (List<String>)anObject;
            for (String code : codes) {
                aAmenities.add(AmenityManager.getSharedInstance().getAmenity(code));
            }
            return aAmenities;
        } else if (anObject instanceof String) {
            return AmenityManager.getSharedInstance().getAmenity((String)anObject);
        }
        return null;
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent anApplicationEvent) {

    }
}
