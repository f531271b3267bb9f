/*
 * Holds the details of one booked room offer in nine nullable wrapper fields: reservation and
 * itinerary identifiers, supplier type, cancel window, adult count, cancelled and refundable
 * flags, and two confirmation numbers. Callers fill it through the setters, and copy, equals and
 * toString each walk the same nine fields, so a new field has to be added to all three. It extends
 * AbstractParcelable and exposes the CREATOR field that Android's Parcelable convention requires,
 * and it also implements Serializable.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class RoomOfferBookedDetails extends AbstractParcelable implements Serializable, Cloneable {
    /**
     * Fixed at 1 so that Java serialization accepts streams written by any build that keeps this
     * value; changing it makes previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Built by AbstractParcelable.getCreator for this class; Android looks the creator up by this
     * exact public static name, so it must not be renamed or made non-static.
     */
    public static final Parcelable.Creator<RoomOfferBookedDetails> CREATOR = AbstractParcelable.getCreator(RoomOfferBookedDetails.class);

    /**
     * Every field is a wrapper type, so null means unset; the no-argument constructor leaves all
     * nine null.
     */
    private Integer reservationId_;
    private String supplierType_;
    private String itineraryNumber_;
    private Double minutesBeforeCheckInForCancelling_;
    private Integer numberOfAdults_;
    private Boolean isCancelled_;
    private Boolean refundable_;
    private String confirmationNumber_;
    private String cancellationConfirmationNumber_;

    public RoomOfferBookedDetails() {
    }

    /** @return a copy of current object */
    public RoomOfferBookedDetails copy() {
        // Every field is an Integer, String, Double or Boolean, and all of these are immutable, so
        // sharing the references still gives a copy that later setter calls on either object
        // cannot reach.
        RoomOfferBookedDetails copy = new RoomOfferBookedDetails();

        copy.reservationId_ = reservationId_;
        copy.supplierType_ = supplierType_;
        copy.itineraryNumber_ = itineraryNumber_;
        copy.minutesBeforeCheckInForCancelling_ = minutesBeforeCheckInForCancelling_;
        copy.numberOfAdults_ = numberOfAdults_;
        copy.isCancelled_ = isCancelled_;
        copy.refundable_ = refundable_;
        copy.confirmationNumber_ = confirmationNumber_;
        copy.cancellationConfirmationNumber_ = cancellationConfirmationNumber_;

        return copy;
    }

    /** @return a string representation of current object */
    @Override
    public String toString() {
        // Locale.US fixes the formatting regardless of device locale, and %s prints a null field
        // as the text "null".
        return String.format(Locale.US, "RoomOfferBookedDetails [reservationId_=%s, supplierType_=%s, itineraryNumber_=%s, minutesBeforeCheckInForCancelling_=%s, numberOfAdults_=%s, isCancelled_=%s, refundable_=%s, confirmationNumber_=%s, cancellationConfirmationNumber_=%s]", reservationId_, supplierType_, itineraryNumber_, minutesBeforeCheckInForCancelling_, numberOfAdults_, isCancelled_, refundable_, confirmationNumber_, cancellationConfirmationNumber_);
    }

    /** @return true if all fields are equal, false otherwise */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // A null obj fails instanceof and falls through to false; a subclass instance passes the
        // test and can compare equal.
        if (obj instanceof RoomOfferBookedDetails) {
            RoomOfferBookedDetails convObj = (RoomOfferBookedDetails) obj;

            // Each field is compared null-safely: equals() when this side is set, otherwise == so
            // it matches only when the other side is also null. For example, reservation ids 5 and
            // 5 match, null and 5 don't, and null and null do. Double.equals compares bit
            // patterns, so NaN equals NaN while 0.0 and -0.0 differ.
            return (getReservationId() != null ? getReservationId().equals(convObj.getReservationId()) : getReservationId() == convObj.getReservationId()) && (getSupplierType() != null ? getSupplierType().equals(convObj.getSupplierType()) : getSupplierType() == convObj.getSupplierType()) && (getItineraryNumber() != null ? getItineraryNumber().equals(convObj.getItineraryNumber()) : getItineraryNumber() == convObj.getItineraryNumber()) && (getMinutesBeforeCheckInForCancelling() != null ? getMinutesBeforeCheckInForCancelling().equals(convObj.getMinutesBeforeCheckInForCancelling()) : getMinutesBeforeCheckInForCancelling() == convObj.getMinutesBeforeCheckInForCancelling()) && (getNumberOfAdults() != null ? getNumberOfAdults().equals(convObj.getNumberOfAdults()) : getNumberOfAdults() == convObj.getNumberOfAdults()) && (getIsCancelled() != null ? getIsCancelled().equals(convObj.getIsCancelled()) : getIsCancelled() == convObj.getIsCancelled()) && (getRefundable() != null ? getRefundable().equals(convObj.getRefundable()) : getRefundable() == convObj.getRefundable()) && (getConfirmationNumber() != null ? getConfirmationNumber().equals(convObj.getConfirmationNumber()) : getConfirmationNumber() == convObj.getConfirmationNumber()) && (getCancellationConfirmationNumber() != null ? getCancellationConfirmationNumber().equals(convObj.getCancellationConfirmationNumber()) : getCancellationConfirmationNumber() == convObj.getCancellationConfirmationNumber());
        }

        return false;
    }

    /** @see java.lang.Object#clone() */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Hands off to the superclass clone; unlike copy, callers must cast the Object result and
        // handle CloneNotSupportedException.
        return super.clone();
    }

    public Integer getReservationId() {
        return reservationId_;
    }

    public void setReservationId(Integer v) {
        reservationId_ = v;
    }

    public String getSupplierType() {
        return supplierType_;
    }

    public void setSupplierType(String v) {
        supplierType_ = v;
    }

    public String getItineraryNumber() {
        return itineraryNumber_;
    }

    public void setItineraryNumber(String v) {
        itineraryNumber_ = v;
    }

    public Double getMinutesBeforeCheckInForCancelling() {
        return minutesBeforeCheckInForCancelling_;
    }

    public void setMinutesBeforeCheckInForCancelling(Double v) {
        minutesBeforeCheckInForCancelling_ = v;
    }

    public Integer getNumberOfAdults() {
        return numberOfAdults_;
    }

    public void setNumberOfAdults(Integer v) {
        numberOfAdults_ = v;
    }

    public Boolean getIsCancelled() {
        return isCancelled_;
    }

    public void setIsCancelled(Boolean v) {
        isCancelled_ = v;
    }

    public Boolean getRefundable() {
        return refundable_;
    }

    public void setRefundable(Boolean v) {
        refundable_ = v;
    }

    public String getConfirmationNumber() {
        return confirmationNumber_;
    }

    public void setConfirmationNumber(String v) {
        confirmationNumber_ = v;
    }

    public String getCancellationConfirmationNumber() {
        return cancellationConfirmationNumber_;
    }

    public void setCancellationConfirmationNumber(String v) {
        cancellationConfirmationNumber_ = v;
    }
}
