/*
 * Maps one cancelled reservation from a response onto CancelledReservation. The constructor routes
 * response keys to setters whose names differ from the keys. getObjectTransformer picks, key by
 * key, the converter applied to a value: nested user, hotel and payment-type objects go through
 * their own proxies, dates and times through the shared timestamp transformer, and currency codes
 * through the shared currency transformer. Cancel status goes through an ordinal transformer. A
 * transformer is created on the first request for its key and then stored on the proxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.CancelledReservation;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments.PaymentTypeProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users.UserProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ReservationCancelStatusOrdinalTransformer;

public class CancelledReservationProxy extends ModelProxy {

    public CancelledReservationProxy() {
        this(CancelledReservation.class);
    }

    /**
     * Accepts another model class so that subclasses can reuse this key mapping.
     */
    public CancelledReservationProxy(Class<?> aModelClass) {
        super(aModelClass);
        this.setSetter("reservationId", "setId");
        // hotelCurrencyCode and currencyCode both feed setCurrency, so when a response carries
        // both, whichever is applied later decides the stored currency.
        this.setSetter("hotelCurrencyCode", "setCurrency");
        this.setSetter("currencyCode", "setCurrency");
        this.setSetter("bookedDate", "setBookingDate");
        this.setSetter("priceInRequestedCurrency", "setPriceAtReservation");
        this.setSetter("smokingPreference", "setSmokingPreferences");
        // reservationLevelCancel lands in setCancelStatus and, like cancelStatus, is converted by
        // the ordinal transformer below.
        this.setSetter("reservationLevelCancel", "setCancelStatus");
        // The guest count from the response is stored as the number of adults.
        this.setSetter("numberOfGuests", "setNumberOfAdults");
    }

    /**
     * Matches keys exactly and case-sensitively. Keys not listed in the chain get null, and
     * nothing is stored for them.
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        IObjectTransformer transformer = super.getObjectTransformer(aKey);
        if (transformer == null) {
            // Nested objects get a new ModelTransformer the first time their key is resolved,
            // while the date, currency and status transformers are shared instances.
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

            // Storing the result means the chain runs once per known key on this proxy; an unknown
            // key stores nothing and is checked again on each lookup.
            if (transformer != null) {
                this.setObjectTransformer(aKey, transformer);
            }
        }

        return transformer;
    }

}
