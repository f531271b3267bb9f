/*
 * Keeps the app-wide list of currencies and their exchange rates. When the app becomes active,
 * handleApplicationEvent builds the base list from the names in the bundled currencies.xml and
 * seeds rates from the bundled rates CSV. refreshCurrencies then fetches the CSV over HTTP,
 * overwrites the rates in place on the shared Currency objects and reschedules itself. Readers
 * call getAllCurrencies or getCurrency, which see only currencies that matched a CSV row. When the
 * app resigns active, pending handler callbacks and the running request are cancelled.
 */
package com.solrono.lodgeo.compareprices.application.currencies;

import android.os.Handler;

import com.digipolitan.libraries.foundation.classes.applications.SharedApplicationContext;
import com.digipolitan.libraries.foundation.classes.environments.EnvironmentManager;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.parsers.XmlParser;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.environments.EnvironmentType;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.solrono.lodgeo.compareprices.application.tasks.AbstractLTaskResultListener;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrencyManager implements ISingleton {
    /**
     * CSV header names give the code, rate and inverse columns. The XML keys, as the XmlParser
     * result holds them, give the entry code, the symbol and the display name.
     */
    private static final String RATE = "rate";
    private static final String CODE_XML = "@code";
    private static final String CODE_CSV = "code";
    private static final String SYMBOL = "@unicode-decimal";
    private static final String DISPLAY_NAME = "text";
    private static final String INVERSE = "inverse";
    private static final String CURRENCIES_URL_DEV = "https://rates.example/csv/rates.csv";
    private static final String CURRENCIES_URL_LIVE = "https://rates.example/csv/rates.csv";
    /**
     * The Handler binds to the looper of the thread that builds this singleton, and the delayed
     * refreshes run there.
     */
    private Handler handler = new Handler();
    /**
     * Counts consecutive failed fetches. It is reset only when the ten-minute refresh fires after
     * a success.
     */
    private int retriesCount = 0;

    private ArrayList<Currency> baseCurrencies;
    private ArrayList<Currency> selectableCurrencies;

    /**
     * Returned, alone in a new list, by getAllCurrencies while no currency has a rate yet.
     */
    private Currency defaultCurrency = new Currency("United Kingdom Pound", "£", "GBP", 0.7695346373, 1.2994866658);

    private boolean cancel;
    private LHttpWebService<ArrayList<HashMap<String, Object>>> getCurrenciesService;

    /**
     * Get the shared instance
     *
     * @return CurrencyManager instance
     */
    public static CurrencyManager getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(CurrencyManager.class);
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent applicationEvent) {
        if (applicationEvent == ApplicationEvent.DID_BECOME_ACTIVE) {
            cancel = false;
            try {
                InputStream ratesFile = SharedApplicationContext.getSharedApplicationContext().getAssets().open("rates_lodgeo.csv");
                InputStream namesFile = SharedApplicationContext.getSharedApplicationContext().getAssets().open("currencies.xml");

                // The bundled CSV has a header line, so each row becomes a map keyed by header
                // name. The XML result is followed through its currency-symbol element down to the
                // list of entry maps.
                CsvParser csvParser = new CsvParser(",", true);
                XmlParser xmlParser = new XmlParser();
                ArrayList<HashMap<String, Object>> rates = (ArrayList<HashMap<String, Object>>) csvParser.parse(ratesFile);
                ratesFile.close();
                List<Map<String, Object>> entries = (List<Map<String, Object>>) ((Map) ((Map) xmlParser.parse(namesFile)).get("currency-symbol")).get("entry");
                namesFile.close();

                baseCurrencies = new ArrayList<>();
                Currency currency = null;
                for (Map<String, Object> curData : entries) {
                    currency = new Currency();

                    currency.setCode((String) curData.get(CODE_XML));
                    currency.setDisplayName((String) curData.get(DISPLAY_NAME));
                    // Rates start at 1, so a currency absent from the CSV still holds a neutral
                    // rate, but it never reaches selectableCurrencies.
                    currency.setRate(1);
                    currency.setInverseRate(1);
                    try {
                        // The symbol is stored as comma-separated decimal character codes; for
                        // example, "65, 66" becomes "AB". An entry with a missing symbol or a bad
                        // code fails here and keeps whatever symbol the new Currency had, and the
                        // loop carries on.
                        String[] symbolArray = ((String) curData.get(SYMBOL)).split(",");
                        StringBuilder sb = new StringBuilder();
                        for (String car : symbolArray) {
                            sb.append((char) Integer.parseInt(car.trim()));
                        }
                        currency.setSymbol(sb.toString());
                    } catch (Exception e) {
                    }


                    baseCurrencies.add(currency);
                }

                Currency euro = null;
                Currency gbp = null;
                Currency usd = null;
                for (Currency cur : baseCurrencies) {
                    if (cur.getCode().equals("EUR")) {
                        euro = cur;
                        continue;
                    }

                    if (cur.getCode().equals("GBP")) {
                        gbp = cur;
                        continue;
                    }

                    if (cur.getCode().equals("USD")) {
                        usd = cur;
                        continue;
                    }
                }

                // Moves the three main currencies to the front. Each add puts its item at index 0,
                // so the final order is EUR, USD, GBP, followed by the rest in XML order.
                baseCurrencies.remove(euro);
                baseCurrencies.remove(gbp);
                baseCurrencies.remove(usd);

                baseCurrencies.add(0, gbp);
                baseCurrencies.add(0, usd);
                baseCurrencies.add(0, euro);


                if (selectableCurrencies == null) {
                    selectableCurrencies = new ArrayList<>();
                }

                // The same list is cleared and refilled, so a list already returned by
                // getAllCurrencies sees the new contents.
                selectableCurrencies.clear();
                for (Currency curr : baseCurrencies) {
                    // For each base currency, every CSV row with its code sets the rates, so the
                    // last matching row wins, and the currency is added only once.
                    // selectableCurrencies therefore follows the order of baseCurrencies.
                    for (HashMap<String, Object> map : rates) {
                        if (curr.getCode().equals(map.get(CODE_CSV))) {
                            curr.setRate(Double.parseDouble((String) map.get(RATE)));
                            curr.setInverseRate(Double.parseDouble((String) map.get(INVERSE)));
                            if (!selectableCurrencies.contains(curr)) {
                                selectableCurrencies.add(curr);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when reading the assets failed, so the network fetch still starts.
            refreshCurrencies();

        } else if (applicationEvent == ApplicationEvent.WILL_RESIGN_ACTIVE) {
            // cancel stops the 10-second retries until the app becomes active again, and the pending
            // refreshes are dropped: becoming active starts a new one.
            cancel = true;
            // Passing null removes every pending runnable on this handler, including the
            // ten-minute refresh.
            handler.removeCallbacksAndMessages(null);
            if (getCurrenciesService != null) {
                getCurrenciesService.cancel();
            }
        }
    }

    public ArrayList<Currency> getAllCurrencies() {
        if (selectableCurrencies == null || selectableCurrencies.isEmpty()) {
            ArrayList<Currency> cur = new ArrayList<>();
            cur.add(defaultCurrency);
            return cur;
        } else {
            // This is the live list, not a copy, and later refreshes change its contents.
            return selectableCurrencies;
        }
    }

    public Currency getDefaultCurrency() {
        return defaultCurrency;
    }

    public Currency getCurrency(String currencyCode) {
        if (selectableCurrencies != null) {
            for (Currency currency : selectableCurrencies) {
                if (currency.getCode().equals(currencyCode)) {
                    return currency;
                }
            }
        }

        // An unknown or not-yet-rated code yields a new Currency that uses the code for every text
        // argument and zero for both rates, so callers never get null.
        return new Currency(currencyCode, currencyCode, currencyCode, 0, 0);
    }

    private void refreshCurrencies() {
        try {
            if (getCurrenciesService == null) {
                // One service instance is created lazily and reused for every fetch. Its parser
                // reads the response as a CSV with a header line, giving a list of maps like the
                // bundled file.
                getCurrenciesService = new LHttpWebService<>();
                getCurrenciesService.setParser(new CsvParser(",", true));
            }

            URL url = null;
            if (EnvironmentManager.getSharedInstance().getType() == EnvironmentType.PRODUCTION) {
                url = WebServiceUrlManager.onServer(new URL(CURRENCIES_URL_LIVE));
            } else {
                url = WebServiceUrlManager.onServer(new URL(CURRENCIES_URL_LIVE));
            }

            HttpRequest request = HttpRequestFactory.getDefaultInstance()
                    .getRequest("POST", url, null, "application/json");
            // 30000 ms is a 30-second timeout.
            request.setTimeout(30000);

            // Stops any fetch still in progress before the shared service is given the new
            // request.
            getCurrenciesService.cancel();
            getCurrenciesService.setRequest(request);
            getCurrenciesService.start(new AbstractLTaskResultListener<ArrayList<HashMap<String, Object>>>() {
                @Override
                public void onResult(TaskResponse<ArrayList<HashMap<String, Object>>> response) {
                    super.onResult(response);

                    // A null result means the fetch failed. On success, the rates are reapplied
                    // exactly as the asset load does it.
                    if (response.getResult() != null) {
                        if (selectableCurrencies == null) {
                            selectableCurrencies = new ArrayList<>();
                        }

                        selectableCurrencies.clear();
                        for (Currency currency : baseCurrencies) {
                            for (HashMap<String, Object> map : response.getResult()) {
                                if (currency.getCode().equals(map.get(CODE_CSV))) {
                                    currency.setRate(Double.parseDouble((String) map.get(RATE)));
                                    currency.setInverseRate(Double.parseDouble((String) map.get(INVERSE)));
                                    if (!selectableCurrencies.contains(currency)) {
                                        selectableCurrencies.add(currency);
                                    }
                                }
                            }
                        }

                        // 600000 ms schedules the next refresh ten minutes later, and that refresh
                        // resets the failure count.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retriesCount = 0;
                                refreshCurrencies();
                            }
                        }, 600000);
                    } else {
                        LogManager.e(response.getException());

                        // Failures at counts 0, 1, 2 and 3 each retry at once, which makes four
                        // quick retries. Once the count reaches 4 and the app is still active,
                        // each retry waits 10000 ms (10 seconds), until one succeeds.
                        if (retriesCount <= 3) {
                            refreshCurrencies();
                            retriesCount++;
                        } else if (!cancel) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the app may have resigned active
                                    // during the wait.
                                    if (!cancel) {
                                        refreshCurrencies();
                                    }
                                }
                            }, 10000);
                        }
                    }
                }
            });

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
