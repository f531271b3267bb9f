/*
 * Registers countryId as a key, passing the same name twice, after the language-identifiable base
 * constructor has set up its own keys.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.languages.LanguageIdentifiableDataReverseProxy;

public class CitiesCriteriaReverseProxy extends LanguageIdentifiableDataReverseProxy {

    public CitiesCriteriaReverseProxy() {
        this.setKey("countryId", "countryId");
    }
}
