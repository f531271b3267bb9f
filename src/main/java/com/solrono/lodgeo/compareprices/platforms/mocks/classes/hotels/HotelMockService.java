/*
 * Answers every hotel search, detail and availability request with a prepared result from the
 * shared ModelMockFactory, without reading the criteria passed in. Each method checks the listener
 * for null, wraps the factory's result in a TaskResponse and calls onResult directly, so the reply
 * arrives before the method returns. All eight search methods, plain and similar, answer with
 * newHotelsResult. Quick and long variants therefore cannot be told apart by their output. No
 * fields are kept, so there is no shared state and no required call order.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes.hotels;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelAvailabilitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelDetailsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchSimilarHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelAvailabilitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.ModelMockFactory;

public class HotelMockService implements IHotelService {

    /**
     * No-op, because no call here leaves a pending task that could be cancelled.
     */
    public void cancel() {

    }

    /**
     * Reports false at all times; every operation completes inline, so no task is ever left
     * started.
     */
    public boolean isStarted() {
        return false;
    }

    @Override
    public void quickSearchHotelsByDestination(SearchHotelsCriteria aSearchHotelsCriteria, ITaskResultListener<HotelsResult> aResultListener) {
        // With a null listener nothing happens at all; otherwise the listener is invoked on the
        // caller's thread within this call.
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelsResult()));
        }
    }

    @Override
    public void quickSearchHotelsByLocation(SearchHotelsCriteria aSearchHotelsCriteria, ITaskResultListener<HotelsResult> aResultListener) {
        // Gives the same reply as the quick destination search, because the location part of the
        // criteria is never read.
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelsResult()));
        }
    }

    @Override
    public void longSearchHotelsByDestination(SearchHotelsCriteria aSearchHotelsCriteria, ITaskResultListener<HotelsResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelsResult()));
        }
    }

    @Override
    public void longSearchHotelsByLocation(SearchHotelsCriteria aSearchHotelsCriteria, ITaskResultListener<HotelsResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelsResult()));
        }
    }

    @Override
    public void getHotel(HotelDetailsCriteria aHotelDetailsCriteria, ITaskResultListener<HotelResult> aResultListener) {
        if (aResultListener != null) {
            // The details criteria do not select which hotel comes back; the result is whatever
            // newHotelResult builds.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelResult()));
        }
    }

    @Override
    public void getHotelAvailabilities(HotelAvailabilitiesCriteria aHotelAvailabilitiesCriteria, ITaskResultListener<HotelAvailabilitiesResult> aResultListener) {
        if (aResultListener != null) {
            // Availability is not worked out from anything in the criteria; the factory's result
            // is passed on as it is.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelAvailabilitiesResult()));
        }
    }

    @Override
    public void quickSearchSimilarHotelsByDestination(SearchSimilarHotelsCriteria aSearchSimilarHotelsCriteria, ITaskResultListener<HotelsResult> aResultListener) {
        if (aResultListener != null) {
            // Similar-hotel searches also use newHotelsResult, so callers receive the same type of
            // result as from a plain search.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelsResult()));
        }
    }

    @Override
    public void quickSearchSimilarHotelsByLocation(SearchSimilarHotelsCriteria aSearchSimilarHotelsCriteria, ITaskResultListener<HotelsResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelsResult()));
        }
    }

    @Override
    public void longSearchSimilarHotelsByDestination(SearchSimilarHotelsCriteria aSearchSimilarHotelsCriteria, ITaskResultListener<HotelsResult> aResultListener) {
        if (aResultListener != null) {
            // The long and quick variants behave identically here, including doing nothing for a
            // null listener.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelsResult()));
        }
    }

    @Override
    public void longSearchSimilarHotelsByLocation(SearchSimilarHotelsCriteria aSearchSimilarHotelsCriteria, ITaskResultListener<HotelsResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newHotelsResult()));
        }
    }
}
