/*
 * Exposes four payment operations (save a card, list cards, fetch a card's transaction, remove
 * cards) as JSON POST calls. Each operation owns one web service, built on first use with a parser
 * and a result model factory, and one reverse factory that flattens the input object into a
 * request map. A call builds that map and makes a request against the URL registered under the
 * operation's key. It then cancels whatever that same operation still has running and starts the
 * new request, which reports to the given listener. cancel and isStarted act across all four
 * operations at once.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.payments;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.CreditCardCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.CreditCardData;
import com.solrono.lodgeo.compareprices.domains.classes.data.SaveCreditCardData;
import com.solrono.lodgeo.compareprices.domains.classes.data.UserIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.RemoveCreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.TransactionResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.payments.IPaymentService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments.CreditCardResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments.CreditCardsResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments.RemoveCreditCardsResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments.TransactionResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.payments.CreditCardCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.payments.CreditCardDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.payments.SaveCreditCardDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserIdentifiableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.PaymentJsonParser;

import java.util.Map;

/**
 * Every field below stays null until its operation is first called, so the aggregate methods must
 * tolerate nulls and each operation method must build its pair before using it.
 */
public class PaymentWebservice implements IPaymentService {

    private IHttpWebService<CreditCardResult> saveCreditCardWebService;
    private ReverseModelFactory saveCreditCardReverseModelFactory;

    private IHttpWebService<CreditCardsResult> getCreditCardsWebService;
    private ReverseModelFactory getCreditCardsReverseModelFactory;

    private IHttpWebService<TransactionResult> getTransactionForCreditCardWebService;
    private ReverseModelFactory getTransactionForCreditCardReverseModelFactory;

    private IHttpWebService<RemoveCreditCardsResult> removeCreditCardsWebService;
    private ReverseModelFactory removeCreditCardsReverseModelFactory;

    /**
     * Cancels each operation that has been built; the null checks skip operations never called, so
     * calling this before any request does nothing.
     */
    public void cancel() {
        if (this.saveCreditCardWebService != null) {
            this.saveCreditCardWebService.cancel();
        }
        if (this.getCreditCardsWebService != null) {
            this.getCreditCardsWebService.cancel();
        }
        if (this.getTransactionForCreditCardWebService != null) {
            this.getTransactionForCreditCardWebService.cancel();
        }
        if (this.removeCreditCardsWebService != null) {
            this.removeCreditCardsWebService.cancel();
        }
    }

    /**
     * True when at least one built operation reports started. For example, if only a card listing
     * is running, the save clause is false and the listing clause is true, so the result is true.
     * An operation never built counts as not started, because && stops at the null check before
     * isStarted is reached.
     */
    public boolean isStarted() {
        return this.saveCreditCardWebService != null && this.saveCreditCardWebService.isStarted()
                || this.getCreditCardsWebService != null && this.getCreditCardsWebService.isStarted()
                || this.getTransactionForCreditCardWebService != null && this.getTransactionForCreditCardWebService.isStarted()
                || this.removeCreditCardsWebService != null && this.removeCreditCardsWebService.isStarted();
    }

    /**
     * Builds the service on first use with a PaymentJsonParser keyed by the save operation's key,
     * and with a model factory that maps the reply onto CreditCardResult through
     * CreditCardResultProxy.
     */
    @Override
    public void saveCreditCard(SaveCreditCardData aSaveCreditCardData, ITaskResultListener<CreditCardResult> aResultListener) {
        if (this.saveCreditCardWebService == null) {
            LHttpWebService<CreditCardResult> webService = new LHttpWebService<CreditCardResult>();
            webService.setParser(new PaymentJsonParser("PAYMENT_SAVE_CREDIT_CARD_KEY"));
            webService.setModelFactory(new MappingModelFactory(new CreditCardResultProxy()));
            this.saveCreditCardWebService = webService;
        }

        // SaveCreditCardDataReverseProxy decides which fields of the input become entries of the
        // map sent as the JSON body.
        if (this.saveCreditCardReverseModelFactory == null) {
            this.saveCreditCardReverseModelFactory = new ReverseMappingModelFactory(new SaveCreditCardDataReverseProxy());
        }
        Map<String, Object> dataMap = this.saveCreditCardReverseModelFactory.newMap(aSaveCreditCardData);
        // The same key selects both this URL and the parser configured above, so renaming it means
        // changing both places.
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("PAYMENT_SAVE_CREDIT_CARD_KEY"), dataMap, "application/json");
        // All four operations use this same 40000 timeout.
        request.setTimeout(40000);

        // Cancelling first means a save issued while another is running replaces it, leaving at
        // most one save in flight per instance. The request must be set before start so that start
        // sends the new one.
        this.saveCreditCardWebService.cancel();
        this.saveCreditCardWebService.setRequest(request);
        this.saveCreditCardWebService.start(aResultListener);
    }

    /**
     * Lists cards matching the criteria through the same build, map, cancel and start sequence,
     * using CreditCardCriteriaReverseProxy for the body and CreditCardsResultProxy for the reply.
     */
    @Override
    public void getCreditCards(CreditCardCriteria aCreditCardCriteria, ITaskResultListener<CreditCardsResult> aResultListener) {
        if (this.getCreditCardsWebService == null) {
            LHttpWebService<CreditCardsResult> webService = new LHttpWebService<CreditCardsResult>();
            webService.setParser(new PaymentJsonParser("PAYMENT_GET_CREDIT_CARDS_KEY"));
            webService.setModelFactory(new MappingModelFactory(new CreditCardsResultProxy()));
            this.getCreditCardsWebService = webService;
        }

        if (this.getCreditCardsReverseModelFactory == null) {
            this.getCreditCardsReverseModelFactory = new ReverseMappingModelFactory(new CreditCardCriteriaReverseProxy());
        }
        Map<String, Object> dataMap = this.getCreditCardsReverseModelFactory.newMap(aCreditCardCriteria);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("PAYMENT_GET_CREDIT_CARDS_KEY"), dataMap, "application/json");
        request.setTimeout(40000);

        // Replaces only a running list request from this instance; saves or removals in progress
        // are untouched, since each operation has its own service.
        this.getCreditCardsWebService.cancel();
        this.getCreditCardsWebService.setRequest(request);
        this.getCreditCardsWebService.start(aResultListener);
    }

    /**
     * Fetches the transaction for a card, shaping the body with CreditCardDataReverseProxy and the
     * reply with TransactionResultProxy.
     */
    @Override
    public void getTransactionForCreditCard(CreditCardData aCreditCardData, ITaskResultListener<TransactionResult> aResultListener) {
        if (this.getTransactionForCreditCardWebService == null) {
            LHttpWebService<TransactionResult> webService = new LHttpWebService<TransactionResult>();
            webService.setParser(new PaymentJsonParser("PAYMENT_GET_TRANSACTION_FOR_CREDIT_CARD_KEY"));
            webService.setModelFactory(new MappingModelFactory(new TransactionResultProxy()));
            this.getTransactionForCreditCardWebService = webService;
        }

        if (this.getTransactionForCreditCardReverseModelFactory == null) {
            this.getTransactionForCreditCardReverseModelFactory = new ReverseMappingModelFactory(new CreditCardDataReverseProxy());
        }
        Map<String, Object> dataMap = this.getTransactionForCreditCardReverseModelFactory.newMap(aCreditCardData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("PAYMENT_GET_TRANSACTION_FOR_CREDIT_CARD_KEY"), dataMap, "application/json");
        request.setTimeout(40000);

        this.getTransactionForCreditCardWebService.cancel();
        this.getTransactionForCreditCardWebService.setRequest(request);
        this.getTransactionForCreditCardWebService.start(aResultListener);
    }

    /**
     * Removes the cards of the identified user, building the body from
     * UserIdentifiableDataReverseProxy.
     */
    @Override
    public void removeCreditCards(UserIdentifiableData anUserIdentifiableData, ITaskResultListener<RemoveCreditCardsResult> aResultListener) {
        if (this.removeCreditCardsWebService == null) {
            LHttpWebService<RemoveCreditCardsResult> webService = new LHttpWebService<RemoveCreditCardsResult>();
            // Unlike the other three operations, the reply here is read with a plain JsonParser
            // rather than a PaymentJsonParser bound to an operation key.
            webService.setParser(new JsonParser());
            webService.setModelFactory(new MappingModelFactory(new RemoveCreditCardsResultProxy()));
            this.removeCreditCardsWebService = webService;
        }

        if (this.removeCreditCardsReverseModelFactory == null) {
            this.removeCreditCardsReverseModelFactory = new ReverseMappingModelFactory(new UserIdentifiableDataReverseProxy());
        }
        Map<String, Object> dataMap = this.removeCreditCardsReverseModelFactory.newMap(anUserIdentifiableData);
        // This key is used only for the URL, since this operation's parser takes no key.
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("PAYMENT_REMOVE_CREDIT_CARDS_KEY"), dataMap, "application/json");
        request.setTimeout(40000);

        this.removeCreditCardsWebService.cancel();
        this.removeCreditCardsWebService.setRequest(request);
        this.removeCreditCardsWebService.start(aResultListener);
    }
}
