/*
 * Starts a local BackendServer and brings up a FragmentActivity under Robolectric so the app's
 * startup work runs. It then prints the server URL and the concrete class that
 * DependencyInjectorHelper hands back for each of fourteen service and manager interfaces. It also
 * prints every currency with its rate, the US states and the preferred locale. Nothing is
 * asserted, so the run fails only if one of these calls throws, and the server is stopped on the
 * way out either way.
 */
package com.solrono.lodgeo.compareprices;

import android.support.v4.app.FragmentActivity;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.application.countries.CountryState;
import com.solrono.lodgeo.compareprices.application.countries.CountryStateManager;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.application.settings.PreferencesManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.bookings.IBookingService;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelRecentlyViewedManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelShortlistManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.locations.ILocationService;
import com.solrono.lodgeo.compareprices.domains.interfaces.payments.IPaymentService;
import com.solrono.lodgeo.compareprices.domains.interfaces.referrals.IReferralService;
import com.solrono.lodgeo.compareprices.domains.interfaces.reviews.IReviewService;
import com.solrono.lodgeo.compareprices.domains.interfaces.search.ISearchHotelsHistoryManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.search.ISearchLocationHistoryManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.suppliers.ISupplierService;
import com.solrono.lodgeo.compareprices.domains.interfaces.taxis.ITaxisService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start example of the README: the app as Robolectric starts it, brought to the foreground by an activity,
 * then a printout of what it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Started before the try, so the finally block only has to stop a server that actually
        // started.
        BackendServer server = BackendServer.start();
        try {
            // setup() drives the activity through create, start, postCreate, resume and visible;
            // the shared managers below are read only after that has run.
            Robolectric.buildActivity(FragmentActivity.class).setup();
            System.out.println("Backend stand-in: " + server.getUrl());
            // Adding an interface to this array is enough to have its binding printed.
            Class<?>[] interfaces = {IUserService.class, ILocationService.class, IHotelService.class, IBookingService.class,
                    IPaymentService.class, IReviewService.class, ISupplierService.class, IReferralService.class,
                    ITaxisService.class, IUserManager.class, IHotelShortlistManager.class, IHotelRecentlyViewedManager.class,
                    ISearchHotelsHistoryManager.class, ISearchLocationHistoryManager.class};
            for (Class<?> anInterface : interfaces) {
                // getClass().getName() shows which concrete class the injector bound to the
                // interface, not the interface itself.
                System.out.println(anInterface.getSimpleName() + " -> "
                        + DependencyInjectorHelper.inject(anInterface).getClass().getName());
            }
            for (Currency currency : CurrencyManager.getSharedInstance().getAllCurrencies()) {
                System.out.println("Currency " + currency.getCode() + " " + currency.getSymbol() + " "
                        + currency.getDisplayName() + " rate " + currency.getRate());
            }
            // The country is passed as the lowercase code "us".
            for (CountryState state : CountryStateManager.getSharedInstance().getCountryStates("us")) {
                System.out.println("US state " + state.getCode() + " " + state.getName());
            }
            System.out.println("Preferred locale: " + PreferencesManager.getSharedInstance().getPreferredLocale());
        } finally {
            // In finally so the server's port is released even when an injection or lookup above
            // throws.
            server.stop();
        }
    }
}
