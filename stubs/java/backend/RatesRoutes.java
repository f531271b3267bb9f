// Stand-in for the currency rates server (https://rates.example/csv/rates.csv, read by the app's CurrencyManager): serves
// the CSV "code,rate,inverse" from the rates it holds, seeded from "ratesFeed" of backend/data.json (newer than the app's
// bundled rates_lodgeo.csv), with inverse = 1 / rate. Tests change a rate with setRate and make the next calls fail
// with failNext.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class RatesRoutes implements BackendServer.RouteGroup {

    /** Units of each currency per US dollar, by code, in the order of the data file. */
    private final Map<String, Double> rates = new LinkedHashMap<>();

    /** How many of the next calls answer HTTP 500. */
    private int failures;

    @Override
    public void install(BackendServer aServer) {
        for (Map<String, Object> entry : aServer.data("ratesFeed")) {
            this.rates.put((String) entry.get("code"), ((Number) entry.get("rate")).doubleValue());
        }
        aServer.route("POST", "/csv/rates.csv", call -> this.csv());
    }

    /** Sets (or adds) the rate of a currency; its inverse follows. */
    public synchronized void setRate(String aCode, double aRate) {
        this.rates.put(aCode, aRate);
    }

    /** Makes the next aCount calls fail with HTTP 500. */
    public synchronized void failNext(int aCount) {
        this.failures = aCount;
    }

    private synchronized String csv() {
        if (this.failures > 0) {
            this.failures--;
            throw new IllegalStateException("Rates are unavailable");
        }
        StringBuilder csv = new StringBuilder("code,rate,inverse\n");
        for (Map.Entry<String, Double> rate : this.rates.entrySet()) {
            csv.append(rate.getKey()).append(',').append(rate.getValue()).append(',').append(1 / rate.getValue()).append('\n');
        }
        return csv.toString();
    }
}
