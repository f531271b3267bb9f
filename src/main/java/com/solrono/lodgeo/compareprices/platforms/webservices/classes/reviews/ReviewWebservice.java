/*
 * Sends a user review to the server as a JSON POST. On its first call, saveReview creates one HTTP
 * web service with a JSON parser and one reverse mapping factory, then reuses both on every later
 * call. Each call turns the review data into a map and builds a request against the URL registered
 * under the review key. It then cancels any request still running on the shared service and starts
 * the new one, reporting to the given listener. cancel and isStarted act on that same service;
 * before the first save, cancel does nothing and isStarted returns false.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reviews;

import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.data.SaveUserReviewData;
import com.solrono.lodgeo.compareprices.domains.interfaces.reviews.IReviewService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.reviews.SaveUserReviewDataReverseProxy;

import java.util.Map;

public class ReviewWebservice implements IReviewService {

    /**
     * Created on the first saveReview call and shared by cancel, isStarted and all later saves.
     */
    private IHttpWebService saveReviewWebService;
    private ReverseModelFactory saveReviewReverseModelFactory;

    public void cancel() {
        if (this.saveReviewWebService != null) {
            this.saveReviewWebService.cancel();
        }
    }

    public boolean isStarted() {
        return this.saveReviewWebService != null && this.saveReviewWebService.isStarted();
    }

    @Override
    public void saveReview(SaveUserReviewData aSaveReviewData, ITaskResultListener aResultListener) {
        if (this.saveReviewWebService == null) {
            LHttpWebService saveReviewWebService = new LHttpWebService();
            saveReviewWebService.setParser(new JsonParser());
            this.saveReviewWebService = saveReviewWebService;
        }
        if (this.saveReviewReverseModelFactory == null) {
            this.saveReviewReverseModelFactory = new ReverseMappingModelFactory(new SaveUserReviewDataReverseProxy());
        }

        // Turns the review data into the request body map, using the keys of
        // SaveUserReviewDataReverseProxy.
        Map<String, Object> map = this.saveReviewReverseModelFactory.newMap(aSaveReviewData);

        HttpRequest request =
                HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("REVIEW_SAVE_REVIEW_KEY"),
                        map, "application/json"
                );
        // 40 * 1000 evaluates to 40000, the timeout applied to this request.
        request.setTimeout(40 * 1000);

        // Cancelling first means a save still in flight on this instance is stopped before its
        // request is replaced, so only the newest save keeps running.
        this.saveReviewWebService.cancel();
        this.saveReviewWebService.setRequest(request);
        this.saveReviewWebService.start(aResultListener);
    }

}
