/*
 * Lists the two rate options: paying now or paying later.
 */
package com.solrono.lodgeo.compareprices.domains.classes.payments;

public enum RateType {
    PAY_NOW,
    PAY_LATER,
}
