/*
 * Maps a booking discount result onto ReferralBookingDiscountResult by inheriting all of
 * ReferralMoneySumProxy's rules, including its currency conversion, and adds nothing.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralBookingDiscountResult;

public class ReferralBookingDiscountResultProxy extends ReferralMoneySumProxy {

    public ReferralBookingDiscountResultProxy() {
        this(ReferralBookingDiscountResult.class);
    }

    public ReferralBookingDiscountResultProxy(Class<?> modelClass) {
        super(modelClass);
    }
}
