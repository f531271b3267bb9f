/*
 * One-letter invite code prefixes, one per sharing channel, with N as the default; all nine
 * letters differ.
 */
package com.solrono.lodgeo.compareprices.domains.classes.referrals;

public interface ReferralInviteCodePrefix {

	String FACEBOOK = "F";
	String LINKEDIN = "L";
	String GOOGLE = "G";
	String TWITTER = "T";
	String FOURSQUARE = "Q";
	String MAIL = "M";
	String SMS = "S";
	String WHATSAPP = "W";
	String DEFAULT = "N";
}
