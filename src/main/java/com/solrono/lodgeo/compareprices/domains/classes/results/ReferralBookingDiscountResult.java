package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralMoneySum;

import java.io.Serializable;
import java.util.Locale;

/**
 * The discount a booking gets from the referral programme: an amount and its currency. Equality
 * and cloning are those of ReferralMoneySum.
 */
public class ReferralBookingDiscountResult extends ReferralMoneySum implements Serializable, Cloneable {

    public static final Parcelable.Creator<ReferralBookingDiscountResult> CREATOR = AbstractParcelable.getCreator(ReferralBookingDiscountResult.class);

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return String.format(Locale.US, "ReferralBookingDiscountResult [amount_=%s, currency_=%s]", this.getAmount(), this.getCurrency());
    }
}
