package com.solrono.lodgeo.compareprices.domains.interfaces.payments;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.CreditCardCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.CreditCardData;
import com.solrono.lodgeo.compareprices.domains.classes.data.SaveCreditCardData;
import com.solrono.lodgeo.compareprices.domains.classes.data.UserIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.RemoveCreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.TransactionResult;

/**
 * Payment service
 *
 */
public interface IPaymentService extends ICancelableTask {
    /**
     * Save credit card service
     *
     * @param saveCreditCardData information needed to save a credit card
     * @param taskResultListener callback to return the {@link CreditCardResult CreditCardResult}
     */
    void saveCreditCard(SaveCreditCardData saveCreditCardData,
                        ITaskResultListener<CreditCardResult> taskResultListener);

    /**
     * Get credit cards service
     *
     * @param creditCardCriteria credit cards criteria used to retrieve credit cards
     * @param taskResultListener callback to return a {@link CreditCardsResult CreditCardsResult}
     */
    void getCreditCards(CreditCardCriteria creditCardCriteria,
                        ITaskResultListener<CreditCardsResult> taskResultListener);

    /**
     * Get transaction for credit card service
     *
     * @param creditCardData information needed to process a payment
     * @param taskResultListener callback to return a {@link TransactionResult TransactionResult}
     */
    void getTransactionForCreditCard(CreditCardData creditCardData,
                                     ITaskResultListener<TransactionResult> taskResultListener);

    /**
     * Remove credit cards service
     *
     * @param userIdentifiableData information needed to remove the credit cards
     * @param taskResultListener callback to return a {@link RemoveCreditCardsResult
     * RemoveCreditCardsResult}
     */
    void removeCreditCards(UserIdentifiableData userIdentifiableData,
                           ITaskResultListener<RemoveCreditCardsResult> taskResultListener);
}
