/*
 * Declares nothing of its own, reusing the inherited customerId and securedToken keys.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

public class ReferralParentCodeDataReverseProxy extends ReferralCustomerTokenableDataReverseProxy {
}
