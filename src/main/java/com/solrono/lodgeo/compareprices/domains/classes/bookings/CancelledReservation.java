package com.solrono.lodgeo.compareprices.domains.classes.bookings;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * A reservation that also carries the exception, error and supplier error details of its
 * cancellation.
 */
public class CancelledReservation extends Reservation implements Serializable,
		Cloneable {

	/**
	 * Has its own creator so that unparcelling gives a CancelledReservation rather than the parent
	 * type and keeps the error fields.
	 */
	public static final Parcelable.Creator<CancelledReservation> CREATOR = getCreator(CancelledReservation.class);
	
	/** Default serial option number. */
	private static final long serialVersionUID = 1L;
	
	/** The cancellation exception code. */
	private String exceptionCode_;

	/** The cancellation exception message. */
	private String exceptionMessage_;

	/** The cancellation error type. */
	private String errorType_;

	/** The cancellation error message. */
	private String errorMessage_;

	/** The supplier cancellation error code. */
	private String supplierErrorCode_;

	/** @see java.lang.Object#toString() */
	@Override
	public String toString() {
		// The parent's description is appended under #parent so the inherited reservation fields
		// show up too. Locale.US keeps the output the same on every device.
		return String
				.format(Locale.US,
						"CancelledReservation [exceptionCode_=%s, exceptionMessage_=%s, "
								+ "errorType_=%s, errorMessage_=%s, supplierErrorCode_=%s, #parent=%s]",
						exceptionCode_, exceptionMessage_, errorType_,
						errorMessage_, supplierErrorCode_, super.toString());
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	/**
	 * @return the exceptionCode_
	 */
	public String getExceptionCode() {
		return exceptionCode_;
	}

	/**
	 * @param exceptionCode_
	 *            the exceptionCode_ to set
	 */
	public void setExceptionCode(String exceptionCode) {
		exceptionCode_ = exceptionCode;
	}

	/**
	 * @return the exceptionMessage_
	 */
	public String getExceptionMessage() {
		return exceptionMessage_;
	}

	/**
	 * @param exceptionMessage_
	 *            the exceptionMessage_ to set
	 */
	public void setExceptionMessage(String exceptionMessage) {
		exceptionMessage_ = exceptionMessage;
	}

	/**
	 * @return the errorType_
	 */
	public String getErrorType() {
		return errorType_;
	}

	/**
	 * @param errorType_
	 *            the errorType_ to set
	 */
	public void setErrorType(String errorType) {
		errorType_ = errorType;
	}

	/**
	 * @return the errorMessage_
	 */
	public String getErrorMessage() {
		return errorMessage_;
	}

	/**
	 * @param errorMessage_
	 *            the errorMessage_ to set
	 */
	public void setErrorMessage(String errorMessage) {
		errorMessage_ = errorMessage;
	}

	/**
	 * @return the supplierErrorCode_
	 */
	public String getSupplierErrorCode() {
		return supplierErrorCode_;
	}

	/**
	 * @param supplierErrorCode_
	 *            the supplierErrorCode_ to set
	 */
	public void setSupplierErrorCode(String supplierErrorCode) {
		supplierErrorCode_ = supplierErrorCode;
	}
}
