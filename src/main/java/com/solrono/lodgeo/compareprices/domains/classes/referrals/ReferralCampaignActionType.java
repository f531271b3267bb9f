/*
 * String constants naming referral campaign action types; each value spells out its own constant
 * name.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

public interface ReferralCampaignActionType {
	
	String REGISTERED_REFERRED = "REGISTERED_REFERRED";
	String MINIMUM_BOOKING_VALUE = "MINIMUM_BOOKING_VALUE";
	String REGISTERED = "REGISTERED";
	String BOOKING_COMPLETED = "BOOKING_COMPLETED";
}
