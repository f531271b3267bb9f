/*
 * Runs ILocationService end to end over HTTP. Each test starts a fresh BackendServer, injects the
 * service through DependencyInjectorHelper, and sends a criteria or language object together with
 * a TestListener. It then asserts on the parsed result. Keyword and popular results are keyed by
 * name through byName, so one assertion checks both which destinations came back and their order.
 * Two tests also pass a returned country, or a state from CountryStateManager, through the cell
 * drawers inside a Robolectric FragmentActivity to check the text a row shows.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.application.countries.CountryState;
import com.solrono.lodgeo.compareprices.application.countries.CountryStateManager;
import com.solrono.lodgeo.compareprices.application.countries.cells.SelectCountriesCellDrawer;
import com.solrono.lodgeo.compareprices.application.countries.cells.SelectStateCellDrawer;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.CitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelByKeywordsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchLocationByKeywordsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.LanguageIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.locations.City;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Country;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;
import com.solrono.lodgeo.compareprices.domains.classes.locations.DestinationType;
import com.solrono.lodgeo.compareprices.domains.classes.results.CitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CountriesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.DestinationsResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.locations.ILocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The location jobs run from the start: the app's ILocationService over HTTP to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server and sees no calls
     * or data from an earlier test.
     */
    private BackendServer server;

    /**
     * Injected only after the server has started; every test reaches the server through this
     * instance.
     */
    private ILocationService service;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
        this.service = DependencyInjectorHelper.inject(ILocationService.class);
    }

    @After
    public void tearDown() {
        // Pairs with the start in setUp, so the server's lifetime matches that of a single test.
        this.server.stop();
    }

    /**
     * Uses a LinkedHashMap so keySet keeps the order in which the service returned the
     * destinations. If two destinations share a name, the later one replaces the earlier but keeps
     * the earlier one's position.
     */
    private static Map<String, Destination> byName(List<Destination> someDestinations) {
        Map<String, Destination> map = new LinkedHashMap<>();
        for (Destination destination : someDestinations) {
            map.put(destination.getName(), destination);
        }
        return map;
    }

    @Test
    public void searchLocationByKeywordsGivesTheMatchingDestinationsWithTheirCoordinates() {
        SearchLocationByKeywordsCriteria criteria = new SearchLocationByKeywordsCriteria();
        criteria.setLanguageId("en");
        // The keyword is uppercase, yet the expected matches are mixed-case names such as "Paris,
        // France".
        criteria.setKeywords(Arrays.asList("PAR"));
        criteria.setIncludePOI(true);
        criteria.setIncludeHotels(true);
        TestListener<DestinationsResult> listener = new TestListener<>();
        this.service.searchLocationByKeywords(criteria, listener);

        Map<String, Destination> found = byName(listener.result().getDestinations());
        // Expects exactly two names, in this order. No hotel appears even though includeHotels is
        // true.
        assertEquals(Arrays.asList("Paris, France", "Eiffel Tower, Paris"), new ArrayList<>(found.keySet()));
        Destination paris = found.get("Paris, France");
        assertEquals(Integer.valueOf(2734), paris.getId());
        assertEquals(DestinationType.CITY, paris.getType());
        // The 1e-9 tolerance means the coordinates must come through parsing as exactly these
        // decimals.
        assertEquals(48.8566, paris.getCoordinates().getLatitude(), 1e-9);
        assertEquals(2.3522, paris.getCoordinates().getLongitude(), 1e-9);
        assertEquals(DestinationType.POINT_OF_INTEREST, found.get("Eiffel Tower, Paris").getType());

        // Reuses the same criteria with a keyword that matches nothing. A new listener is needed
        // because the first one already holds the earlier result.
        criteria.setKeywords(Arrays.asList("zzz"));
        listener = new TestListener<>();
        this.service.searchLocationByKeywords(criteria, listener);
        // An unmatched keyword gives an empty list, not a null one.
        assertTrue(listener.result().getDestinations().isEmpty());
    }

    @Test
    public void searchHotelByKeywordsGivesTheHotelsWhoseNamesMatch() {
        SearchHotelByKeywordsCriteria criteria = new SearchHotelByKeywordsCriteria();
        criteria.setLanguageId("en");
        criteria.setKeywords(Arrays.asList("hotel"));
        criteria.setCityId(1);
        TestListener<DestinationsResult> listener = new TestListener<>();
        this.service.searchHotelByKeywords(criteria, listener);

        Map<String, Destination> found = byName(listener.result().getDestinations());
        // Three hotels in the returned order. All of their names contain the keyword "hotel".
        assertEquals(Arrays.asList("Hotel Lutetia", "Hotel du Louvre", "Hotel Eiffel Seine"), new ArrayList<>(found.keySet()));
        Destination lutetia = found.get("Hotel Lutetia");
        assertEquals(Integer.valueOf(1001), lutetia.getId());
        assertEquals(DestinationType.HOTEL, lutetia.getType());
        assertEquals(48.8512, lutetia.getCoordinates().getLatitude(), 1e-9);
    }

    @Test
    public void getPopularLocationsGivesThePopularDestinations() {
        LanguageIdentifiableData data = new LanguageIdentifiableData();
        // With "fr", country parts of the names come back localised, for example "Royaume-Uni" and
        // "États-Unis".
        data.setLanguageId("fr");
        TestListener<DestinationsResult> listener = new TestListener<>();
        this.service.getPopularLocations(data, listener);

        Map<String, Destination> found = byName(listener.result().getDestinations());
        assertEquals(Arrays.asList("Paris, France", "Nice, France", "London, Royaume-Uni", "New York, États-Unis"),
                new ArrayList<>(found.keySet()));
        // Checks that a negative longitude survives parsing with its sign.
        assertEquals(-74.006, found.get("New York, États-Unis").getCoordinates().getLongitude(), 1e-9);
    }

    @Test
    public void getCountriesByLanguageGivesCountriesWithCallingCodesThatTheCellDraws() {
        LanguageIdentifiableData data = new LanguageIdentifiableData();
        data.setLanguageId("fr");
        TestListener<CountriesResult> listener = new TestListener<>();
        this.service.getCountriesByLanguage(data, listener);

        // Index 1 is the second country in the returned list.
        Country unitedKingdom = listener.result().getCountry(1);
        assertEquals(Integer.valueOf(225), unitedKingdom.getId());
        assertEquals("Royaume-Uni", unitedKingdom.getName());
        assertEquals("GB", unitedKingdom.getCode());
        assertEquals("44", unitedKingdom.getCallingCode());

        // A real activity gives the drawer a Context to build its row in.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Passes no recycled view, a fresh parent and position 1, then casts the row to TextView.
        TextView row = (TextView) new SelectCountriesCellDrawer(activity).getCell(null, new FrameLayout(activity), unitedKingdom, 1);
        assertEquals(R.id.cell_country_textview, row.getId());
        // The row joins the name and the calling code as "name (+code)", here "Royaume-Uni (+44)".
        assertEquals("Royaume-Uni (+44)", row.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable, so the row must carry an image to
        // the left of its text.
        assertNotNull(row.getCompoundDrawables()[0]);
    }

    @Test
    public void getCitiesByCountryGivesTheCitiesOfThatCountry() {
        CitiesCriteria criteria = new CitiesCriteria();
        criteria.setLanguageId("en");
        criteria.setCountryId(75);
        TestListener<CitiesResult> listener = new TestListener<>();
        this.service.getCitiesByCountry(criteria, listener);

        // Country 75 with "en" is expected to give four cities. Index 1 is Lyon, with id 2 and
        // zipcode "69001".
        List<City> cities = listener.result().getCities();
        assertEquals(4, cities.size());
        assertEquals(Integer.valueOf(2), cities.get(1).getId());
        assertEquals("Lyon", cities.get(1).getName());
        assertEquals("69001", cities.get(1).getZipcode());
    }

    @Test
    public void getCountryStatesGivesTheStatesOfTheAssetsThatTheCellDraws() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // States are read from CountryStateManager's shared instance, not from the service. For
        // "CA" the list holds thirteen entries, the first being Alberta / AB.
        List<CountryState> states = CountryStateManager.getSharedInstance().getCountryStates("CA");
        assertEquals(13, states.size());
        assertEquals("Alberta", states.get(0).getName());
        assertEquals("AB", states.get(0).getCode());
        // A country code with no states gives null rather than an empty list.
        assertNull(CountryStateManager.getSharedInstance().getCountryStates("FR"));

        TextView row = (TextView) new SelectStateCellDrawer(activity).getCell(null, new FrameLayout(activity), states.get(0), 0);
        // The state drawer prints the state code in the same "(+…)" form the country row uses for
        // calling codes, so AB shows as "(+AB)".
        assertEquals("Alberta (+AB)", row.getText().toString());
    }
}
