/*
 * Maps CreditCardType values to and from their ordinal: a constant becomes its int ordinal, while
 * a numeric String or an Integer becomes the constant at that position. A List is converted in
 * place, each element run through the same method, and the same list is returned. Other input,
 * null included, gives null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;

import java.util.List;

public class CreditCardTypeOrdinalTransformer implements IObjectTransformer, ISingleton {

    /**
     * Cached copy of CreditCardType.values(), filled on first lookup because values() returns a
     * fresh array on each call.
     */
    private CreditCardType[] values;

    public CreditCardTypeOrdinalTransformer() {
    }

    public static synchronized CreditCardTypeOrdinalTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(CreditCardTypeOrdinalTransformer.class);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof CreditCardType) {
            return ((CreditCardType)anObject).ordinal();
        } else if (anObject instanceof String) {
            try {
                int anOrdinal = Integer.parseInt((String)anObject);
                if (this.values == null) {
                    this.values = CreditCardType.values();
                }
                // Only a bad number is caught: "2" gives the third constant and "x" gives null,
                // but "-1" or an ordinal past the last constant throws
                // ArrayIndexOutOfBoundsException.
                return this.values[anOrdinal];
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (anObject instanceof Integer) {
            int anOrdinal = (int)anObject;
            if (this.values == null) {
                this.values = CreditCardType.values();
            }
            return this.values[anOrdinal];
        } else if (anObject instanceof List) {
            List<Object> list = (List<Object>)anObject;
            for (int i = 0; i < list.size(); i++) {
                // Writes back into the caller's list, so the List must support set; nested lists
                // are converted recursively.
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
