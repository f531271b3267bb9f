package com.solrono.lodgeo.compareprices.domains.classes.bookings;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.payments.PaymentType;
import com.solrono.lodgeo.compareprices.domains.classes.users.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This class is meant to represent a reservation.<br/>
 * 
 */
public class Reservation extends Identifiable implements Serializable,
		Cloneable {

	/**
	 * Subclasses declare their own creator. This one always rebuilds a plain Reservation.
	 */
	public static final Parcelable.Creator<Reservation> CREATOR = getCreator(Reservation.class);
	
	/** Default serial option number. */
	private static final long serialVersionUID = 1L;

	/** The user who made the booking. */
	private User user_;

	/** The booked hotel. */
	private Hotel hotel_;

	/** The current reservation date. */
	private Date bookingDate_;

	/** Indicate if the booking can be cancelled. */
	private Boolean cancelAllowed_;

	/** Current booking cancel status. */
	private Integer cancelStatus_ = ReservationCancelStatus.NO_CANCELLATION;

	/** Cancel level. */
	private Boolean cancelLevel_;

	/** The number of adults that will stay in the hotel. */
	private Integer numberOfAdults_;

	/** The number of nights for booking. */
	private Integer numberOfNights_;

	/** The payments types accepted by the booking. */
	private List<PaymentType> acceptedPaymentTypes_;

	/** The reservation price. */
	private Double price_;

	/** The surcharge price if needed. */
	private Double surcharge_;

	/** The currency related to the reservation price. */
	private Currency currency_;

	/** The saved price of the booking when it was made. */
	private Double priceAtReservation_;

	/** The currency when booking was made. */
	private Currency currencyAtReservation_;

	/** Indicate if the booking is paid or not. */
	private Boolean isPaid_;

	/** The payment type of the booking. */
	private PaymentType paymentType_;

	/** The arrival date related to the booking. */
	private Date arrivalDate_;

	/** The reservation check in time. */
	private Date checkInTime_;

	/** The departure date related to the booking. */
	private Date departureDate_;

	/** The reservation check out time. */
	private Date checkOutTime_;

	/** The smoking preferences. */
	private String smokingPreferences_;

	/** The terms and conditions related to the booking. */
	private String termsAndConditions_;

	/** The Lodgeo confirmation number. */
	private String lodgeoConfirmationNumber_;

	/** The hotel deposit amount. */
	private Double depositAmount_;

	/** The hotel deposit currency. */
	private Currency depositCurrency_;

	/** The hotel deposit percentage. */
	private Double depositPercentage_;

	/** Indicate if the reservation is cancellable throw API. */
	private Boolean apiCancellable_;

	/** @see java.lang.Object#toString() */
	@Override
	public String toString() {
		// Locale.US keeps the output the same on every device. The Identifiable part is appended
		// under #parent.
		return String
				.format(Locale.US,
						"Reservation [user_=%s, hotel_=%s, bookingDate_=%s, cancelAllowed_=%s, "
								+ "cancelStatus_=%s, cancelLevel_=%s, numberOfAdults_=%s, numberOfNights_=%s, "
								+ "acceptedPaymentTypes_=%s, price_=%s, surcharge_=%s, currency_=%s, "
								+ "priceAtReservation_=%s, currencyAtReservation_=%s, isPaid_=%s, paymentType_=%s, "
								+ "arrivalDate_=%s, checkInTime_=%s, departureDate_=%s, checkOutTime_=%s, "
								+ "smokingPreferences_=%s, termsAndConditions_=%s, lodgeoConfirmationNumber_=%s, "
								+ "depositAmount_=%s, depositCurrency_=%s, depositPercentage_=%s, "
								+ "apiCancellable_=%s, #parent=%s]",
						user_, hotel_, bookingDate_, cancelAllowed_,
						cancelStatus_, cancelLevel_, numberOfAdults_,
						numberOfNights_, acceptedPaymentTypes_, price_,
						surcharge_, currency_, priceAtReservation_,
						currencyAtReservation_, isPaid_, paymentType_,
						arrivalDate_, checkInTime_, departureDate_,
						checkOutTime_, smokingPreferences_,
						termsAndConditions_, lodgeoConfirmationNumber_,
						depositAmount_, depositCurrency_, depositPercentage_,
						apiCancellable_, super.toString());
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		Reservation clone = (Reservation) super.clone();
		if (acceptedPaymentTypes_ != null) {
			clone.acceptedPaymentTypes_ = new ArrayList<PaymentType>(
					acceptedPaymentTypes_);
		}
		return clone;
	}

	/**
	 * @return the user_
	 */
	public User getUser() {
		return user_;
	}

	/**
	 * @param user_
	 *            the user_ to set
	 */
	public void setUser(User user) {
		user_ = user;
	}

	/**
	 * @return the hotel_
	 */
	public Hotel getHotel() {
		return hotel_;
	}

	/**
	 * @param hotel_
	 *            the hotel_ to set
	 */
	public void setHotel(Hotel hotel) {
		hotel_ = hotel;
	}

	/**
	 * @return the bookingDate_
	 */
	public Date getBookingDate() {
		return bookingDate_;
	}

	/**
	 * @param bookingDate_
	 *            the bookingDate_ to set
	 */
	public void setBookingDate(Date bookingDate) {
		bookingDate_ = bookingDate;
	}

	/**
	 * @return the cancelAllowed_
	 */
	public Boolean getCancelAllowed() {
		return cancelAllowed_;
	}

	/**
	 * @param cancelAllowed_
	 *            the cancelAllowed_ to set
	 */
	public void setCancelAllowed(Boolean cancelAllowed) {
		cancelAllowed_ = cancelAllowed;
	}

	/**
	 * @return the cancelStatus_
	 */
	public Integer getCancelStatus() {
		return cancelStatus_;
	}

	/**
	 * @param cancelStatus_
	 *            the cancelStatus_ to set
	 */
	public void setCancelStatus(Integer cancelStatus) {
		// Values follow ReservationCancelStatus: -1 completely cancelled, 0 partially, 1 none (the
		// field's default). Any Integer, null included, is stored unchecked.
		cancelStatus_ = cancelStatus;
	}

	/**
	 * @return the cancelLevel_
	 */
	public Boolean getCancelLevel() {
		return cancelLevel_;
	}

	/**
	 * @param cancelLevel_
	 *            the cancelLevel_ to set
	 */
	public void setCancelLevel(Boolean cancelLevel) {
		cancelLevel_ = cancelLevel;
	}

	/**
	 * @return the numberOfAdults_
	 */
	public Integer getNumberOfAdults() {
		return numberOfAdults_;
	}

	/**
	 * @param numberOfAdults_
	 *            the numberOfAdults_ to set
	 */
	public void setNumberOfAdults(Integer numberOfAdults) {
		numberOfAdults_ = numberOfAdults;
	}

	/**
	 * @return the numberOfNights_
	 */
	public Integer getNumberOfNights() {
		return numberOfNights_;
	}

	/**
	 * @param numberOfNights_
	 *            the numberOfNights_ to set
	 */
	public void setNumberOfNights(Integer numberOfNights) {
		// Set independently of the arrival and departure dates. Nothing here keeps the night count
		// in step with them.
		numberOfNights_ = numberOfNights;
	}

	/**
	 * @return the acceptedPaymentTypes_
	 */
	public List<PaymentType> getAcceptedPaymentTypes() {
		// Returns the internal list itself, not a copy, so changes made by the caller affect this
		// reservation. May be null.
		return acceptedPaymentTypes_;
	}

	/**
	 * @param acceptedPaymentTypes_
	 *            the acceptedPaymentTypes_ to set
	 */
	public void setAcceptedPaymentTypes(
			List<PaymentType> acceptedPaymentTypes) {
		// Copies the list so later changes to the caller's list do not reach this reservation.
		// Passing null clears the field to null instead of an empty list.
		acceptedPaymentTypes_ = (acceptedPaymentTypes != null ? new ArrayList<PaymentType>(
				acceptedPaymentTypes) : null);
	}

	/**
	 * Indicates whether this Booking contains a specific accepted payment type.
	 * 
	 * @param acceptedPaymentType
	 *            the payment type and to search for
	 * @return true if this Booking contains the specified payment type, false
	 *         otherwise
	 */
	public boolean containsAcceptedPaymentType(
			PaymentType acceptedPaymentType) {
		// With no list set, the answer is false and no error is thrown.
		boolean containsAcceptedPaymentType = false;

		if (acceptedPaymentTypes_ != null) {
			containsAcceptedPaymentType = acceptedPaymentTypes_
					.contains(acceptedPaymentType);
		}

		return containsAcceptedPaymentType;
	}

	/**
	 * Adds a payment type to this booking.
	 * 
	 * @param acceptedPaymentType
	 *            the payment type to add
	 */
	public void addAcceptedPaymentType(PaymentType acceptedPaymentType) {
		// The list is created on the first add. Duplicates and null entries are accepted because
		// it is a plain ArrayList.
		if (acceptedPaymentTypes_ == null) {
			acceptedPaymentTypes_ = new ArrayList<PaymentType>();
		}

		acceptedPaymentTypes_.add(acceptedPaymentType);
	}

	/**
	 * Gets the accepted payment type that is at a given index.
	 * 
	 * @param index
	 *            the index where we want to get
	 * @return the accepted payment type at the given index, or null
	 */
	public PaymentType getAcceptedPaymentType(int index) {
		// Returns null when no list is set or the index is past the end. A negative index still
		// reaches get and throws IndexOutOfBoundsException.
		PaymentType acceptedPaymentType = null;

		if ((acceptedPaymentTypes_ != null)
				&& (index < acceptedPaymentTypes_.size())) {
			acceptedPaymentType = acceptedPaymentTypes_.get(index);
		}

		return acceptedPaymentType;
	}

	/**
	 * Removes an accepted payment type from this booking.
	 * 
	 * @param acceptedPaymentType
	 *            the payment type to remove
	 */
	public void removeAcceptedPaymentType(
			PaymentType acceptedPaymentType) {
		if (acceptedPaymentTypes_ != null) {
			// Removes only the first equal entry. Nothing happens when the entry is absent or no
			// list is set.
			acceptedPaymentTypes_.remove(acceptedPaymentType);
		}
	}

	/**
	 * Remove all acceptedPaymentTypes
	 */
	public void removeAllAcceptedPaymentTypes() {
		if (acceptedPaymentTypes_ != null) {
			// Empties the list but keeps it, so the getter then returns an empty list rather than
			// null.
			acceptedPaymentTypes_.clear();
		}
	}

	/**
	 * @return the price_
	 */
	public Double getPrice() {
		return price_;
	}

	/**
	 * @param price_
	 *            the price_ to set
	 */
	public void setPrice(Double price) {
		// Read together with currency_. The two are set separately, so the amount means nothing
		// without the matching currency.
		price_ = price;
	}

	/**
	 * @return the surcharge_
	 */
	public Double getSurcharge() {
		return surcharge_;
	}

	/**
	 * @param surcharge_
	 *            the surcharge_ to set
	 */
	public void setSurcharge(Double surcharge) {
		surcharge_ = surcharge;
	}

	/**
	 * @return the currency_
	 */
	public Currency getCurrency() {
		return currency_;
	}

	/**
	 * @param currency_
	 *            the currency_ to set
	 */
	public void setCurrency(Currency currency) {
		currency_ = currency;
	}

	/**
	 * @return the priceAtReservation_
	 */
	public Double getPriceAtReservation() {
		return priceAtReservation_;
	}

	/**
	 * @param priceAtReservation_
	 *            the priceAtReservation_ to set
	 */
	public void setPriceAtReservation(Double priceAtReservation) {
		// Keeps the booking-time amount apart from price_, which can be changed later. Pairs with
		// currencyAtReservation_.
		priceAtReservation_ = priceAtReservation;
	}

	/**
	 * @return the currencyAtReservation_
	 */
	public Currency getCurrencyAtReservation() {
		return currencyAtReservation_;
	}

	/**
	 * @param currencyAtReservation_
	 *            the currencyAtReservation_ to set
	 */
	public void setCurrencyAtReservation(Currency currencyAtReservation) {
		currencyAtReservation_ = currencyAtReservation;
	}

	/**
	 * @return the isPaid_
	 */
	public Boolean getIsPaid() {
		return isPaid_;
	}

	/**
	 * @param isPaid_
	 *            the isPaid_ to set
	 */
	public void setIsPaid(Boolean isPaid) {
		isPaid_ = isPaid;
	}

	/**
	 * @return the paymentType_
	 */
	public PaymentType getPaymentType() {
		return paymentType_;
	}

	/**
	 * @param paymentType_
	 *            the paymentType_ to set
	 */
	public void setPaymentType(PaymentType paymentType) {
		paymentType_ = paymentType;
	}

	/**
	 * @return the arrivalDate_
	 */
	public Date getArrivalDate() {
		return arrivalDate_;
	}

	/**
	 * @param arrivalDate_
	 *            the arrivalDate_ to set
	 */
	public void setArrivalDate(Date arrivalDate) {
		arrivalDate_ = arrivalDate;
	}

	/**
	 * @return the checkInTime_
	 */
	public Date getCheckInTime() {
		return checkInTime_;
	}

	/**
	 * @param checkInTime_
	 *            the checkInTime_ to set
	 */
	public void setCheckInTime(Date checkInTime) {
		checkInTime_ = checkInTime;
	}

	/**
	 * @return the departureDate_
	 */
	public Date getDepartureDate() {
		return departureDate_;
	}

	/**
	 * @param departureDate_
	 *            the departureDate_ to set
	 */
	public void setDepartureDate(Date departureDate) {
		departureDate_ = departureDate;
	}

	/**
	 * @return the checkOutTime_
	 */
	public Date getCheckOutTime() {
		return checkOutTime_;
	}

	/**
	 * @param checkOutTime_
	 *            the checkOutTime_ to set
	 */
	public void setCheckOutTime(Date checkOutTime) {
		checkOutTime_ = checkOutTime;
	}

	/**
	 * @return the smokingPreferences_
	 */
	public String getSmokingPreferences() {
		return smokingPreferences_;
	}

	/**
	 * @param smokingPreferences_
	 *            the smokingPreferences_ to set
	 */
	public void setSmokingPreferences(String smokingPreferences) {
		smokingPreferences_ = smokingPreferences;
	}

	/**
	 * @return the termsAndConditions_
	 */
	public String getTermsAndConditions() {
		return termsAndConditions_;
	}

	/**
	 * @param termsAndConditions_
	 *            the termsAndConditions_ to set
	 */
	public void setTermsAndConditions(String termsAndConditions) {
		termsAndConditions_ = termsAndConditions;
	}

	/**
	 * @return the lodgeoConfirmationNumber_
	 */
	public String getLodgeoConfirmationNumber() {
		return lodgeoConfirmationNumber_;
	}

	/**
	 * @param lodgeoConfirmationNumber_
	 *            the lodgeoConfirmationNumber_ to set
	 */
	public void setLodgeoConfirmationNumber(String lodgeoConfirmationNumber) {
		lodgeoConfirmationNumber_ = lodgeoConfirmationNumber;
	}

	/**
	 * @return the depositAmount_
	 */
	public Double getDepositAmount() {
		return depositAmount_;
	}

	/**
	 * @param depositAmount_
	 *            the depositAmount_ to set
	 */
	public void setDepositAmount(Double depositAmount) {
		// Amount, currency and percentage are stored separately. Nothing here derives one from
		// another, so a 20.0 percentage does not update the amount.
		depositAmount_ = depositAmount;
	}

	/**
	 * @return the depositCurrency_
	 */
	public Currency getDepositCurrency() {
		return depositCurrency_;
	}

	/**
	 * @param depositCurrency_
	 *            the depositCurrency_ to set
	 */
	public void setDepositCurrency(Currency depositCurrency) {
		depositCurrency_ = depositCurrency;
	}

	/**
	 * @return the depositPercentage_
	 */
	public Double getDepositPercentage() {
		return depositPercentage_;
	}

	/**
	 * @param depositPercentage_
	 *            the depositPercentage_ to set
	 */
	public void setDepositPercentage(Double depositPercentage) {
		depositPercentage_ = depositPercentage;
	}

	/**
	 * @return the apiCancellable_
	 */
	public Boolean getApiCancellable() {
		return apiCancellable_;
	}

	/**
	 * @param apiCancellable_
	 *            the apiCancellable_ to set
	 */
	public void setApiCancellable(Boolean apiCancellable) {
		// Stored separately from cancelAllowed_. The two flags are not kept consistent here.
		apiCancellable_ = apiCancellable;
	}

}
