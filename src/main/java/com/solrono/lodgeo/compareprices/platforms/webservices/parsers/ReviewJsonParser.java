package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import java.io.InputStream;

/**
 * {@link ReviewJsonParser} parse json result from webservices call regarding reviews.
 */

public class ReviewJsonParser extends LJsonParser {
    public ReviewJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        // Adds nothing to the base parser.
        return super.parse(input);

    }
}
