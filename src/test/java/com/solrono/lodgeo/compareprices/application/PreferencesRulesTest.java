/*
 * Pins down small rules the preference and currency jobs rely on. They cover CSV parsing into maps
 * keyed by the header, matching a locale to an available one, the two distance units and their
 * rates, and amenity labels by code. Each test reads a shared manager or builds the object itself,
 * then compares against literal expected values.
 */
package com.solrono.lodgeo.compareprices.application;

import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.amenities.AmenityManager;
import com.solrono.lodgeo.compareprices.application.currencies.CsvParser;
import com.solrono.lodgeo.compareprices.application.distanceunits.DistanceUnit;
import com.solrono.lodgeo.compareprices.application.distanceunits.DistanceUnitManager;
import com.solrono.lodgeo.compareprices.application.locales.LocalesManager;
import com.solrono.lodgeo.compareprices.domains.classes.amenities.Amenity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules the preferences and currency jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesRulesTest {

    /**
     * Builds the map the parser should emit for one data row, keyed by the three header names.
     */
    private static Map<String, String> row(String aCode, String aRate, String anInverse) {
        Map<String, String> row = new HashMap<>();
        row.put("code", aCode);
        row.put("rate", aRate);
        row.put("inverse", anInverse);
        return row;
    }

    @Test
    public void theCsvParserKeysRowsByTheHeaderAndSkipsBlankAndShortRows() throws Exception {
        // Expected outcome: the EUR row is kept, the blank line is skipped, GBP with two fields is
        // dropped, CHF ending in an empty field is dropped, and USD keeps its three header-named
        // fields while the extra fourth is ignored.
        String csv = "code,rate,inverse\nEUR,0.9,1.1\n\nGBP,0.7\nCHF,0.8,\nUSD,1,1,extra\n";
        // The true flag makes the first line the header that supplies the map keys.
        Object rows = new CsvParser(",", true).parse(new ByteArrayInputStream(csv.getBytes("UTF-8")));
        assertEquals(Arrays.asList(row("EUR", "0.9", "1.1"), row("USD", "1", "1")), rows);
    }

    @Test
    public void theAvailableLocalesAreParsedFromLanguageCountryAndMatchedExactlyThenByLanguageThenToTheFirst() {
        LocalesManager locales = LocalesManager.getSharedInstance();
        assertEquals(Arrays.asList(Locale.UK, Locale.US, Locale.FRANCE, Locale.GERMANY, new Locale("es", "ES"),
                Locale.ITALY, new Locale("nl", "NL"), new Locale("pt", "PT")), locales.getAllLanguages());
        // Three matching levels: US matches exactly; Canadian French has no exact match, so it
        // falls to France by language; Japan matches neither, so it gets the first available
        // locale, UK.
        assertEquals(Locale.US, locales.getLocaleForLocale(Locale.US));
        assertEquals(Locale.FRANCE, locales.getLocaleForLocale(Locale.CANADA_FRENCH));
        assertEquals(Locale.UK, locales.getLocaleForLocale(Locale.JAPAN));
        // The language-only lookup has no fallback and returns null for a language with no entry.
        assertNull(locales.getLocaleForLanguage("ja"));
    }

    @Test
    public void distanceUnitsAreMetricAndImperialByCode() {
        DistanceUnit imperial = DistanceUnit.getInstance(DistanceUnit.IMPERIAL);
        assertEquals(R.string.distance_units_imperial_unit, imperial.getUnit());
        // The two imperial rates are reciprocal (0.621371192 × 1.60934400061 ≈ 1), and a delta of
        // 0 demands the exact doubles.
        assertEquals(0.621371192, imperial.getRate(), 0);
        assertEquals(1.60934400061, imperial.getInverseRate(), 0);
        assertEquals(1.0, DistanceUnit.getInstance(DistanceUnit.METRIC).getRate(), 0);
        // 0 is neither unit code, so no instance is returned.
        assertNull(DistanceUnit.getInstance(0));

        List<DistanceUnit> all = DistanceUnitManager.getSharedInstance().getAllDistanceUnits();
        // The manager lists metric before imperial.
        assertEquals(Arrays.asList(DistanceUnit.METRIC, DistanceUnit.IMPERIAL), Arrays.asList(all.get(0).getId(), all.get(1).getId()));
    }

    @Test
    public void anAmenityTakesTheLabelOfItsCode() {
        assertEquals(R.string.amenity_pool_selected, AmenityManager.getSharedInstance().getAmenity("POOL").getLabelRes());
        // The amenity code WLAN takes the wifi label.
        assertEquals(R.string.amenity_wifi_selected, new Amenity("WLAN").getLabelRes());
        // A code with no label gives 0 rather than a resource id.
        assertEquals(0, new Amenity("ROOMS").getLabelRes());
    }
}
