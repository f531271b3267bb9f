package com.solrono.lodgeo.compareprices.domains.interfaces.bookings;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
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

/**
 * Booking service
 *
 */
public interface IBookingService extends ICancelableTask {
    /**
     * Start booking service
     *
     * @param startBookingData information needed to start a booking
     * @param taskResultListener callback to return the {@link ReservationResult ReservationResult}
     */
    void startBooking(StartBookingData startBookingData,
                      ITaskResultListener<ReservationResult> taskResultListener);

    /**
     * Finalize booking service
     *
     * @param finalizeBookingData information needed to finalize a booking
     * @param taskResultListener callback to return the {@link ReservationResult ReservationResult}
     */
    void finalizeBooking(FinalizeBookingData finalizeBookingData,
                         ITaskResultListener<ReservationResult> taskResultListener);

    /**
     * Get reservations service
     *
     * @param bookingsCriteria criteria used to retrieve the bookings
     * @param taskResultListener callback to return the {@link LoggedReservationsResult
     * LoggedReservationsResult}
     */
    void getReservations(BookingsCriteria bookingsCriteria,
                         ITaskResultListener<LoggedReservationsResult> taskResultListener);

    /**
     * Get reservation service
     *
     * @param reservationIdentifiableData information needed to retrieve a reservation
     * @param taskResultListener callback to return the {@link LoggedReservationResult
     * LoggedReservationResult}
     */
    void getReservation(ReservationIdentifiableData reservationIdentifiableData,
                        ITaskResultListener<LoggedReservationResult> taskResultListener);

    /**
     * Cancel booking service
     *
     * @param cancelBookingData information needed to cancel a booking
     * @param taskResultListener callback to return the {@link CancelBookingResult
     * CancelBookingResult}
     */
    void cancelBooking(CancelBookingData cancelBookingData,
                       ITaskResultListener<CancelBookingResult> taskResultListener);
}
