/*
 * Checks PreferencesManager against the app start and against the backend. A custom Application
 * subclass saves French before the normal start runs. A run configured with a German qualifier
 * checks the defaults derived from the system locale. A fresh manager reads back every setter's
 * value, and a local BackendServer records the query that the tax preference shapes. The shared
 * instance and the default SharedPreferences are the state linking these steps. Observers added to
 * the shared instance hear only the currency and picture changes.
 */
package com.solrono.lodgeo.compareprices.application;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.application.distanceunits.DistanceUnit;
import com.solrono.lodgeo.compareprices.application.settings.IPreferencesObservableListener;
import com.solrono.lodgeo.compareprices.application.settings.PreferencesManager;
import com.solrono.lodgeo.compareprices.domains.classes.data.LanguageIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CountriesResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.locations.ILocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The preferences job from the start, and the start with a saved language.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesJobsTest {

    /** The app started again after French was saved: the preference is on the device before Application.onCreate. */
    public static class RestartedAfterFrenchWasSaved extends Application {
        @Override
        public void onCreate() {
            // Writing before super.onCreate() places the French choice in the shared preferences
            // ahead of whatever the start reads.
            PreferencesManager.getSharedInstance().setPreferredLocale(Locale.FRANCE);
            super.onCreate();
        }
    }

    @Test
    @Config(application = RestartedAfterFrenchWasSaved.class)
    public void theStartAppliesTheSavedLanguageWhenItDiffersFromTheDevices() {
        // The system resources stay English, so the French seen next comes from the app applying
        // its saved choice, not from the device.
        assertEquals("en", android.content.res.Resources.getSystem().getConfiguration().locale.getLanguage());
        // The saved locale is applied both to the application's resource configuration and to the
        // JVM default locale.
        assertEquals(Locale.FRANCE, RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
        assertEquals(Locale.FRANCE, Locale.getDefault());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void withNothingSavedTheDefaultsFollowTheSystemLocale() {
        // Reads the raw store to see what the start itself wrote, apart from anything the
        // manager's getters write on access.
        SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The start matched the device's locale to an available one, and saved it.
        assertEquals(Arrays.asList("de", "DE"), Arrays.asList(saved.getString(PreferencesManager.PREF_LOCALE, null),
                saved.getString(PreferencesManager.PREF_LOCALE_COUNTRY, null)));
        // Before any getter runs, the nightly-rates key is absent; it only appears after the first
        // read, as checked below.
        assertFalse(saved.contains(PreferencesManager.PREF_AVERAGE_NIGHTLY_RATES));

        PreferencesManager preferences = PreferencesManager.getSharedInstance();
        assertEquals(new Locale("de", "DE"), preferences.getPreferredLocale());
        // With nothing saved, EUR and metric are derived from the de-DE locale.
        assertEquals("EUR", preferences.getPreferredCurrency().getCode());
        assertEquals(DistanceUnit.METRIC, preferences.getPreferredDistanceUnit().getId());
        // DE is a total-price and a tax-required country; both flags are saved on first read.
        assertFalse(preferences.getPreferredAverageNightlyRates());
        assertTrue(preferences.getPreferredIncludingTaxAndFees());
        // Both keys now exist, so the two getters above saved the values they derived.
        assertTrue(saved.contains(PreferencesManager.PREF_AVERAGE_NIGHTLY_RATES)
                && saved.contains(PreferencesManager.PREF_INCLUDING_TAX_AND_FEES));
    }

    @Test
    public void eachSetterIsReadBackByANewManagerAndTheCurrencyAndPictureSettersNotify() {
        // Final so the anonymous observer can append to it.
        final List<String> notified = new ArrayList<>();
        IPreferencesObservableListener observer = new IPreferencesObservableListener() {
            @Override
            public void onUserPictureChanged() {
                notified.add("picture");
            }

            @Override
            public void onPreferredCurrencyChanged() {
                notified.add("currency");
            }
        };
        PreferencesManager preferences = PreferencesManager.getSharedInstance();
        preferences.addObserver(observer);
        // The device is en_US, neither a total-price nor a tax-required country.
        assertTrue(preferences.getPreferredAverageNightlyRates());
        assertFalse(preferences.getPreferredIncludingTaxAndFees());
        // Six setters run, but only the currency and picture setters notify, in that order;
        // locale, distance unit and the two flags stay silent.
        preferences.setPreferredLocale(Locale.ITALY);
        preferences.setPreferredCurrency(CurrencyManager.getSharedInstance().getCurrency("CHF"));
        preferences.setPreferredDistanceUnit(DistanceUnit.getInstance(DistanceUnit.IMPERIAL));
        preferences.setPreferredAverageNightlyRates(false);
        preferences.setPreferredIncludingTaxAndFees(true);
        preferences.setPreferredUserPictureUri(Uri.parse("content://media/external/images/media/7"));
        assertEquals(Arrays.asList("currency", "picture"), notified);

        // A new manager rereads the default shared preferences, so each value below shows it was
        // written to storage, not only held in memory.
        PreferencesManager again = new PreferencesManager();
        assertEquals(Locale.ITALY, again.getPreferredLocale());
        assertEquals("CHF", again.getPreferredCurrency().getCode());
        assertEquals(DistanceUnit.IMPERIAL, again.getPreferredDistanceUnit().getId());
        assertFalse(again.getPreferredAverageNightlyRates());
        assertTrue(again.getPreferredIncludingTaxAndFees());
        assertEquals(Uri.parse("content://media/external/images/media/7"), again.getPreferredUserPictureUri());

        // Once the observer is removed, the USD change adds nothing and the list keeps its two
        // entries.
        preferences.removeObserver(observer);
        preferences.setPreferredCurrency(CurrencyManager.getSharedInstance().getCurrency("USD"));
        assertEquals(2, notified.size());
    }

    @Test
    public void theTaxPreferenceTurnsTheNextRequestsExcludeTaxFromTrueToFalse() throws Exception {
        // The server records each request; stop() in the finally block shuts it down even when an
        // assertion fails.
        BackendServer server = BackendServer.start();
        try {
            ILocationService service = DependencyInjectorHelper.inject(ILocationService.class);
            LanguageIdentifiableData data = new LanguageIdentifiableData();
            data.setLanguageId("en");
            // The preference goes onto the wire inverted: false here yields excludeTax=true on the
            // first request, and true yields false on the second.
            PreferencesManager.getSharedInstance().setPreferredIncludingTaxAndFees(false);
            TestListener<CountriesResult> first = new TestListener<>();
            service.getCountriesByLanguage(data, first);
            // await blocks until the listener has its answer, so the server records the two
            // requests in order and index 0 is the first.
            first.await();
            PreferencesManager.getSharedInstance().setPreferredIncludingTaxAndFees(true);
            TestListener<CountriesResult> second = new TestListener<>();
            service.getCountriesByLanguage(data, second);
            second.await();

            List<BackendServer.Call> calls = server.getCalls();
            assertEquals("true", calls.get(0).query.get("excludeTax"));
            assertEquals("false", calls.get(1).query.get("excludeTax"));
        } finally {
            server.stop();
        }
    }
}
