package com.solrono.lodgeo.compareprices.application.locales;

import com.digipolitan.libraries.foundation.classes.applications.SharedApplicationContext;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.solrono.lodgeo.compareprices.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The {@link LocalesManager}
 * Allow user to manage their Locale
 */
public class LocalesManager implements ISingleton {

    /**
     * Filled once on the first call to getAllLanguages and then reused, so later changes to the
     * resource array are not seen.
     */
    private ArrayList<Locale> locales;

    /**
     * Default constructor
     */
    public LocalesManager() {

    }

    /**
     * Service method locator
     *
     * @return the singleton instance
     */
    public static LocalesManager getSharedInstance(){
        return SingletonManager.getSharedInstance().getSingleton(LocalesManager.class);
    }

    /**
     * Return all the supported locales
     *
     * @return locales array list
     */
    public ArrayList<Locale> getAllLanguages() {
        if (locales == null) {
            locales = new ArrayList<Locale>();
            // Each entry must be written as language_country. For example, "fr_FR" gives language
            // "fr" and country "FR". An entry with no underscore throws
            // ArrayIndexOutOfBoundsException.
            String[] localesArray = SharedApplicationContext.getSharedApplicationContext().getResources().getStringArray(R.array.available_locales);
            for (String locale : localesArray) {
                String[] localeString = locale.split("_");
                locales.add(new Locale(localeString[0], localeString[1]));
            }
        }
        return locales;
    }

    /**
     * Get a specific locale. This method is useful to get a specific variant if you have only the language.
     * Returns the first supported locale with the given language, or null if none matches.
     *
     * @return locale
     */
    public Locale getLocaleForLanguage(String languageCode) {
        // The order of the resource array decides which variant wins when several share a
        // language.
        for (Locale l : getAllLanguages())
            if (l.getLanguage().equals(languageCode))
                return l;
        return null;
    }

    /**
     * Get a specific locale.
     * Returns the exact supported locale if found, otherwise the first supported locale with the same language,
     * otherwise the first supported locale.
     *
     * @return locale
     */
    public Locale getLocaleForLocale(Locale mLocale) {
        // Checked in order: exact match, then same language, then the first entry. The array must
        // hold at least one locale or get(0) throws.
        ArrayList<Locale> all = getAllLanguages();
        for (Locale l : all)
            if (l.equals(mLocale))
                return l;
        Locale returnLocale = getLocaleForLanguage(mLocale.getLanguage());
        if (returnLocale == null)
            returnLocale = all.get(0);
        return returnLocale;
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent applicationEvent) {

    }
}
