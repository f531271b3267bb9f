/*
 * Serves review saving without a backend: saveReview drops the review data and, if given a
 * listener, calls it at once with a TaskResponse wrapping null; isStarted is always false and
 * cancel does nothing.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes.reviews;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.SaveUserReviewData;
import com.solrono.lodgeo.compareprices.domains.interfaces.reviews.IReviewService;

public class ReviewMockService implements IReviewService {

    public boolean isStarted() {
        return false;
    }

    @Override
    public void saveReview(SaveUserReviewData aSaveUserReviewData, ITaskResultListener aResultListener) {
        if (aResultListener != null) {
            // Listeners receive a null payload here, unlike the factory results used by the other
            // services.
            aResultListener.onResult(new TaskResponse<>(null));
        }
    }

    public void cancel() {

    }
}
