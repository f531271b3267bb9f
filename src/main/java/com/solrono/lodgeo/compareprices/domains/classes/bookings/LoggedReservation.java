package com.solrono.lodgeo.compareprices.domains.classes.bookings;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * This class is meant to represent a logged reservation.<br/>
 * 
 */
public class LoggedReservation extends Reservation implements Serializable,
		Cloneable {

	/**
	 * Has its own creator so that unparcelling gives a LoggedReservation and keeps the secured
	 * token.
	 */
	public static final Parcelable.Creator<LoggedReservation> CREATOR = getCreator(LoggedReservation.class);

	/** Default serial option number. */
	private static final long serialVersionUID = 1L;

	/** The reservation secured token. */
	private String securedToken_;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return String.format(Locale.US,
				"LoggedReservation [securedToken_=%s, #parent=%s]",
				securedToken_, super.toString());
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * @return the securedToken_
	 */
	public String getSecuredToken() {
		return securedToken_;
	}

	/**
	 * @param securedToken
	 *            the securedToken_ to set
	 */
	public void setSecuredToken(String securedToken) {
		// The token is stored exactly as passed, with no change made here.
		securedToken_ = securedToken;
	}

}
