/*
 * Lists the card networks a card or payment type can carry; UNKNOWN is the starting value of the
 * card classes' type fields and of PaymentType's code.
 */
package com.solrono.lodgeo.compareprices.domains.classes.payments;

public enum  CreditCardType {
    UNKNOWN,
    VISA,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    JCB,
    DINERS_CLUB,
    ARGENCARD,
    AUSTRALIAN_BANK_CARD,
    CARTE_BLANCHE,
    CARTE_BLEUE_DEBIT,
    CARTE_SI,
    CHINA_UNION_PAY,
    DANKORT,
    DELTA,
    DISCOVER,
    ELECTRON,
    LASER_DEBIT,
    MAESTRO,
    MASTER_CARD_DEBIT,
    PACIFIC,
    SOLO,
    SWITCH,
    VISA_DEBIT,
    VISA_ELECTRON_DEBIT
}
