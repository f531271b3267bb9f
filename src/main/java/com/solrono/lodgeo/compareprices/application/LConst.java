/*
 * Shared constants for input validation lengths, date and number format patterns, time spans and
 * referral defaults.
 */
package com.solrono.lodgeo.compareprices.application;

public interface LConst {

    int PASSWORD_MIN_LENGTH = 5;
    int PHONE_MIN_LENGTH = 7;
    /**
     * Expressed in seconds: 28 days × 86400 seconds = 2419200.
     */
    long DAYS_28 = 2419200;

    String REFERRAL_DEFAULT_TARGET = "WORLD";
    /**
     * Zero-pads an integer to two digits, so 7 formats as "07".
     */
    String INTEGER_TWO_DIGITS = "%02d";
    String START_BOOKING_DATE_FORMAT = "dd.MM.yyyy";
    int CVV_MIN_LENGTH = 3;
    int CVV_MAX_LENGTH = 4;
    String BOOKING_ROOM_DETAILS_DATE_FORMAT = "dd.MM";

    int USER_INACTIVITY_ON_HOTEL_DETAILS = 120*1000; // 120 seconds expressed in milliseconds

    String Referral_app_url = "https://referral.example/APP_ID?pid=Referral&amp;c=Native";

}
