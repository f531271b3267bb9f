/*
 * Prepares the application process when it is created. It first forces several shared manager
 * singletons into existence. If the user's preferred locale uses a different language from the
 * current configuration, it applies that locale to the base context resources. It then registers
 * dependency-injection modules with the shared injector. bootstrap runs at most once: it sets a
 * phone device format before delegating to the base class and sets a reset duration afterwards.
 */
package com.solrono.lodgeo.compareprices.application;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.digipolitan.libraries.bootstrap.classes.applications.AbstractApplication;
import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorManager;
import com.digipolitan.libraries.foundation.classes.environments.EnvironmentManager;
import com.digipolitan.libraries.foundation.interfaces.environments.EnvironmentDeviceFormat;
import com.digipolitan.libraries.playstore.classes.PlayStoreDependencyModule;
import com.solrono.lodgeo.compareprices.application.countries.CountryStateManager;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.application.settings.PreferencesManager;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.MockServiceDependencyModule;
import com.solrono.lodgeo.compareprices.platforms.mocks.interfaces.MockConst;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.SerializedDependencyModule;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.hotels.HotelRecentlyViewedSerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.hotels.HotelShortlistSerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.search.SearchHotelsHistorySerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.search.SearchLocationHistorySerializableManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceDependencyModule;

import java.util.Locale;

public class Application extends AbstractApplication {

    /**
     * Holds the preferred locale only after onCreate has applied it. It stays null when no locale
     * switch was needed.
     */
    private Locale locale = null;
    @Override
    public void onCreate(){
        super.onCreate();
        this.touchClasses();

        Locale prefLocale = PreferencesManager.getSharedInstance().getPreferredLocale();
        Configuration currentConfig = this.getBaseContext().getResources().getConfiguration();
        // The switch is skipped when the preferred locale has an empty language code or when the
        // current configuration already uses that language. This avoids an unneeded configuration
        // update.
        if (!"".equals(prefLocale.getLanguage()) && !currentConfig.locale.getLanguage().equals(prefLocale.getLanguage())) {
            locale = prefLocale;
            // The JVM default locale is changed as well, so code that formats with
            // Locale.getDefault() matches the resource configuration.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            this.getBaseContext().getResources().updateConfiguration( config, this.getBaseContext().getResources().getDisplayMetrics());

        }

        Log.d("APP", "APPLICATION INJECTOR");
        DependencyInjectorManager injManager = DependencyInjectorManager.getSharedInstance();
        injManager.addModule( new WebServiceDependencyModule() );
        // System.getProperty returns null when "services" is unset, and equals(null) is false. In
        // that case only the real web service module is registered, with no mock module.
        if (MockConst.MOCK_SERVICE_DEPENDENCY_MODULE_NAME.equals(System.getProperty("services"))) {
            injManager.addModule( new MockServiceDependencyModule() );
        }
        injManager.addModule( new SerializedDependencyModule() );
        injManager.addModule( new PlayStoreDependencyModule() );

    }

    /**
     * Each getSharedInstance result is discarded. The calls exist only so that these managers are
     * created eagerly during startup.
     */
    private void touchClasses() {
        CurrencyManager.getSharedInstance();
        CountryStateManager.getSharedInstance();
        HotelRecentlyViewedSerializableManager.getSharedInstance();
        HotelShortlistSerializableManager.getSharedInstance();
        SearchHotelsHistorySerializableManager.getSharedInstance();
        SearchLocationHistorySerializableManager.getSharedInstance();
    }

    protected void rebootApplication() {

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    protected void bootstrap() {
        // isBooted makes repeated bootstrap calls no-ops, so the device format and reset duration
        // are applied once.
        if (this.isBooted()) {
            return;
        }

        // Must run before super.bootstrap() so that the base bootstrap sees the phone format.
        EnvironmentManager.getSharedInstance().setDeviceFormat( EnvironmentDeviceFormat.PHONE );

        super.bootstrap();

        // 300000 milliseconds is five minutes.
        this.setResetDuration( 300000 );
    }

}
