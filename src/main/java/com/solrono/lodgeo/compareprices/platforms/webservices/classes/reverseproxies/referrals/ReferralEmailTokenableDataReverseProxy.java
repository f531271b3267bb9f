/*
 * Adds no keys or transformers to the securedToken mapping inherited from its parent.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

public class ReferralEmailTokenableDataReverseProxy extends ReferralTokenDataReverseProxy {
}
