/*
 * Checks the pieces the location and supplier requests rely on. These are the two JSON parsers'
 * reshaping of responses, DestinationProxy's type transformers, WebServiceUrlManager's lookups in
 * every environment, the query parameters added to each request, and the text of the country and
 * state rows. The helpers parse and json turn both the expected and the actual output into parsed
 * objects, so they are compared as values, not as text. Only the query-parameter test starts a
 * BackendServer, which is why the field may still be null at teardown. Two tests change the shared
 * environment type, so tearDown always puts it back to PRODUCTION.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import android.app.Application;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.environments.EnvironmentManager;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.interfaces.environments.EnvironmentType;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.digipolitan.libraries.ui.list.interfaces.adapters.ICellDrawer;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.application.countries.CountryState;
import com.solrono.lodgeo.compareprices.application.countries.cells.SelectCountriesCellDrawer;
import com.solrono.lodgeo.compareprices.application.countries.cells.SelectStateCellDrawer;
import com.solrono.lodgeo.compareprices.application.settings.PreferencesManager;
import com.solrono.lodgeo.compareprices.domains.classes.data.LanguageIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Country;
import com.solrono.lodgeo.compareprices.domains.classes.locations.DestinationType;
import com.solrono.lodgeo.compareprices.domains.classes.locations.SubDestinationType;
import com.solrono.lodgeo.compareprices.domains.classes.results.DestinationsResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.locations.ILocationService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.DestinationProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.LJsonParser;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.LocationJsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules the location and supplier jobs rest on: the parsers' reshaping, the destination type transformers, the
 * URL tables per environment, the query parameters of every request and the country and state cells.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {

    /**
     * Null unless a test starts the server, which is why tearDown checks it before calling stop.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        // EnvironmentManager is a shared instance. Without this reset, an environment set by one
        // test would still be in force in the next.
        EnvironmentManager.getSharedInstance().setType(EnvironmentType.PRODUCTION);
        if (this.server != null) {
            this.server.stop();
        }
    }

    private static Object parse(LJsonParser aParser, String aJson) throws Exception {
        // The parsers read from a stream, so the JSON text is encoded to UTF-8 bytes first.
        return aParser.parse(new ByteArrayInputStream(aJson.getBytes(StandardCharsets.UTF_8)));
    }

    private static Object json(String aJson) throws Exception {
        // Builds the expected value with the library's JsonParser, so both sides of each
        // assertEquals are parsed objects of the same kind.
        return new JsonParser().parseText(aJson);
    }

    @Test
    public void lJsonParserWrapsTheResultAndLiftsTheExceptionCode() throws Exception {
        LJsonParser parser = new LJsonParser("ANY_KEY");
        // With both exception fields present, they move to the top level next to "result", and
        // "result" keeps only the other keys: {"a":1,"exceptionCode":12,"exceptionMessage":"m"}
        // becomes {"result":{"a":1},"exceptionCode":12,"exceptionMessage":"m"}.
        assertEquals(json("{\"result\":{\"a\":1},\"exceptionCode\":12,\"exceptionMessage\":\"m\"}"),
                parse(parser, "{\"a\":1,\"exceptionCode\":12,\"exceptionMessage\":\"m\"}"));
        // Without an exceptionCode, the message is not lifted and stays inside "result" with the
        // data.
        assertEquals(json("{\"result\":{\"a\":1,\"exceptionMessage\":\"m\"}}"), parse(parser, "{\"a\":1,\"exceptionMessage\":\"m\"}"));
        // A top-level array is wrapped whole under "result".
        assertEquals(json("{\"result\":[1,2]}"), parse(parser, "[1,2]"));
        // A bare JSON string gives an empty object with no "result" key.
        assertEquals(json("{}"), parse(parser, "\"text\""));
    }

    @Test
    public void locationJsonParserNestsTheCoordinatesOfKeywordAndPopularResultsOnly() throws Exception {
        // The second item has a latitude but no longitude, so it shows what happens when only part
        // of a pair is present.
        String items = "[{\"id\":1,\"latitude\":1.5,\"longitude\":2.5},{\"id\":2,\"latitude\":3.5}]";
        // For the popular-locations key, an item with both latitude and longitude gets them moved
        // into a nested "coordinates" object. The second item, which has only a latitude, is left
        // as it was.
        assertEquals(json("{\"result\":[{\"id\":1,\"coordinates\":{\"latitude\":1.5,\"longitude\":2.5}},{\"id\":2,\"latitude\":3.5}]}"),
                parse(new LocationJsonParser("LOCATION_GET_POPULAR_LOCATIONS_KEY"), items));
        // For the countries key, items are only wrapped under "result" and not reshaped.
        assertEquals(json("{\"result\":" + items + "}"), parse(new LocationJsonParser("LOCATION_GET_COUNTRIES_BY_LANGUAGE_KEY"), items));
        // For the keyword-search key, an object that holds only an exceptionCode becomes an empty
        // "result" plus the code at the top level.
        assertEquals(json("{\"result\":{},\"exceptionCode\":7}"),
                parse(new LocationJsonParser("LOCATION_SEARCH_LOCATION_BY_KEYWORDS_KEY"), "{\"exceptionCode\":7}"));
    }

    @Test
    public void destinationProxyTransformsTheTypeByTextAndTheSubTypeByCode() {
        DestinationProxy proxy = new DestinationProxy();
        IObjectTransformer type = proxy.getObjectTransformer("destinationType");
        // The destinationType transformer matches the exact enum constant name, so
        // "POINT_OF_INTEREST" maps but lowercase "city" gives null.
        assertEquals(DestinationType.POINT_OF_INTEREST, type.transform("POINT_OF_INTEREST"));
        assertNull(type.transform("city"));
        // subDestinationType is mapped from a number rather than from text: 2 gives ISLAND.
        assertEquals(SubDestinationType.ISLAND, proxy.getObjectTransformer("subDestinationType").transform(2));
        // A field with no registered transformer gives null rather than a transformer.
        assertNull(proxy.getObjectTransformer("type"));
    }

    @Test
    public void getUrlFallsBackToTheProductionTableOutsideProduction() {
        WebServiceUrlManager manager = WebServiceUrlManager.getSharedInstance();
        // The taxi URLs are only in the production table.
        for (EnvironmentType type : EnvironmentType.values()) {
            EnvironmentManager.getSharedInstance().setType(type);
            assertEquals("/lodgeo/careem/createBooking", manager.getUrl("WEB_CREATE_BOOKING_TAXI").getPath());
            assertEquals("/lodgeo/getCities", manager.getUrl("LOCATION_GET_CITIES_BY_COUNTRY_KEY").getPath());
            assertNull(manager.getUrl("NO_SUCH_KEY"));
        }
    }

    @Test
    public void everyRequestCarriesTheQueryParametersOfPrepareRequest() throws Exception {
        // Only this test talks to a server; the request parameters are read from the calls it
        // records.
        this.server = BackendServer.start();
        Application application = RuntimeEnvironment.getApplication();
        // Sets the device's ANDROID_ID so its value can be found later as the "guid" parameter.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        // Locale.FRANCE is expected to appear as countryCode "FR".
        PreferencesManager.getSharedInstance().setPreferredLocale(Locale.FRANCE);
        // The preference is inverted on the wire: including tax and fees set to false is sent as
        // excludeTax "true", and true is sent as "false".
        PreferencesManager.getSharedInstance().setPreferredIncludingTaxAndFees(false);
        getPopularLocations();
        PreferencesManager.getSharedInstance().setPreferredIncludingTaxAndFees(true);
        // Switching to TEST before the second call changes versionNumber from "1.0L" to "1.0D".
        EnvironmentManager.getSharedInstance().setType(EnvironmentType.TEST);
        getPopularLocations();

        // Keeps only the popular-locations calls, in recorded order, so index 0 is the first
        // request and index 1 the second.
        List<Map<String, String>> queries = new ArrayList<>();
        for (BackendServer.Call call : this.server.getCalls()) {
            if (call.path.equals("/lodgeo/popularLocations")) {
                queries.add(call.query);
            }
        }
        Map<String, String> first = queries.get(0);
        Map<String, String> second = queries.get(1);
        assertEquals("1.0L", first.get("versionNumber"));
        assertEquals("android", first.get("platform"));
        assertEquals("device-42", first.get("guid"));
        assertEquals("FR", first.get("countryCode"));
        assertEquals("true", first.get("excludeTax"));
        assertEquals("1.0D", second.get("versionNumber"));
        assertEquals("false", second.get("excludeTax"));
        // UUID.fromString throws if callId is not in UUID form. The inequality shows that each
        // request gets its own id.
        assertNotEquals(UUID.fromString(first.get("callId")), UUID.fromString(second.get("callId")));
    }

    private static void getPopularLocations() {
        LanguageIdentifiableData data = new LanguageIdentifiableData();
        data.setLanguageId("fr");
        TestListener<DestinationsResult> listener = new TestListener<>();
        // Injects a new service reference on each call instead of keeping one in a field.
        DependencyInjectorHelper.inject(ILocationService.class).getPopularLocations(data, listener);
        // Waits on the listener so the request is finished before the test changes the preferences
        // for the next one.
        listener.await();
    }

    @Test
    public void countryCellStripsLeadingZerosOrHidesTheCallingCode() {
        Application application = RuntimeEnvironment.getApplication();
        Country country = new Country();
        country.setName("France");
        // The calling code is stored with leading zeros.
        country.setCallingCode("0033");
        // The leading zeros are stripped for display: "0033" is shown as "(+33)".
        assertEquals("France (+33)", draw(new SelectCountriesCellDrawer(application), country));
        // Passing false as the second constructor argument leaves out the calling code, so only
        // the name is shown.
        assertEquals("France", draw(new SelectCountriesCellDrawer(application, false), country));
        // A state with a null code shows only its name, with no bracketed part.
        assertEquals("Ontario", draw(new SelectStateCellDrawer(application), new CountryState("Ontario", null)));
    }

    private static String draw(ICellDrawer aDrawer, Object aModel) {
        Application application = RuntimeEnvironment.getApplication();
        // Draws at position 0 with no recycled view, and reads the row's text. This assumes that
        // every drawer passed in returns a TextView.
        return ((TextView) aDrawer.getCell(null, new FrameLayout(application), aModel, 0)).getText().toString();
    }
}
