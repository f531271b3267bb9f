package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.util.List;

/**
 * Carries a ReservationCancelStatus code through unchanged. ReservationCancelStatus is an interface of int constants, not an enum, so
 * the code itself is the value in both directions: an Integer stays as it is, any other Number
 * or a numeric String becomes an Integer, and anything else, or null, gives null.
 */
public class ReservationCancelStatusOrdinalTransformer implements IObjectTransformer, ISingleton {

    public ReservationCancelStatusOrdinalTransformer() {
    }

    public static synchronized ReservationCancelStatusOrdinalTransformer getSharedInstance() {
        return (ReservationCancelStatusOrdinalTransformer) SingletonManager.getSharedInstance().getSingleton(ReservationCancelStatusOrdinalTransformer.class);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Integer) {
            return anObject;
        } else if (anObject instanceof Number) {
            return Integer.valueOf(((Number)anObject).intValue());
        } else if (anObject instanceof String) {
            try {
                return Integer.valueOf(((String)anObject).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (anObject instanceof List) {
            // Converts the elements in place and returns the same list, like the other ordinal
            // transformers.
            List<Object> list = (List<Object>)anObject;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, this.transform(list.get(i)));
            }
            return list;
        } else {
            return null;
        }
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent anApplicationEvent) {

    }
}
