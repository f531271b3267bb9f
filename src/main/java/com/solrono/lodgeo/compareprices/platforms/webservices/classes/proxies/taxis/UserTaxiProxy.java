/*
 * Maps a single taxi booking record onto a UserTaxi model. Each booking, reservation, contact,
 * status and timestamp key is passed to the setter of the same name. No transformers are added, so
 * values are set as the superclass delivers them.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.UserTaxi;

public class UserTaxiProxy extends ModelProxy<UserTaxi> {
    public UserTaxiProxy() {
        this(UserTaxi.class);
    }

    public UserTaxiProxy(Class<?> modelClass) {
        super((Class) modelClass);
        setSetter("bookingId", "setBookingId");
        setSetter("reservationId", "setReservationId");
        setSetter("email", "setEmail");
        setSetter("status", "setStatus");
        setSetter("uuid", "setUuid");
        setSetter("createdBooking", "setCreatedBooking");
        setSetter("createdRecordTime", "setCreatedRecordTime");
    }
}
