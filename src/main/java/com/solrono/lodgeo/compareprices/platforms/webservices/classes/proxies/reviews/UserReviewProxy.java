/*
 * Maps a user review payload onto a UserReview model. The date, text and recommendation keys are
 * routed to differently named setters. getObjectTransformer converts reviewDate through the shared
 * TimestampTransformer before it is set. The key mappings and conversion are the same as in
 * LoggedUserReviewProxy, but the model type differs.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.reviews;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.reviews.UserReview;

public class UserReviewProxy extends ModelProxy<UserReview> {

    public UserReviewProxy() {
        this(UserReview.class);
    }

    public UserReviewProxy(Class<?> modelClass) {
        super((Class) modelClass);
        setSetter("reviewDate", "setCreatedOn");
        setSetter("reviewText", "setText");
        setSetter("recommendedHotel", "setIsRecommended");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // An inherited transformer takes precedence. Only when none exists is reviewDate given the
        // shared timestamp converter, which is then stored for later lookups.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("reviewDate")) {
                objectTransformer = TimestampTransformer.getSharedInstance();
            }
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}
