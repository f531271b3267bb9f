/*
 * Maps ReferralPaymentReportStatus values to and from their ordinal: a constant becomes its int
 * ordinal, and a numeric String or an Integer becomes the constant at that index. Lists are
 * converted element by element in place and returned; anything else, null included, gives null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentReportStatus;

import java.util.List;

public class ReferralPaymentReportStatusOrdinalTransformer implements IObjectTransformer, ISingleton {

    /**
     * Lazily cached result of values(), since each values() call allocates a new array; both
     * lookup branches fill it on first need.
     */
    private ReferralPaymentReportStatus[] values;

    public ReferralPaymentReportStatusOrdinalTransformer() {
    }

    public static synchronized ReferralPaymentReportStatusOrdinalTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(ReferralPaymentReportStatusOrdinalTransformer.class);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof ReferralPaymentReportStatus) {
            return ((ReferralPaymentReportStatus)anObject).ordinal();
        } else if (anObject instanceof String) {
            try {
                int anOrdinal = Integer.parseInt((String)anObject);
                if (this.values == null) {
                    this.values = ReferralPaymentReportStatus.values();
                }
                return this.values[anOrdinal];
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (anObject instanceof Integer) {
            // An ordinal of 0 gives the first status, while a negative one or one past the last
            // status throws ArrayIndexOutOfBoundsException, which nothing here catches.
            int anOrdinal = (int)anObject;
            if (this.values == null) {
                this.values = ReferralPaymentReportStatus.values();
            }
            return this.values[anOrdinal];
        } else if (anObject instanceof List) {
            // Each element is transformed on its own, so a list of constants becomes a list of
            // Integers, and the reverse, inside the same list object.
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
