/*
 * Checks CurrencyManager against a local BackendServer whose RatesRoutes group answers
 * "/csv/rates.csv". After the activity is set up, currencies first come from the assets, and a
 * fetch then replaces their rates. A later fetch follows ten minutes after a success, and failed
 * fetches are retried. The fetch runs off the main thread while timers run on the Robolectric main
 * looper, so waits mix short real sleeps with looper time. Each test gets its own server, started
 * in setUp and stopped in tearDown.
 */
package com.solrono.lodgeo.compareprices.application;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.RatesRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The currency rates job from the start: the assets on coming to the foreground, then the refresh over HTTP
 * from the rates stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyJobsTest {

    private BackendServer server;

    /**
     * Lets a test change a served rate and make the next calls fail.
     */
    private RatesRoutes rates;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
        this.rates = this.server.group(RatesRoutes.class);
    }

    @After
    public void tearDown() {
        this.server.stop();
    }

    private static double eurRate() {
        return CurrencyManager.getSharedInstance().getCurrency("EUR").getRate();
    }

    /** Runs the main looper, its clock going on by 100 ms a turn, until the EUR rate is aRate. */
    private static void awaitEurRate(double aRate) {
        // Up to 1000 turns, each a 5 ms real sleep plus 100 ms of looper time. The comparison is
        // exact, so aRate must equal the stored double precisely.
        for (int i = 0; i < 1000 && eurRate() != aRate; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(aRate, eurRate(), 0);
    }

    private int ratesCalls() {
        int count = 0;
        for (BackendServer.Call call : this.server.getCalls()) {
            // Only calls to the rates path count; any other request the app makes is ignored.
            count += "/csv/rates.csv".equals(call.path) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theForegroundListsTheAssetCurrenciesAndTheRefreshAppliesTheStandInRates() {
        Robolectric.buildActivity(FragmentActivity.class).setup();

        List<Currency> currencies = CurrencyManager.getSharedInstance().getAllCurrencies();
        assertEquals("EUR", currencies.get(0).getCode());
        assertEquals("USD", currencies.get(1).getCode());
        assertEquals("GBP", currencies.get(2).getCode());
        assertEquals(Arrays.asList("€", "$", "£"), Arrays.asList(currencies.get(0).getSymbol(),
                currencies.get(1).getSymbol(), currencies.get(2).getSymbol()));
        assertEquals("CHF", CurrencyManager.getSharedInstance().getCurrency("CHF").getSymbol());

        // The stand-in holds other rates than the assets (EUR 0.92) for the same currencies.
        awaitEurRate(0.9012);
        // The inverse is 1 divided by the rate, about 1.1096 for 0.9012.
        assertEquals(1 / 0.9012, currencies.get(0).getInverseRate(), 1e-12);
        List<String> codes = new ArrayList<>();
        for (Currency currency : CurrencyManager.getSharedInstance().getAllCurrencies()) {
            codes.add(currency.getCode());
        }
        assertEquals(Arrays.asList("EUR", "USD", "GBP", "AUD", "CAD", "CHF", "JPY", "DKK", "NOK", "SEK"), codes);

        // Ten minutes later the rates are fetched again.
        this.rates.setRate("EUR", 0.95);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        awaitEurRate(0.95);
    }

    @Test
    public void failedRefreshesAreRetriedUntilOneSucceedsAfterABackgroundTripAndOnlyThatSuccessPlansTheNextRefresh() throws Exception {
        ActivityController<FragmentActivity> activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        awaitEurRate(0.9012);

        // Sends the activity to the background before the failures are armed, so none of them are
        // spent while it is stopped.
        activity.pause().stop();
        this.rates.failNext(6);
        this.rates.setRate("EUR", 0.95);
        // Counted before restarting, so the assertion below sees only the calls caused by coming
        // back to the foreground.
        int before = this.ratesCalls();
        activity.start();

        // Five calls fail at once, the sixth 10 s later, and the seventh, 10 s after it, applies.
        awaitEurRate(0.95);
        // Seven calls: the six failures plus the successful one.
        assertEquals(before + 7, this.ratesCalls());

        // The refresh that the first success planned, ten minutes after it, went with the trip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).minusSeconds(1));
        // Real time for any fetch thread to reach the server before the calls are counted again.
        Thread.sleep(500);
        assertEquals(before + 7, this.ratesCalls());
    }

    @Test
    public void theTransformerTurnsACodeIntoTheListedCurrencyAndBackAndAnUnknownCodeGivesAPlaceholder() {
        Robolectric.buildActivity(FragmentActivity.class).setup();

        // Index 2 is GBP in the listed order that the first test checks.
        Currency gbp = CurrencyManager.getSharedInstance().getAllCurrencies().get(2);
        // assertSame shows that transform gives back the manager's own instance, not an equal new
        // one.
        assertSame(gbp, CurrencyTransformer.getSharedInstance().transform("GBP"));
        assertEquals("GBP", CurrencyTransformer.getSharedInstance().transform(gbp));

        // A code with no listed currency gives a Currency whose code, display name and symbol are
        // all that code, with both rates at zero.
        Currency unknown = (Currency) CurrencyTransformer.getSharedInstance().transform("XXX");
        assertEquals(Arrays.asList("XXX", "XXX", "XXX"),
                Arrays.asList(unknown.getCode(), unknown.getDisplayName(), unknown.getSymbol()));
        assertTrue(unknown.getRate() == 0 && unknown.getInverseRate() == 0);
    }
}
