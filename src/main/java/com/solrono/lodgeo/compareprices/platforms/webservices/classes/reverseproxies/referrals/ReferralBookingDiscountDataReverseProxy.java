/*
 * Adds bookingValue, numberOfNights and numberOfRooms to the customerId and securedToken keys
 * registered by the referral customer and token parent constructors.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

public class ReferralBookingDiscountDataReverseProxy extends ReferralCustomerTokenableDataReverseProxy {

    public ReferralBookingDiscountDataReverseProxy() {
        this.setKey("bookingValue", "bookingValue");
        this.setKey("numberOfNights", "numberOfNights");
        this.setKey("numberOfRooms", "numberOfRooms");
    }

}
