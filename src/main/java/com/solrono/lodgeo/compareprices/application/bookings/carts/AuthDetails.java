/*
 * Parcelable holder for the data of one 3-D Secure card authentication tied to a reserved room.
 * The data covers the itinerary, the term and ACS URLs, the PaReq and the resulting PaRes.
 * Identity rests only on the room id: equals and hashCode compare resRoomId alone. isSuccess
 * reports whether a PaRes has been received.
 */
package com.solrono.lodgeo.compareprices.application.bookings.carts;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

public class AuthDetails extends AbstractParcelable {

    /**
     * The Parcelable creator is produced by the base class helper from this class, rather than
     * written out by hand.
     */
    public static Parcelable.Creator<AuthDetails> CREATOR = getCreator(AuthDetails.class);

    private int resRoomId;
    private String itineraryId;
    private String termURL;
    private String acsURL;
    private String paReq;
    private String creditCardPasPaRes;

    /**
     * Copies every field except resRoomId. The receiver therefore keeps its identity under equals
     * and hashCode while taking the other object's authentication results.
     */
    public final void update ( AuthDetails authDetails ) {
        itineraryId = authDetails.getItineraryId();
        termURL = authDetails.getTermURL();
        acsURL = authDetails.getAcsURL();
        paReq = authDetails.getPaReq();
        creditCardPasPaRes = authDetails.getCreditCardPasPaRes();

    }

    public int getResRoomId() {
        return resRoomId;
    }

    public void setResRoomId(int resRoomId) {
        this.resRoomId = resRoomId;
    }

    public String getItineraryId() {
        return itineraryId;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public String getTermURL() {
        return termURL;
    }

    public void setTermURL(String termURL) {
        this.termURL = termURL;
    }

    public String getAcsURL() {
        return acsURL;
    }

    public void setAcsURL(String acsURL) {
        this.acsURL = acsURL;
    }

    public String getPaReq() {
        return paReq;
    }

    public void setPaReq(String paReq) {
        this.paReq = paReq;
    }

    public String getCreditCardPasPaRes() {
        return creditCardPasPaRes;
    }

    public void setCreditCardPasPaRes(String creditCardPasPaRes) {
        this.creditCardPasPaRes = creditCardPasPaRes;
    }

    /**
     * Authentication counts as successful once any PaRes value has been set. An empty string still
     * counts, because only null means failure.
     */
    public final boolean isSuccess() {
        return creditCardPasPaRes != null;
    }

    /**
     * Two instances with the same resRoomId are equal even when their URLs or PaRes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthDetails)) return false;

        AuthDetails that = (AuthDetails) o;

        return resRoomId == that.resRoomId;

    }

    @Override
    public int hashCode() {
        // Returns the room id directly, which keeps hashCode consistent with equals.
        return resRoomId;
    }

    @Override
    public String toString() {
        return "AuthDetails{" +
                "resRoomId=" + resRoomId +
                ", itineraryId='" + itineraryId + '\'' +
                ", termURL='" + termURL + '\'' +
                ", acsURL='" + acsURL + '\'' +
                ", paReq='" + paReq + '\'' +
                ", creditCardPasPaRes='" + creditCardPasPaRes + '\'' +
                '}';
    }
}
