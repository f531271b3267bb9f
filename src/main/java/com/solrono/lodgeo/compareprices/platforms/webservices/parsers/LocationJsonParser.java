/*
 * For keyword searches and popular locations, moves "longitude" and "latitude" into a nested
 * "coordinates" map on each list item that has both. The items are changed in place inside the
 * parsed list. Other method keys return the base wrapper untouched.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * {@link LocationJsonParser} parse json result from webservices call regarding locations.
 */

public class LocationJsonParser extends LJsonParser {
    public LocationJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        HashMap<String, Object> raw = (HashMap<String, Object>) super.parse(input);

        // The method key must not be null, since switching on a null String throws
        // NullPointerException.
        switch (this.getWsMethodKey()) {
            case "LOCATION_SEARCH_LOCATION_BY_KEYWORDS_KEY":
            case "LOCATION_GET_POPULAR_LOCATIONS_KEY":
                this.parseSearchLocationByKeywordsResult(raw);
                break;
            default:
                break;

        }
        return raw;
    }

    private void parseSearchLocationByKeywordsResult(HashMap<String, Object> raw) {
        // When "result" is a map or missing, as in an error response, nothing is reshaped.
        if (!(raw.get("result") instanceof ArrayList)) {
            return;
        }

        ArrayList<HashMap<String, Object>> result = (ArrayList<HashMap<String, Object>>) raw.get("result");

        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                HashMap<String, Object> resultItem = result.get(i);

                // Both keys are required, so an item with only one keeps it flat. For example,
                // {longitude: 2, latitude: 48} becomes {coordinates: {longitude: 2, latitude:
                // 48}}.
                if (resultItem.containsKey("longitude") && resultItem.containsKey("latitude")) {
                    HashMap<String, Object> coordinates = new HashMap<>();
                    coordinates.put("longitude", resultItem.remove("longitude"));
                    coordinates.put("latitude", resultItem.remove("latitude"));
                    resultItem.put("coordinates", coordinates);
                }
                result.set(i, resultItem);
            }
        }
    }
}
