/*
 * Declares the supplier ids, implicitly public static final ints, that Supplier and SupplierBackup
 * static-import and switch on. The values are -1 and 1 to 18 with gaps, and unlisted ids hit each
 * switch's default.
 */
package com.solrono.lodgeo.compareprices.domains.classes.suppliers;

public interface SupplierIdentifiable {

    int LODGEO = -1;

    int TRAVEL_NOW = 1;
    int BOOKING_COM = 2;
    int EASY_TO_BOOK = 3;
    int HOTELS_4_U = 4;
    int HOSTEL_BOOKERS = 5;
    int EXPEDIA = 6;
    int AGODA = 7;
    int GET_A_ROOM = 8;
    int VENERE = 9;
    int C_TRIP = 10;
    int E_LONG = 11;
    int AMOMA = 13;
    int SKOOSH = 16;
    int PRICE_U_ROOM = 18;

}
