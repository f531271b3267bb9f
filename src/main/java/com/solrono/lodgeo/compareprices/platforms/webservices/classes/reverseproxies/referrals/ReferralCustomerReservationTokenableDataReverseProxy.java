/*
 * Adds reservationId to the inherited customerId and securedToken keys; the parent constructors
 * register theirs first.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

public class ReferralCustomerReservationTokenableDataReverseProxy extends ReferralCustomerTokenableDataReverseProxy {

    public ReferralCustomerReservationTokenableDataReverseProxy() {
        this.setKey("reservationId", "reservationId");
    }
}
