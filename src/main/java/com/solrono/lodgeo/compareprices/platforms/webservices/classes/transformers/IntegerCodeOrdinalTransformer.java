package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.transformers.numbers.IntegerTransformer;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

import java.util.List;

/**
 * Carries a code of an interface of int constants (not an enum) through unchanged, so the code
 * itself is the value in both directions: a Number or a numeric String becomes an Integer, and
 * anything else, or null, gives null. A list is converted in place, like the other ordinal
 * transformers.
 */
public abstract class IntegerCodeOrdinalTransformer implements IObjectTransformer, ISingleton {

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof List) {
            List<Object> list = (List<Object>)anObject;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, this.transform(list.get(i)));
            }
            return list;
        }
        return anObject instanceof Boolean ? null : IntegerTransformer.getSharedInstance().transform(anObject);
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent anApplicationEvent) {

    }
}
