/*
 * Checks what the app start leaves in place. First it checks the default dependency bindings;
 * then, after an activity has been set up through Robolectric, it checks the currencies, US states
 * and preferred locale loaded at start.
 */
package com.solrono.lodgeo.compareprices.application;

import android.support.v4.app.FragmentActivity;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.application.countries.CountryState;
import com.solrono.lodgeo.compareprices.application.countries.CountryStateManager;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.application.locales.LocalesManager;
import com.solrono.lodgeo.compareprices.application.settings.PreferencesManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.users.UserSerializableManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.hotels.HotelWebservice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startWiresTheServicesAndLoadsTheAssetsOnceActive() {
        // With no services override, hotels are bound to the web service and the user manager is
        // the serialized manager's shared instance itself.
        assertTrue(DependencyInjectorHelper.inject(IHotelService.class) instanceof HotelWebservice);
        assertSame(UserSerializableManager.getSharedInstance(), DependencyInjectorHelper.inject(IUserManager.class));

        // Brings an activity up to resumed before the loaded lists are read.
        Robolectric.buildActivity(FragmentActivity.class).setup();

        // Checks the first three currencies in order, plus EUR's symbol and USD's rate of exactly
        // 1.0.
        List<Currency> currencies = CurrencyManager.getSharedInstance().getAllCurrencies();
        assertEquals("EUR", currencies.get(0).getCode());
        assertEquals("USD", currencies.get(1).getCode());
        assertEquals("GBP", currencies.get(2).getCode());
        assertEquals("€", currencies.get(0).getSymbol());
        assertEquals(1.0, currencies.get(1).getRate(), 0);

        List<String> states = new ArrayList<>();
        // States are looked up by the lower-case country code "us".
        for (CountryState state : CountryStateManager.getSharedInstance().getCountryStates("us")) {
            states.add(state.getCode());
        }
        assertTrue(states.contains("CA") && states.contains("NY"));

        // The preferred locale is one of the available languages, not the raw device locale.
        assertTrue(LocalesManager.getSharedInstance().getAllLanguages()
                .contains(PreferencesManager.getSharedInstance().getPreferredLocale()));
    }
}
