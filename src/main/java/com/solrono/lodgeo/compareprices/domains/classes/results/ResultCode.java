package com.solrono.lodgeo.compareprices.domains.classes.results;

/**
 * Interface constants are implicitly public static final and are inlined into callers when
 * compiled, so changing a value means recompiling every user.
 */
public interface ResultCode {

    /**
     * Success is -1, not 0. An int left at its default of 0 reads as UNABLE_PROCESS_REQUEST_1, not
     * OK.
     */
    public static final int OK = -1; // All is ok
    /**
     * Both 0 and 7 mean the request could not be processed, so a check for this failure must test
     * both. No constant uses 1 through 6.
     */
    public static final int UNABLE_PROCESS_REQUEST_1 = 0 ; // Request could not be processed
    public static final int UNABLE_PROCESS_REQUEST_2 = 7  ; // Request could not be processed
    public static final int PAYER_AUTH_REQUIRED = 8  ;
    public static final int ACCOUNT_ALREADY_EXISTS = 9  ; // User account already exists
    public static final int NO_FB_ACCOUNT_FOUND = 10  ; // No user account matching Facebook ID could be found
    public static final int INCORRECT_PASSWORD = 11  ; // Incorrect password
    public static final int UNAUTHORIZED_USER = 12  ; // Unauthorized User
    public static final int EXPIRED_TOKEN = 13  ; // Expired Token
    public static final int INVALID_EMAIL = 14  ; // Invalid e-mail address
    public static final int NO_LODGEO_ACCOUNT = 15  ; // No lodGEO account matching person's e-mail address could be found
    public static final int INVALID_FIRST_NAME = 16  ; // Invalid first name
    public static final int INVALID_LAST_NAME = 17  ; // Invalid last name
    public static final int NO_SEARCH_RULE_FOUND = 18  ; // No search Rule Found
    public static final int USER_ID_REQUIRED = 19  ;
    public static final int CARD_ID_REQUIRED = 20  ;
    public static final int CVV_NUMBER_REQUIRED = 21  ; // CVV Number is required
    public static final int INVALID_CVV_NUMBER = 22  ; // Invalid CVV Number
    public static final int CREDIT_CARD_NOT_FOUND = 23  ;
    public static final int DUPLICATE_CREDIT_CARD_DETAILS = 24  ;
    public static final int USER_NOT_LOGGED_IN = 25  ; // User not logged in
    public static final int INVALID_NUMBER_OF_ROOMS = 26  ;
    public static final int INVALID_ARRIVAL_DATE_FORMAT = 27  ;
    public static final int INVALID_DEPARTURE_DATE_FORMAT = 28  ;
    public static final int INVALID_REVIEW_DATE_FORMAT = 29  ;
    public static final int ROOM_NO_MORE_AVAILABLE = 30  ;
    public static final int PRICE_DOES_NOT_MATCH = 31  ;
    public static final int NO_MORE_THAN_4_ROOMS_PER_BOOKING_ALLOWED = 32  ;
    public static final int NO_MORE_THAN_8_ROOMS_PER_BOOKING_ALLOWED = 33  ;
    public static final int INVALID_RESERVATION_ID = 34  ;
    public static final int USER_ALREADY_LOGGED_IN = 35  ; // User alreay logged in
    public static final int ADDRESS_TOO_LONG = 36  ; // Address is too long
}
