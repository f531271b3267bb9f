package com.solrono.lodgeo.compareprices.application.creditcards;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;

import java.io.Serializable;

/**
 * One row of the card type list: wraps a CreditCardType so the list adapter gets a Parcelable.
 */
public class CreditCardTypeItem extends AbstractParcelable implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<CreditCardTypeItem> CREATOR = getCreator(CreditCardTypeItem.class);

    private CreditCardType creditCardType;

    public CreditCardTypeItem(CreditCardType aCreditCardType) {
        this.creditCardType = aCreditCardType;
    }

    public CreditCardType getCreditCardType() {
        return this.creditCardType;
    }
}
