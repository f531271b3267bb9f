/*
 * Stands in for the booking service by answering every request with a result built by the shared
 * ModelMockFactory, without doing any booking work. Each operation ignores its input data, wraps
 * the factory's result in a TaskResponse and hands it to the listener before returning. Callers
 * therefore receive the reply synchronously, on their own thread. The class has no fields, so
 * calls share no state and need no particular order.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes.bookings;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.BookingsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.CancelBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FinalizeBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReservationIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CancelBookingResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.bookings.IBookingService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.ModelMockFactory;

public class BookingMockService implements IBookingService {

    /**
     * Does nothing, because each operation has already delivered its result by the time it
     * returns, so nothing is left running to stop.
     */
    public void cancel() {

    }

    /**
     * Always returns false, since no operation here leaves work running after it returns.
     */
    public boolean isStarted() {
        return false;
    }

    @Override
    public void startBooking(StartBookingData aStartBookingData, ITaskResultListener<ReservationResult> aResultListener) {
        // A null listener makes the call a no-op: the factory is never asked for a result, and the
        // caller gets neither an error nor a reply.
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReservationResult()));
        }
    }

    @Override
    public void finalizeBooking(FinalizeBookingData aFinalizeBookingData, ITaskResultListener<ReservationResult> aResultListener) {
        // The finalize data is not read, so this answers with the same kind of ReservationResult
        // that startBooking gives.
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReservationResult()));
        }
    }

    @Override
    public void getReservations(BookingsCriteria aBookingsCriteria, ITaskResultListener<LoggedReservationsResult> aResultListener) {
        // The criteria are not read, so any filter yields whatever newLoggedReservationsResult
        // builds.
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newLoggedReservationsResult()));
        }
    }

    @Override
    public void getReservation(ReservationIdentifiableData aReservationIdentifiableData, ITaskResultListener<LoggedReservationResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newLoggedReservationResult()));
        }
    }

    @Override
    public void cancelBooking(CancelBookingData aCancelBookingData, ITaskResultListener<CancelBookingResult> aResultListener) {
        if (aResultListener != null) {
            // No reservation is looked up or changed; the cancel data is ignored and the factory's
            // result is reported.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCancelBookingResult()));
        }
    }
}
