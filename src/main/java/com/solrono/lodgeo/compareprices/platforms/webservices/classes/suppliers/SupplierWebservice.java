/*
 * Fetches one supplier by POSTing its identifying data as JSON and turning the JSON reply into a
 * SupplierResult. On its first call, getSupplier builds a single HTTP web service with a JSON
 * parser and a mapping factory over SupplierResultProxy for the reply. It also builds a reverse
 * mapping factory over SupplierIdentifiableDataReverseProxy for the request body, and keeps both
 * for later calls. Each call cancels whatever the shared service is running before setting the new
 * request and starting it with the caller's listener. Before the first call, cancel does nothing
 * and isStarted returns false.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.suppliers;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.data.SupplierIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.SupplierResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.suppliers.ISupplierService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.suppliers.SupplierResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.suppliers.SupplierIdentifiableDataReverseProxy;

import java.util.Map;

public class SupplierWebservice implements ISupplierService {

    /**
     * Created on the first getSupplier call and reused afterwards, so cancel and isStarted always
     * act on the most recent request.
     */
    private IHttpWebService<SupplierResult> getSupplierWebService;
    private ReverseModelFactory getSupplierReverseModelFactory;

    public void cancel() {
        if (this.getSupplierWebService != null) {
            this.getSupplierWebService.cancel();
        }
    }

    public boolean isStarted() {
        return this.getSupplierWebService != null && this.getSupplierWebService.isStarted();
    }

    @Override
    public void getSupplier(SupplierIdentifiableData aSupplierIdentifiableData, ITaskResultListener<SupplierResult> aResultListener) {
        if (this.getSupplierWebService == null) {
            LHttpWebService<SupplierResult> getSupplierWebService = new LHttpWebService<SupplierResult>();
            getSupplierWebService.setParser(new JsonParser());
            // The mapping factory over SupplierResultProxy builds the SupplierResult that the
            // listener receives from the parsed reply.
            getSupplierWebService.setModelFactory(new MappingModelFactory(new SupplierResultProxy()));
            this.getSupplierWebService = getSupplierWebService;
        }

        if (this.getSupplierReverseModelFactory == null) {
            this.getSupplierReverseModelFactory = new ReverseMappingModelFactory(new SupplierIdentifiableDataReverseProxy());
        }

        // The map holds the supplierId key registered by the reverse proxy and is sent as the JSON
        // body.
        Map<String, Object> map = this.getSupplierReverseModelFactory.newMap(aSupplierIdentifiableData);

        HttpRequest request =
                HttpRequestFactory.getDefaultInstance().getRequest("POST",
                        WebServiceUrlManager.getSharedInstance().getUrl("SUPPLIER_GET_SUPPLIER_KEY"), map,
                        "application/json"
                );
        // 40 * 1000 evaluates to 40000, the same timeout value ReviewWebservice uses.
        request.setTimeout(40 * 1000);

        // Cancels a lookup still in flight before the request is swapped, so two getSupplier calls
        // in a row leave only the second one running.
        this.getSupplierWebService.cancel();
        this.getSupplierWebService.setRequest(request);
        this.getSupplierWebService.start(aResultListener);
    }
}
