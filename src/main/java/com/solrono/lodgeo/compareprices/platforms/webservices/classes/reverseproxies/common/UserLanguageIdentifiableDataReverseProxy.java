/*
 * Adds a languageId key on top of the UserIdentifiableDataReverseProxy keys, so hotel-detail,
 * keyword-search and period criteria proxies inherit it.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.common;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserIdentifiableDataReverseProxy;

/**
 * UserLanguageIdentifiableDataReverseProxy.java
 */
public class UserLanguageIdentifiableDataReverseProxy extends UserIdentifiableDataReverseProxy {

    public UserLanguageIdentifiableDataReverseProxy() {
        setKey("languageId", "languageId");
    }
}
