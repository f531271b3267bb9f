/*
 * For WEB_SERVICE_GET_TAXIS, replaces the wrapped "result" map with the list found under its
 * "products" key, logging the data before and after. Other method keys return the base wrapper
 * unchanged.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * {@link TaxisJsonParser} parse json result from webservices call regarding taxis.
 */

public class TaxisJsonParser extends LJsonParser {
    public TaxisJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        HashMap<String, Object> raw = (HashMap<String, Object>) super.parse(input);

        switch (this.getWsMethodKey()) {
            case "WEB_SERVICE_GET_TAXIS":
                this.parseGetTaxisResult(raw);
                break;
            default:
                break;

        }
        return raw;
    }

    private void parseGetTaxisResult(HashMap<String, Object> raw) {
        // The result must be a map; if it is missing, rawData.remove below throws
        // NullPointerException.
        HashMap<String, Object> rawData = (HashMap<String, Object>) raw.get("result");
        Log.d("APP", "GET_TAXIS PARSE" + rawData);
        // remove takes "products" out of the result map; all other fields of that map are
        // discarded when result is replaced below.
        ArrayList<HashMap<String, Object>> taxisData = (ArrayList<HashMap<String, Object>>) rawData.remove("products");
        if (taxisData != null && !taxisData.isEmpty()) {
            for (HashMap<String, Object> taxiData : taxisData) {
                if (taxiData.containsKey("availabilityNow")) {
                    taxiData.put("availabilityNow", taxiData.remove("availabilityNow"));
                }
                if (taxiData.containsKey("capacity")) {
                    taxiData.put("capacity", taxiData.remove("capacity"));
                }
                if (taxiData.containsKey("availabilityLater")) {
                    taxiData.put("availabilityLater", taxiData.remove("availabilityLater"));
                }
                if (taxiData.containsKey("displayName")) {
                    taxiData.put("displayName", taxiData.remove("displayName"));
                }
            }
        }
        Log.d("APP", "GET_TAXIS taxisData" + taxisData);
        // If "products" is absent, result becomes null; an empty list is stored as is.
        raw.put("result", taxisData);
    }
}
