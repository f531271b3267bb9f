/*
 * Maps one reservation entry from a response onto LoggedReservation. The constructor routes
 * response keys whose names differ from the setters, and getObjectTransformer picks a converter
 * per key: nested user, hotel and payment-type objects use their own proxies, timestamps use the
 * shared timestamp transformer, and currency codes use the shared currency transformer. Cancel
 * status uses an ordinal transformer. The key renames and transformers here match
 * CancelledReservationProxy key for key, so the two mappings stay in step only if edited together.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.LoggedReservation;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments.PaymentTypeProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users.UserProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ReservationCancelStatusOrdinalTransformer;

public class LoggedReservationProxy extends ModelProxy {

    public LoggedReservationProxy() {
        this(LoggedReservation.class);
    }

    /**
     * Accepts another model class so that subclasses can reuse this key mapping.
     */
    public LoggedReservationProxy(Class<?> aModelClass) {
        super(aModelClass);
        this.setSetter("reservationId", "setId");
        // Two response keys feed setCurrency here, so a response carrying both keeps whichever is
        // applied later.
        this.setSetter("hotelCurrencyCode", "setCurrency");
        this.setSetter("currencyCode", "setCurrency");
        this.setSetter("bookedDate", "setBookingDate");
        this.setSetter("priceInRequestedCurrency", "setPriceAtReservation");
        this.setSetter("smokingPreference", "setSmokingPreferences");
        // reservationLevelCancel is stored as the cancel status and converted by the same ordinal
        // transformer as cancelStatus.
        this.setSetter("reservationLevelCancel", "setCancelStatus");
        // The guest count from the response is stored as the number of adults.
        this.setSetter("numberOfGuests", "setNumberOfAdults");
    }

    /**
     * The parent is asked first; on a miss the chain matches the key exactly, and an unlisted key
     * yields null with nothing stored.
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        IObjectTransformer transformer = super.getObjectTransformer(aKey);
        if (transformer == null) {
            // Nested models get a new ModelTransformer when their key is first resolved, whereas
            // date, currency and status conversions reuse shared instances.
            if (aKey.equals("user")) {
                transformer = new ModelTransformer(new UserProxy());
            } else if (aKey.equals("hotel")) {
                transformer = new ModelTransformer(new HotelProxy());
            } else if (aKey.equals("arrivalDate")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (aKey.equals("departureDate")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (aKey.equals("acceptedPaymentTypes")) {
                transformer = new ModelTransformer(new PaymentTypeProxy());
            } else if (aKey.equals("paymentType")) {
                transformer = new ModelTransformer(new PaymentTypeProxy());
            } else if (aKey.equals("hotelCurrencyCode")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (aKey.equals("currencyCode")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (aKey.equals("currency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (aKey.equals("currencyAtReservation")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (aKey.equals("bookingDate")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (aKey.equals("bookedDate")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (aKey.equals("cancelStatus")) {
                transformer = ReservationCancelStatusOrdinalTransformer.getSharedInstance();
            } else if (aKey.equals("reservationLevelCancel")) {
                transformer = ReservationCancelStatusOrdinalTransformer.getSharedInstance();
            } else if (aKey.equals("checkInTime")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (aKey.equals("checkOutTime")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (aKey.equals("depositCurrency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            }

            // Caching the built transformer on the proxy means later lookups of the same key need
            // not walk the chain again.
            if (transformer != null) {
                this.setObjectTransformer(aKey, transformer);
            }
        }

        return transformer;
    }

}
