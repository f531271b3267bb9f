/*
 * Maps a logged-in user's review payload onto a LoggedUserReview model. The constructors register
 * which setter receives each incoming key. getObjectTransformer supplies a converter for the one
 * key whose raw value must be converted before it is set. LoggedUserReviewResultProxy uses this
 * class as the nested proxy for its result key.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.reviews;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.reviews.LoggedUserReview;

public class LoggedUserReviewProxy extends ModelProxy<LoggedUserReview> {

    public LoggedUserReviewProxy() {
        this(LoggedUserReview.class);
    }

    /**
     * Takes Class<?> so a caller can supply its own model type. The raw cast lets it reach the
     * superclass's typed constructor, at the cost of an unchecked conversion.
     */
    public LoggedUserReviewProxy(Class<?> modelClass) {
        super((Class) modelClass);
        setSetter("reviewDate", "setCreatedOn");
        setSetter("reviewText", "setText");
        setSetter("recommendedHotel", "setIsRecommended");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // Only reviewDate gets a transformer here. Any other key without an inherited transformer
        // comes back as null.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("reviewDate")) {
                objectTransformer = TimestampTransformer.getSharedInstance();
            }
            // Stores the transformer so that later lookups of reviewDate can find it without going
            // through this branch again.
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}
