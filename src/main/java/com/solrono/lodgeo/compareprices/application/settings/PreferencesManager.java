/*
 * Reads and writes the user's settings in the app's default SharedPreferences, each under one of
 * the key constants below, and works out a default from the device when a key has no value. The
 * locale, average-nightly-rates and tax-and-fees getters write that default back, so later calls
 * read the stored value; the currency and distance-unit getters return their fallback without
 * storing it. Setters commit at once, and the currency and picture setters then notify observers
 * registered through addObserver, using an ObservableManager that is injected on first use.
 */
package com.solrono.lodgeo.compareprices.application.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.digipolitan.libraries.foundation.classes.applications.SharedApplicationContext;
import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.observables.ObservableManager;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.application.distanceunits.DistanceUnit;
import com.solrono.lodgeo.compareprices.application.distanceunits.DistanceUnitManager;
import com.solrono.lodgeo.compareprices.application.locales.LocalesManager;

import java.util.Locale;

/**
 * The {@link PreferencesManager} singleton
 * Manage access to default preferences.
 */
public class PreferencesManager implements ISingleton {

    /**
     * The locale is stored in two keys, the language code here and the country code in
     * PREF_LOCALE_COUNTRY; setPreferredLocale always writes both together.
     */
    public static final String PREF_LOCALE = "PREF_LOCALE";
    public static final String PREF_LOCALE_COUNTRY = "PREF_LOCALE_COUNTRY";
    public static final String PREF_CURRENCY = "PREF_CURRENCY";
    public static final String PREF_DISTANCE_UNIT = "PREF_DISTANCE_UNIT";
    public static final String PREF_AVERAGE_NIGHTLY_RATES = "PREF_AVERAGE_NIGHTLY_RATES";
    public static final String PREF_INCLUDING_TAX_AND_FEES = "PREF_INCLUDING_TAX_AND_FEES";
    public static final String PREF_PICTURE = "PREF_PICTURE";

    /**
     * Stays null until getObservableManager first runs, so other methods reach it only through
     * that getter.
     */
    private ObservableManager observableManager;

    /**
     * Get the singleton instance.
     * @return instance singleton of {@link PreferencesManager}.
     */
    public static PreferencesManager getSharedInstance(){
        return SingletonManager.getSharedInstance().getSingleton(PreferencesManager.class);
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent applicationEvent) {

    }

    /**
     * Return preferred locale
     * @return locale
     */
    public Locale getPreferredLocale() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        // An empty language means no locale has been saved yet; the country is read alongside but
        // only used once a language exists.
        String lang = settings.getString(PREF_LOCALE,"");
        String country = settings.getString(PREF_LOCALE_COUNTRY,"");

        if (lang.equals("")) {
            // The device locale is mapped onto a supported one: the exact match, else the first
            // with the same language, else the first entry of available_locales; for example a
            // device locale fr_BE with supported fr_FR and en_US gives fr_FR.
            Locale l = LocalesManager.getSharedInstance().getLocaleForLocale(SharedApplicationContext.getSharedApplicationContext().getBaseContext().getResources().getConfiguration().locale);
            // Storing the mapped locale makes every later call take the else branch, so a later
            // change of device language no longer affects the result.
            setPreferredLocale(l);
            return l;
        }else {
            // Rebuilt from the stored parts without checking it against the supported list; a
            // stored language with an empty country gives a locale with an empty country.
            return new Locale(lang, country);
        }
    }

    /**
     * Set preferred locale
     * @param l locale for searches
     */
    public void setPreferredLocale(Locale l) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        // commit writes synchronously and returns a success flag, which is ignored here.
        settings.edit().putString(PREF_LOCALE, l.getLanguage()).putString(PREF_LOCALE_COUNTRY, l.getCountry()).commit();
    }

    /**
     * Return preferred currency
     * @return preferred currency
     */
    public Currency getPreferredCurrency() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        String currencyCode = settings.getString(PREF_CURRENCY,"");
        // With no stored code, the currency of the system locale is tried; unlike the locale
        // getter this uses Resources.getSystem rather than the app's base context.
        if (currencyCode == null || currencyCode.equals("")) {
            try{
                // Currency.getInstance throws for a locale without a valid country, and may return
                // null for a region with no currency so that getCurrencyCode then throws; both
                // cases fall to the catch and give the default currency.
                java.util.Currency cur = java.util.Currency.getInstance(Resources.getSystem().getConfiguration().locale);
                Currency c = CurrencyManager.getSharedInstance().getCurrency(cur.getCurrencyCode());
                if (c == null){
                    // A system currency that CurrencyManager does not know also gives the default;
                    // nothing is stored, so this is worked out again on each call until the user
                    // sets a currency.
                    c = CurrencyManager.getSharedInstance().getDefaultCurrency();
                }
                return c;
            }catch(Exception e) {
                return CurrencyManager.getSharedInstance().getDefaultCurrency();
            }
        } else {
            // A stored code that CurrencyManager no longer knows gives the default, while the
            // stored code itself is left in place.
            Currency c = CurrencyManager.getSharedInstance().getCurrency(currencyCode);
            if (c == null){
                c = CurrencyManager.getSharedInstance().getDefaultCurrency();
            }
            return c;
        }
    }

    /**
     * Set preferred currency for rates
     * @param c currency for rates
     */
    public void setPreferredCurrency(Currency c) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        settings.edit().putString(PREF_CURRENCY, c.getCode()).commit();
        // Observers are notified only after the commit, so a listener calling getPreferredCurrency
        // sees the new value.
        this.getObservableManager().notifyObservers(IPreferencesObservableListener.class, "onPreferredCurrencyChanged");
    }

    /**
     * Return preferred distance unit
     * @return distance unit
     */
    public DistanceUnit getPreferredDistanceUnit() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        // An id of 0 is read as unset and gives the default distance unit.
        int duCode = settings.getInt(PREF_DISTANCE_UNIT, 0);
        if (duCode == 0) {
            return DistanceUnitManager.getSharedInstance().getDefaultDistanceUnit();
        } else {
            return DistanceUnit.getInstance(duCode);
        }
    }

    /**
     * Set preferred distance Unit
     * @param c unit for distance
     */
    public void setPreferredDistanceUnit(DistanceUnit c) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        settings.edit().putInt(PREF_DISTANCE_UNIT, c.getId()).commit();
    }

    /**
     * Return preferred usage of average nightly rates
     * @return average nightly rates
     */
    public boolean getPreferredAverageNightlyRates() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        // contains is needed to tell an explicit false apart from a value that was never set.
        if(settings.contains(PREF_AVERAGE_NIGHTLY_RATES)) {
            return settings.getBoolean(PREF_AVERAGE_NIGHTLY_RATES, false);
        } else {
            // The country comes from the system locale; an empty country matches no non-empty
            // entry in the list.
            String country = Resources.getSystem().getConfiguration().locale.getCountry();
            String[] totalPriceCountries = SharedApplicationContext.getSharedApplicationContext().getResources().getStringArray(R.array.total_price_countries);
            boolean nightlyRates = true;
            if(totalPriceCountries != null && totalPriceCountries.length > 0) {
                for(String totalPriceCountry : totalPriceCountries) {
                    // The match ignores case, so a device country "US" matches an entry "us" and
                    // turns nightly averages off; any country not listed keeps the default of
                    // true.
                    if(totalPriceCountry.toLowerCase().equals(country.toLowerCase())) {
                        nightlyRates = false;
                        break;
                    }
                }
            }
            // The computed value is saved, so it no longer follows the device country afterwards.
            setPreferredAverageNightlyRates(nightlyRates);
            return nightlyRates;
        }
    }

    /**
     * Set preferred average nightly rates
     * @param b average nightly rates
     */
    public void setPreferredAverageNightlyRates(boolean b) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        settings.edit().putBoolean(PREF_AVERAGE_NIGHTLY_RATES, b).commit();
    }

    /**
     * Return preferred usage of including tax and fees
     * @return including tax and fees
     */
    public boolean getPreferredIncludingTaxAndFees() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        if(settings.contains(PREF_INCLUDING_TAX_AND_FEES)) {
            return settings.getBoolean(PREF_INCLUDING_TAX_AND_FEES, false);
        } else {
            String country = Resources.getSystem().getConfiguration().locale.getCountry();
            String[] taxRequiredCountries = SharedApplicationContext.getSharedApplicationContext().getResources().getStringArray(R.array.tax_required_countries);
            // The reverse of the nightly-rates rule: tax and fees default to excluded and become
            // included only when the device country appears in tax_required_countries.
            boolean includeTaxAndFees = false;
            if(taxRequiredCountries != null && taxRequiredCountries.length > 0) {
                for(String taxRequiredCountry : taxRequiredCountries) {
                    if(taxRequiredCountry.toLowerCase().equals(country.toLowerCase())) {
                        includeTaxAndFees = true;
                        break;
                    }
                }
            }
            // Saved like the nightly-rates default, so the choice is fixed after the first read.
            setPreferredIncludingTaxAndFees(includeTaxAndFees);
            return includeTaxAndFees;
        }
    }

    /**
     * Set preferred including tax and fees
     * @param b including tax and fees
     */
    public void setPreferredIncludingTaxAndFees(boolean b) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        settings.edit().putBoolean(PREF_INCLUDING_TAX_AND_FEES, b).commit();
    }


    /**
     * Return preferred user's picture path
     * @return Uri of user's picture
     */
    public Uri getPreferredUserPictureUri() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        String path = settings.getString(PREF_PICTURE, "");
        // An empty stored string means no picture, and null is returned, so callers must handle a
        // null Uri.
        if (path.length() > 0) {
            return Uri.parse(path);
        }
        return null;
    }

    /**
     * Set preferred user's picture Uri
     * @param uri picture's uri of user
     */
    public void setPreferredUserPictureUri(Uri uri) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SharedApplicationContext.getSharedApplicationContext());
        // The Uri is stored as its string form, which the getter turns back into a Uri with
        // Uri.parse; a null argument fails at toString before anything is written.
        settings.edit().putString(PREF_PICTURE, uri.toString()).commit();
        this.getObservableManager().notifyObservers(IPreferencesObservableListener.class, "onUserPictureChanged");
    }

    /**
     * Observable manager getter, injected lazily
     * @return observable manager
     */
    private ObservableManager getObservableManager() {
        // The check and assignment are not synchronized; whichever method first needs the manager
        // triggers the injection.
        if(this.observableManager == null){
            this.observableManager = DependencyInjectorHelper.inject(ObservableManager.class);
        }
        return this.observableManager;
    }

    /**
     * Registers the observer for IPreferencesObservableListener; the setters notify by method
     * name, so the strings passed to notifyObservers must keep matching the interface's method
     * names.
     */
    public void addObserver(Object observer) {
        this.getObservableManager().addObserver(observer, IPreferencesObservableListener.class);
    }

    /**
     * Must be given the same object that was passed to addObserver for its notifications to stop.
     */
    public void removeObserver(Object observer) {
        this.getObservableManager().removeObserver(observer, IPreferencesObservableListener.class);
    }
}
