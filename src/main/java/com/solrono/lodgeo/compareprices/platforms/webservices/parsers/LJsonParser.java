/*
 * Normalises the base JsonParser output into one map. A parsed object goes under "result", with
 * "exceptionCode" and "exceptionMessage" lifted to the top level. A parsed list goes under
 * "result" unchanged. Subclasses call this first and then reshape "result" according to their
 * method key.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * {@link LJsonParser} wraps the parsed json into a map holding the "result" and, if present,
 * the "exceptionCode" and "exceptionMessage".
 */

public class LJsonParser extends JsonParser {

    private String wsMethodKey;

    public LJsonParser(String wsMethodKey) {
        this.setWsMethodKey(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        Object preRaw = super.parse(input);

        HashMap<String, Object> result = new HashMap<>();
        // Any other parsed value, null included, gives an empty map with no "result" key.
        if (preRaw instanceof HashMap) {
            HashMap<String, Object> raw = (HashMap<String, Object>) preRaw;
            if (raw.containsKey("exceptionCode")) {
                // remove changes the parsed map, so the error fields no longer appear inside
                // "result"; exceptionMessage is only lifted when exceptionCode exists.
                result.put("exceptionCode", raw.remove("exceptionCode"));
                if (raw.containsKey("exceptionMessage")) {
                    result.put("exceptionMessage", raw.remove("exceptionMessage"));
                }
            }
            result.put("result", raw);
        } else if (preRaw instanceof ArrayList) {
            result.put("result", preRaw);
        }
        return result;
    }

    public String getWsMethodKey() {
        return wsMethodKey;
    }

    public void setWsMethodKey(String wsMethodKey) {
        this.wsMethodKey = wsMethodKey;
    }
}
