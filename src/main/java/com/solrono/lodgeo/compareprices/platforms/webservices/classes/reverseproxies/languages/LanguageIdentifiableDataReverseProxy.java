/*
 * Registers only a languageId key, directly on a plain ReverseModelProxy. It does not build on the
 * UserIdentifiableDataReverseProxy base that UserLanguageIdentifiableDataReverseProxy extends.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.languages;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

/**
 * LanguageIdentifiableDataReverseProxy.java
 */
public class LanguageIdentifiableDataReverseProxy extends ReverseModelProxy {

    public LanguageIdentifiableDataReverseProxy() {
        setKey("languageId", "languageId");
    }
}
