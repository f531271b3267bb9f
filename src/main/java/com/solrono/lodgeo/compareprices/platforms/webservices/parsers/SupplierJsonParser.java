package com.solrono.lodgeo.compareprices.platforms.webservices.parsers;

import java.io.InputStream;

/**
 * {@link SupplierJsonParser} parse json result from webservices call regarding suppliers.
 */

public class SupplierJsonParser extends LJsonParser {
    public SupplierJsonParser(String wsMethodKey) {
        super(wsMethodKey);
    }

    @Override
    public Object parse(InputStream input) throws Exception {
        // Adds nothing to the base parser.
        return super.parse(input);

    }
}
