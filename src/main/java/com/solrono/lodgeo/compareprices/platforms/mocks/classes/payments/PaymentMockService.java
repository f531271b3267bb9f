/*
 * Handles saved-card and transaction requests by returning results built by the shared
 * ModelMockFactory. No card data is stored, read or sent anywhere in this class. Each method calls
 * the listener synchronously with a TaskResponse that wraps the factory result, and does nothing
 * when the listener is null. Nothing passed to saveCreditCard is kept by this class.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes.payments;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.CreditCardCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.CreditCardData;
import com.solrono.lodgeo.compareprices.domains.classes.data.SaveCreditCardData;
import com.solrono.lodgeo.compareprices.domains.classes.data.UserIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.RemoveCreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.TransactionResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.payments.IPaymentService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.ModelMockFactory;

public class PaymentMockService implements IPaymentService {

    /**
     * No-op, since each call has already answered before it returns.
     */
    public void cancel() {

    }

    /**
     * Always false, because no request stays in progress.
     */
    public boolean isStarted() {
        return false;
    }

    @Override
    public void saveCreditCard(SaveCreditCardData aSaveCreditCardData, ITaskResultListener<CreditCardResult> aResultListener) {
        if (aResultListener != null) {
            // The card details are not kept, and a null listener means the result is not even
            // built.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCreditCardResult()));
        }
    }

    @Override
    public void getCreditCards(CreditCardCriteria aCreditCardCriteria, ITaskResultListener<CreditCardsResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCreditCardsResult()));
        }
    }

    @Override
    public void getTransactionForCreditCard(CreditCardData aCreditCardData, ITaskResultListener<TransactionResult> aResultListener) {
        if (aResultListener != null) {
            // The transaction is not looked up from the card data; the factory's result is
            // returned for any card.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newTransactionResult()));
        }
    }

    @Override
    public void removeCreditCards(UserIdentifiableData anUserIdentifiableData, ITaskResultListener<RemoveCreditCardsResult> aResultListener) {
        if (aResultListener != null) {
            // Removal changes nothing here: the user data is ignored and the factory's result is
            // reported.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newRemoveCreditCardsResult()));
        }
    }
}
