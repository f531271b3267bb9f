/*
 * Declares saving a user review on a service that is also an ICancelableTask.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.reviews;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.SaveUserReviewData;

public interface IReviewService extends ICancelableTask {
    /**
     * The listener is a raw type, so this signature does not fix the result class passed to it.
     */
    void saveReview(SaveUserReviewData data, ITaskResultListener callback);
}
