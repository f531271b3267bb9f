/*
 * Reads a common result envelope whose result key holds a logged-in user's review. The constructor
 * sends result to setUserReview. getObjectTransformer converts that value through a
 * LoggedUserReviewProxy, so the setter receives a LoggedUserReview model rather than raw data.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.reviews;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserReviewResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class LoggedUserReviewResultProxy extends CommonResultProxy<LoggedUserReviewResult> {

    public LoggedUserReviewResultProxy() {
        this(LoggedUserReviewResult.class);
    }

    public LoggedUserReviewResultProxy(Class<?> modelClass) {
        super(modelClass);
        setSetter("result", "setUserReview");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // The nested ModelTransformer is built only when result has no inherited transformer. It
        // is then stored with setObjectTransformer for later lookups of the same key. Every other
        // key falls through and returns null.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("result")) {
                objectTransformer = new ModelTransformer<>(new LoggedUserReviewProxy());
            }
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}
