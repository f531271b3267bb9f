/*
 * Reshapes the credit card list returned for PAYMENT_GET_CREDIT_CARDS_KEY. Each card's flat
 * billing fields move into a nested "address" map holding street lines, a "city" map and a
 * "country" map, with some keys renamed. Cards are edited in place in the parsed list. Other
 * method keys return the base wrapper as is.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * {@link PaymentJsonParser} parse json result from webservices call regarding payments.
 */

public class PaymentJsonParser extends LJsonParser {
    public PaymentJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        HashMap<String, Object> raw = (HashMap<String, Object>) super.parse(input);

        switch (this.getWsMethodKey()) {
            case "PAYMENT_GET_CREDIT_CARDS_KEY":
                this.parseGetCreditCardsResult(raw);
                break;
            default:
                break;

        }
        return raw;
    }

    private void parseGetCreditCardsResult(HashMap<String, Object> raw) {
        // Only a list result is reshaped; an error response whose result is a map passes through
        // unchanged.
        if (!(raw.get("result") instanceof ArrayList)) {
            return;
        }

        ArrayList<HashMap<String, Object>> result = (ArrayList<HashMap<String, Object>>) raw.get("result");

        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                HashMap<String, Object> resultItem = result.get(i);

                // Sub-maps are built bottom up and each is attached only when it got at least one
                // entry, so a card with no address field gets no "address" key.
                HashMap<String, Object> address = new HashMap<>();
                if (resultItem.containsKey("addressLine1")) {
                    address.put("streetLine1", resultItem.remove("addressLine1"));
                }
                if (resultItem.containsKey("addressLine2")) {
                    address.put("streetLine2", resultItem.remove("addressLine2"));
                }

                HashMap<String, Object> city = new HashMap<>();
                if (resultItem.containsKey("city")) {
                    city.put("city", resultItem.remove("city"));
                }
                if (resultItem.containsKey("postCode")) {
                    // postCode is renamed zipcode, so {city: "Lyon", postCode: "69001"} turns into
                    // address.city = {city: "Lyon", zipcode: "69001"}.
                    city.put("zipcode", resultItem.remove("postCode"));
                }
                if (!city.isEmpty()) {
                    address.put("city", city);
                }

                HashMap<String, Object> country = new HashMap<>();
                if (resultItem.containsKey("country")) {
                    country.put("code", resultItem.remove("country"));
                }
                if (resultItem.containsKey("stateCode")) {
                    country.put("stateCode", resultItem.remove("stateCode"));
                }
                if (!country.isEmpty()) {
                    address.put("country", country);
                }
                // A card with only stateCode still gets address = {country: {stateCode: ...}},
                // because the country map alone makes address non-empty.
                if (!address.isEmpty()) {
                    resultItem.put("address", address);
                }

                result.set(i, resultItem);
            }
        }
    }
}
