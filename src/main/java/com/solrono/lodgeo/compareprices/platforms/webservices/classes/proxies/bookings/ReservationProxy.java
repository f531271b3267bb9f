/*
 * Maps incoming reservation data onto the Reservation model. The constructor renames incoming keys
 * to the model's setter names. getObjectTransformer picks, for each key, how a raw value is
 * converted: nested objects (user, hotel, payment types) go through their own proxies inside a
 * ModelTransformer, while dates, currencies and cancel status use shared converter instances. The
 * lookup asks the parent first and only then falls back to the key list below, registering any
 * transformer it builds.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.Reservation;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels.HotelProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments.PaymentTypeProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users.UserProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ReservationCancelStatusOrdinalTransformer;

public class ReservationProxy extends ModelProxy {

	/**
	 * Binds the default key mapping to the Reservation model class.
	 */
	public ReservationProxy() {
		this(Reservation.class);
	}
	/**
	 * Lets a caller apply the same renames and transformers to another model class.
	 */
	public ReservationProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("reservationId", "setId");
		// Both hotelCurrencyCode and currencyCode feed setCurrency, and both keys are also given
		// CurrencyTransformer in getObjectTransformer.
		this.setSetter("hotelCurrencyCode", "setCurrency");
		this.setSetter("currencyCode", "setCurrency");
		this.setSetter("bookedDate", "setBookingDate");
		this.setSetter("priceInRequestedCurrency", "setPriceAtReservation");
		this.setSetter("smokingPreference", "setSmokingPreferences");
		this.setSetter("reservationLevelCancel", "setCancelStatus");
		// The guest count is routed into the adults field; there is no separate mapping for
		// children here.
		this.setSetter("numberOfGuests", "setNumberOfAdults");
	}

	@Override
	public IObjectTransformer getObjectTransformer(final String aKey) {
		// A transformer from the parent lookup takes priority, and the key list below is reached
		// only when it returns null.
		IObjectTransformer transformer = super.getObjectTransformer(aKey);
		
		if (transformer == null) {
			// The key must be non-null: once the parent returns null, aKey.equals would throw
			// NullPointerException on a null key.
			if (aKey.equals("user")) {
				// Nested-object branches build a new ModelTransformer around a fresh proxy on each
				// miss, while the date, currency and cancel-status branches reuse shared
				// instances.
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
			
			// For a key not in the list, nothing is registered and null is returned.
			if (transformer != null) {
				this.setObjectTransformer(aKey, transformer);
			}
		}
		
		return transformer;
	}
}
