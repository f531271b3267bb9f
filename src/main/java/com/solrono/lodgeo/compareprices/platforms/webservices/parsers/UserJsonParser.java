/*
 * For every response, whatever the method key, nests the user's flat address fields into an
 * "address" map. It builds "city" and "country" sub-maps and renames country to code and phoneCode
 * to callingCode. The result map is edited in place and the wrapper is returned.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import java.io.InputStream;
import java.util.HashMap;

/**
 * {@link UserJsonParser} parse json result from webservices call regarding users.
 */

public class UserJsonParser extends LJsonParser {

    public UserJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        HashMap<String, Object> raw = (HashMap<String, Object>) super.parse(input);
        // Any non-null result is cast to a map without a check, so this parser expects an object
        // response.
        if (raw.get("result") != null) {
            HashMap<String, Object> result = (HashMap<String, Object>) raw.get("result");
            // Street fields keep their names. Sub-maps are attached only when non-empty, so a user
            // with no address field gets no "address" key.
            HashMap<String, Object> address = new HashMap<>();
            if (result.containsKey("streetNumber")) {
                address.put("streetNumber", result.remove("streetNumber"));
            }
            if (result.containsKey("streetAddress1")) {
                address.put("streetAddress1", result.remove("streetAddress1"));
            }
            if (result.containsKey("streetAddress2")) {
                address.put("streetAddress2", result.remove("streetAddress2"));
            }

            HashMap<String, Object> city = new HashMap<>();
            if (result.containsKey("city")) {
                city.put("city", result.remove("city"));
            }
            if (result.containsKey("postalCode")) {
                city.put("postalCode", result.remove("postalCode"));
            }
            if (!city.isEmpty()) {
                address.put("city", city);
            }

            HashMap<String, Object> country = new HashMap<>();
            if (result.containsKey("country")) {
                country.put("code", result.remove("country"));
            }
            if (result.containsKey("phoneCode")) {
                // For example, {country: "FR", phoneCode: "33"} becomes address.country = {code:
                // "FR", callingCode: "33"}.
                country.put("callingCode", result.remove("phoneCode"));
            }
            if (!country.isEmpty()) {
                address.put("country", country);
            }
            if (!address.isEmpty()) {
                result.put("address", address);
            }

            raw.put("result", result);
        }
        return raw;
    }

}
