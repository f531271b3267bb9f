/*
 * Maps transaction records onto Transaction, renaming only transactionId to setId and adding no
 * transformers; TransactionResultProxy uses it as its nested mapper.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.payments.Transaction;

public class TransactionProxy extends ModelProxy {

    public TransactionProxy() {
        this(Transaction.class);
    }

    public TransactionProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("transactionId", "setId");
    }
}
