/*
 * For REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY, converts the campaign action config from a map
 * keyed by action into a list of {key, value} entries and returns the whole wrapper. For any other
 * method key it returns only the "result" value.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link ReferralJsonParser} parse json result from webservices call regarding referrals.
 */

public class ReferralJsonParser extends LJsonParser {
    public ReferralJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        HashMap<String, Object> raw = (HashMap<String, Object>) super.parse(input);

        switch (this.getWsMethodKey()) {
            case "REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY":
                this.parseReferralGetCampaignActionConfigResult(raw);
                break;
            default:
                // Returning here skips the final return, so the wrapper and its exception fields
                // are dropped for these calls.
                return raw.get("result");

        }
        return raw;
    }

    private void parseReferralGetCampaignActionConfigResult(HashMap<String, Object> raw) {
        if (!(raw.get("result") instanceof HashMap)) {
            return;
        }

        HashMap<String, HashMap<String, Object>> rawResult = (HashMap<String, HashMap<String, Object>>) raw.get("result");

        // An empty map is left as a map rather than becoming an empty list.
        if (!rawResult.isEmpty()) {
            // turn the action map into a list of key/value entries
            ArrayList<HashMap<String, Object>> cleanedResult = new ArrayList<>();

            String actionIdentifier;
            HashMap<String, Object> referralMoneySum;
            HashMap<String, Object> cleanedResultElement;

            // Entries follow HashMap iteration order, which is unspecified. For example,
            // {"signup": {amount: 5}} becomes [{key: "signup", value: {amount: 5}}]. Entries with
            // a null key or value are skipped.
            for (Map.Entry<String, HashMap<String, Object>> entry : rawResult.entrySet()) {
                actionIdentifier = entry.getKey();
                referralMoneySum = entry.getValue();

                if (actionIdentifier != null && referralMoneySum != null) {
                    cleanedResultElement = new HashMap<>();
                    cleanedResultElement.put("key", actionIdentifier);
                    cleanedResultElement.put("value", referralMoneySum);

                    cleanedResult.add(cleanedResultElement);
                }
            }
            raw.put("result", cleanedResult);
        }
    }
}
