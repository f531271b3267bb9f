/*
 * Lifecycle states of a referral payment report; reordering the constants changes their ordinal()
 * values.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

public enum ReferralPaymentReportStatus {

	STATUS_PENDING_APPROVAL,

	STATUS_APPROVED,

	STATUS_PENDING_PAYMENT,

	STATUS_PAID,

	STATUS_REJECTED
}
