/*
 * Declares the taxi operations: creating and cancelling a booking, estimating trip time and price,
 * and listing a user's bookings. Each call returns void and delivers its outcome only to the
 * listener given. Unlike the referral, review, supplier and user services, this interface does not
 * extend ICancelableTask.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.taxis;

import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.CancelTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimateTimeTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxiData;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxiResult;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.cancelBookingTaxiData;

public interface ITaxisService {
    void createTaxiBooking(StartBookingTaxiData startBookingTaxiData, ITaskResultListener<ReservationTaxiResult> callback);

    void cancelTaxiBooking(cancelBookingTaxiData cancelBookingTaxiData, ITaskResultListener<CancelTaxiResult> callback);

    /**
     * The time estimate comes back as a plain CommonResult, while the price estimate below has its
     * own dedicated result type.
     */
    void estimateTimeTaxi(StimateTimeTaxiData stimateTimeTaxiData, ITaskResultListener<CommonResult> callback);

    void estimatePriceTaxi(StimatePriceTaxiData stimatePriceTaxiData, ITaskResultListener<StimatePriceTaxiResult> callback);

    /**
     * Takes user data and delivers the list of bookings wrapped in a UserTaxiResult.
     */
    void getTaxisBookings(UserTaxiData userTaxiData, ITaskResultListener<UserTaxiResult> callback);
}
